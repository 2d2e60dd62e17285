/*
 * WorkManager job that resends queued event notifications on the IO dispatcher. It builds a
 * NotificationService from the stored notification URL and passes it, with the notifications DAO,
 * to retryPendingNotifications. The Result that call returns becomes the job's result.
 */
package au.com.melmeren.point.background

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import au.com.melmeren.point.api.ApiClientFactory
import au.com.melmeren.point.data.RainbowNotificationsDb
import au.com.melmeren.point.net.engine.BluedotPrefs
import au.com.melmeren.point.net.engine.ContextLogger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Attempts to clear the notification queue
 */
class NotificationRetryWorker(
        context: Context,
        params: WorkerParameters
) : CoroutineWorker(context, params)
{
    override suspend fun doWork(): Result {
        return withContext(Dispatchers.IO) {
            val bluedotPrefs = BluedotPrefs.getInstance(applicationContext)
            // With no stored URL the job fails before the database is opened, and WorkManager does
            // not retry a failure.
            val notificationUrl = bluedotPrefs.getNotificationUrl()
                    ?: return@withContext Result.failure()

            val notificationService = ApiClientFactory.createNotificationService(notificationUrl)
            val eventDataStore = RainbowNotificationsDb.getDatabase(applicationContext).notificationDao()
            val logger = ContextLogger(applicationContext)

            return@withContext retryPendingNotifications(eventDataStore, notificationService, logger)
        }
    }
}
