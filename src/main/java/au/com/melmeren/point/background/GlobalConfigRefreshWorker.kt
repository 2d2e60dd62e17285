/*
 * WorkManager job that refreshes the stored global config endpoints. It reads the config URL and
 * API key from BluedotPrefs and builds a ConfigService on the short-timeout client. It then runs
 * refreshGlobalConfig on the IO dispatcher with a broadcast error reporter and a logger. The job
 * reports success whenever that call returns without throwing, so no outcome of the refresh
 * reaches WorkManager.
 */
package au.com.melmeren.point.background

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import au.com.melmeren.point.BroadcastErrorReporter
import au.com.melmeren.point.api.ApiClientFactory
import au.com.melmeren.point.net.engine.BluedotPrefs
import au.com.melmeren.point.net.engine.ContextLogger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class GlobalConfigRefreshWorker(
    context: Context,
    params: WorkerParameters
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {

        val logger = ContextLogger(applicationContext)
        logger.log("Refreshing GlobalConfig endpoints")

        val bluedotPrefs = BluedotPrefs.getInstance(applicationContext)
        val configService = ApiClientFactory.createConfigService(bluedotPrefs.globalConfigUrl)
        val serviceErrorReporter = BroadcastErrorReporter(applicationContext)

        withContext(Dispatchers.IO) {
            refreshGlobalConfig(bluedotPrefs.apiKey,
                configService,
                bluedotPrefs,
                serviceErrorReporter,
                logger)
        }

        return Result.success()
    }
}
