/*
 * Schedules and cancels a network-constrained background retry of notification work through
 * WorkManager. A single unique work name means at most one retry is queued at a time.
 */
package au.com.melmeren.point.background

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import au.com.melmeren.point.ConstraintsProvider
import java.util.concurrent.TimeUnit

open class NotificationRetryScheduler(private val context: Context) : NotificationRetrier {

    /**
     * Built once per instance. Each time the worker asks to retry, the wait doubles from 10
     * seconds: 10, 20, 40 and so on.
     */
    private val retryRequest: OneTimeWorkRequest = OneTimeWorkRequest.Builder(NotificationRetryWorker::class.java)
        .setConstraints(ConstraintsProvider.getNetworkConstraints())
        .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 10L, TimeUnit.SECONDS)
        .build()

    override fun schedule() {
        // REPLACE cancels any pending retry under this name before enqueuing this one.
        WorkManager.getInstance(context).enqueueUniqueWork("NOTIFICATION_RETRY_WORK",
                ExistingWorkPolicy.REPLACE,
                retryRequest)
    }

    fun cancel() {
        WorkManager.getInstance(context).cancelUniqueWork("NOTIFICATION_RETRY_WORK")
    }
}
