/*
 * Collects a snapshot of device state together with a stack trace from the work input, serializes
 * it to JSON with the shared Moshi instance, and posts it to the endpoint URL also given in the
 * work input. doWork drives the run on the IO dispatcher: it builds the request first, then reads
 * the endpoint, then sends it with the timeout-configured OkHttp client. Its catch blocks map the
 * outcome onto WorkManager results, so network trouble is retried while any other error ends the
 * work for good.
 */
package au.com.melmeren.point.net.engine

import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Build
import android.os.PowerManager
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import au.com.melmeren.application.model.credentials.DeviceCredentials
import au.com.melmeren.application.model.point.PointRequest
import au.com.melmeren.application.model.point.RemoteDeviceDataLogEntry
import au.com.melmeren.model.geo.Point
import au.com.melmeren.point.ConstraintsProvider
import au.com.melmeren.point.api.ApiClientFactory
import au.com.melmeren.point.data.DataModule
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType
import okhttp3.Request
import okhttp3.RequestBody
import java.io.IOException
import java.util.Locale

class DataLogWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {
    /**
     * Sends the crash log to the endpoint given in the input data
     */
    override suspend fun doWork(): Result = withContext(Dispatchers.IO) {
        // Building the request sits inside this try too, so a missing input or a failed system
        // lookup lands in the catch blocks below instead of escaping the worker.
        try {
            SessionLogger.log("Sending crash log", applicationContext, true, true)
            val dataLogRequest = createDataLogRequest()
            // This check runs only after the request has been built; a missing "endpoint" key
            // throws here and the Throwable catch reports it as failure.
            val endpointUrl = inputData.getString("endpoint") ?: throw IllegalStateException("Endpoint url missing")

            val jsonString = DataModule.moshi.adapter(PointRequest.DataLogRequest::class.java)
                    .toJson(dataLogRequest)

            SessionLogger.log("DataLog request: $jsonString", applicationContext, true, true)

            val request = Request.Builder()
                    .addHeader("Serialization-Type", "json")
                    .url(endpointUrl)
                    .post(RequestBody.create(MediaType.parse("application/json"), jsonString))
                    .build()
            val call = ApiClientFactory.timeoutClient.newCall(request)
            // use closes the response; any response that arrives, whatever its status code, ends
            // the work as success.
            call.execute().use {
                SessionLogger.log("Crash log sent: $it", applicationContext, true, true)
                return@withContext Result.success()
            }
        } catch (e: IOException) {
            SessionLogger.log("Network error while sending crash log: $e", applicationContext, true, true)
            return@withContext Result.retry()
        } catch (throwable: Throwable) {
            SessionLogger.log("Exception while sending crash log: $throwable", applicationContext, true, true)
            return@withContext Result.failure()
        }
    }

    /**
     * Builds the crash log request from the current device state and the input stack trace
     */
    private fun createDataLogRequest(): PointRequest.DataLogRequest {
        // The magnitude is multiplied by 3.6 and formatted with one decimal under Locale.US, so 10
        // becomes "36.0" with a dot whatever the device locale is.
        val speed = SpeedTracker.computeSpeed().magnitude * 3.6
        val speedString = String.format(Locale.US, "%.1f", speed)

        val locationManager = applicationContext.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // With no cached passive fix, a blank Location object is used so the geo fields are still
        // filled.
        val location = locationManager.getLastKnownLocation(LocationManager.PASSIVE_PROVIDER)
                ?: Location("")
        val geoloc = au.com.melmeren.model.geo.Location()
        with(location) {
            geoloc.accuracy = accuracy
            geoloc.point = Point(latitude, longitude)
            geoloc.altitude = altitude
        }
        val pm = applicationContext.getSystemService(Context.POWER_SERVICE) as PowerManager
        val powerSaveOn: String
        // The stored value is the interactive state as "true" or "false": isInteractive from API
        // 20, the older isScreenOn below it.
        powerSaveOn = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
            pm.isInteractive.toString()
        } else {
            pm.isScreenOn.toString()
        }

        val apiKey: String = BluedotPrefs.getInstance(applicationContext).apiKey ?: ""
        val credentialSource = DeviceCredentials(apiKey, "Android")
        // A missing "stacktrace" input throws here, which doWork turns into a failed result.
        val description = inputData.getString("stacktrace")!!

        val manufacturerModel = Build.MANUFACTURER + "_" + Build.MODEL

        val remotePoint = RemoteDeviceDataLogEntry(
            geoLocation = geoloc,
            apiKey = BluedotPrefs.getInstance(applicationContext).apiKey!!,
            installationRef = ServiceManager.getInstance(applicationContext).installRef,
            batteryStatus = ConstraintsProvider.getClientState(applicationContext).toString(),
            backLightStatus = powerSaveOn,
            speed = speedString,
            deviceType = manufacturerModel,
            exceptionTraceLog = description
        )


        val dataLogRequest=PointRequest.DataLogRequest(
            remoteDeviceDataLogEntry = remotePoint,
            version = ConstraintsProvider.getVersion(),
            credentials = credentialSource
        )
        return dataLogRequest
    }
}
