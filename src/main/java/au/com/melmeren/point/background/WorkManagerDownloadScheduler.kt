/*
 * Turns download requests into one-time WorkManager jobs that run the given worker class after the
 * requested delay, once network constraints hold. Paging downloads and all other sources use
 * separate unique work names. Both carry one tag, so a single cancel stops either.
 */
package au.com.melmeren.point.background

import android.annotation.SuppressLint
import androidx.work.BackoffPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.ListenableWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import au.com.melmeren.point.ConstraintsProvider
import java.util.Random
import java.util.UUID
import java.util.concurrent.TimeUnit

@SuppressLint("RestrictedApi")
class WorkManagerDownloadScheduler<WORKER : ListenableWorker>(
    private val workManager: WorkManager,
    private val workerClass: Class<WORKER>
) : DownloadScheduler {

    /**
     * The delay is in seconds, and the new request's id is returned. For PAGING, if a paging job
     * is already queued, KEEP leaves that job in place and this request is not enqueued.
     */
    override fun scheduleDownload(downloadSource: DownloadSource, delay: Long): UUID {
        // Randomised backoff between 120 and 239 seconds
        val backoffDelay = 120L + Random().nextInt(120)

        val downloadRequest = OneTimeWorkRequest.Builder(workerClass)
            .setConstraints(ConstraintsProvider.getNetworkConstraints())
            .setInitialDelay(delay, TimeUnit.SECONDS)
            .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, backoffDelay, TimeUnit.SECONDS)
            .addTag("rule_download")
            .build()

        if(downloadSource == DownloadSource.PAGING){
            workManager.enqueueUniqueWork("PAGING_DOWNLOAD_WORK", ExistingWorkPolicy.KEEP, downloadRequest)
        }else{
            // REPLACE cancels a pending RDI or SYNC download, so the latest delay wins.
            workManager.enqueueUniqueWork("RULE_DOWNLOAD_WORK", ExistingWorkPolicy.REPLACE, downloadRequest)
        }

        return downloadRequest.id
    }

    override fun cancelDownload() {
        // Both unique works carry this tag, so paging and rule downloads are cancelled together.
        workManager.cancelAllWorkByTag("rule_download")
    }
}
