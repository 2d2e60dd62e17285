/*
 * Starts or stops the geotriggering session in the background according to the "stopGeoTriggering"
 * boolean in its input, which defaults to false. It checks ServiceSessionManager.running first, so
 * stopping an idle session or starting an active one does nothing, and each branch returns
 * success.
 */
package au.com.melmeren.point.net.engine

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters

class GeoTriggeringWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {

    companion object {

    }

    override suspend fun doWork(): Result {
        SessionLogger.log("Starting GeoTriggering work: $inputData", applicationContext, true, true)
        if (inputData.getBoolean("stopGeoTriggering", false)) {
            return if (ServiceSessionManager.running) {
                SessionLogger.log("Shutting down GeoTriggering", applicationContext, true, true)
                ServiceSessionManager.getInstance(applicationContext).stopSession()
                Result.success()
            } else {
                Result.success()
            }
        } else {
            return if (ServiceSessionManager.running) {
                SessionLogger.log("GeoTriggering already active", applicationContext, true, true)
                Result.success()
            } else {
                SessionLogger.log("Starting GeoTriggering", applicationContext, true, true)
                ServiceSessionManager.getInstance(applicationContext).startSession()
                // The enabled flag is set only after startSession returns, and only on this start
                // path.
                ServiceSessionManager.enabled = true
                Result.success()
            }
        }
    }
}
