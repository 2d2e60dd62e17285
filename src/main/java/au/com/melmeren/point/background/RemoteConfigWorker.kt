/*
 * WorkManager job that reads the stored config URL and project ID, fetches the remote config on
 * the IO dispatcher, and hands a successful result to the manager for scheduling.
 */
package au.com.melmeren.point.background

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import au.com.melmeren.point.net.engine.BluedotPrefs
import au.com.melmeren.point.net.engine.RemoteConfigFetcher
import au.com.melmeren.point.net.engine.RemoteConfigManager
import au.com.melmeren.point.net.engine.RemoteConfigResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.UUID

class RemoteConfigWorker(context: Context, workerParameters: WorkerParameters) :
    CoroutineWorker(context, workerParameters) {

    override suspend fun doWork(): Result {
        return withContext(Dispatchers.IO) {
            val sharedPreferences = BluedotPrefs.getInstance(applicationContext)

            val remoteConfigUrl = sharedPreferences.getConfigUrl()
            val projectId = sharedPreferences.apiKey

            // Missing settings end the work with failure, so WorkManager does not retry it.
            if (remoteConfigUrl == null || projectId == null) {
                return@withContext Result.failure()
            }

            // The stored project ID is parsed as a UUID before the fetch.
            val projectUUID = UUID.fromString(projectId)
            val fetchResult =
                RemoteConfigFetcher.fetchRemoteConfig(remoteConfigUrl, projectUUID)

            if (fetchResult is RemoteConfigResult.Success) {
                RemoteConfigManager.schedule(fetchResult.remoteConfig, applicationContext)
                return@withContext Result.success()
            } else {
                // Any non-success fetch result asks WorkManager to run the work again later under
                // its backoff policy.
                return@withContext Result.retry()
            }
        }
    }
}
