/*
 * Runs as a WorkManager coroutine job that posts a rules request to the stored point URL and feeds
 * the reply to the LocationRuleEngine scheduler. doWork reads the last location from BluedotPrefs
 * and builds the request through buildRulesRequest and createClientData. It serializes the request
 * with Moshi and runs it as a blocking OkHttp call on the IO dispatcher. The HTTP status chooses
 * between success, failure and retry. Failed statuses and exceptions are reported to the engine
 * through onRuleUpdateFailed.
 */
package au.com.melmeren.point.net.engine

import android.content.Context
import android.os.Build
import android.os.PowerManager
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import au.com.melmeren.application.model.credentials.DeviceCredentials
import au.com.melmeren.application.model.point.ClientData
import au.com.melmeren.application.model.point.PointRequest
import au.com.melmeren.point.ConstraintsProvider
import au.com.melmeren.point.api.ApiClientFactory
import au.com.melmeren.point.data.DataModule
import au.com.melmeren.point.net.engine.lufilter.FilteredLocation
import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody

internal class RuleDownloadWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {

    /**
     * While this is a [CoroutineWorker], the download uses a blocking call on the IO dispatcher.
     */
    override suspend fun doWork(): Result = withContext(Dispatchers.IO) {
        // Fetched outside the try so the catch block can still report failures to it.
        val trackingEngine = LocationRuleEngine.getInstance(applicationContext)

        try {
            val bluedotPrefs = BluedotPrefs.getInstance(applicationContext)
            val lastLocation: FilteredLocation = bluedotPrefs.getLastLocation()
            val request = buildRulesRequest(applicationContext, lastLocation)

            // A missing URL throws here and lands in the generic catch, which reports it and asks
            // WorkManager to retry.
            val baseUrl = bluedotPrefs.getPointUrl() ?: throw IllegalStateException("Endpoint url missing")

            val rulesRequestJsonAdapter = DataModule.moshi.adapter(PointRequest.RulesRequest::class.java)
            val json = rulesRequestJsonAdapter.toJson(request)

            val jsonType = MediaType.parse("application/json")

            val requestBuilder = Request.Builder()
                    .addHeader("Serialization-Type", "json")
                    .url(baseUrl)
                    .post(RequestBody.create(jsonType, json))

            val nrInstrumentedRequestBuilder = requestBuilder as? Request.Builder
            val downloadRulesRequest = if (nrInstrumentedRequestBuilder != null) {
                OkHttp3Instrumentation.build(nrInstrumentedRequestBuilder)
            } else {
                requestBuilder.build()
            }

            val okHttpClient = ApiClientFactory.defaultClient

            val httpClientCall = (okHttpClient as? OkHttpClient)?.let {
                OkHttp3Instrumentation.newCall(it, downloadRulesRequest)
            } ?: okHttpClient.newCall(downloadRulesRequest)

            val result = httpClientCall.execute().use { response ->
                SessionLogger.log("RulesDownload response: $response", applicationContext, true, true)

                // 404 and 403 end with failure, so WorkManager does not rerun the job. Other
                // unsuccessful codes retry with the server's message as the reason; for example, a
                // 500 reports its message and returns retry.
                when {
                    response.code() == 404 -> {
                        trackingEngine.onRuleUpdateFailed("3")
                        Result.failure()
                    }
                    response.code() == 403 -> {
                        trackingEngine.onRuleUpdateFailed("16")
                        Result.failure()
                    }
                    !response.isSuccessful -> {
                        trackingEngine.onRuleUpdateFailed(response.message())
                        Result.retry()
                    }
                    else -> {
                        // A successful response with no body retries without telling the engine;
                        // any body text is handed to the scheduler and counts as success.
                        val responseString = response.body()?.string()
                        if (responseString != null) {
                            trackingEngine.scheduler.processResponse(responseString)
                            Result.success()
                        } else {
                            Result.retry()
                        }
                    }
                }
            }

            return@withContext result

        } catch (e: CancellationException) {
            SessionLogger.log("RuleDownload cancelled", applicationContext, true, true)
            return@withContext Result.success()

        } catch (e: Exception) {
            e.printStackTrace()
            SessionLogger.log("Exception while downloading rules $Unit", applicationContext, true, true)
            e.printStackTrace()
            val exceptionMessage = e.message
            // Any other exception, such as an I/O error from execute, passes its message, which
            // may be null, to the engine and asks for a retry.
            trackingEngine.onRuleUpdateFailed(exceptionMessage)
            return@withContext Result.retry()
        }
    }

    /**
     * Combines client data, the last location's point, the stored maximum page number, 0, the
     * constraints version and credentials built from the stored API key. A null key is sent as an
     * empty string.
     */
    private fun buildRulesRequest(context: Context, currentLocation: FilteredLocation): PointRequest.RulesRequest {
        val bluedotPrefs = BluedotPrefs.getInstance(context)
        val deviceCredentials = DeviceCredentials(bluedotPrefs.apiKey.orEmpty(), "Android")
        val clientData = createClientData(context, currentLocation.provider)
        return PointRequest.RulesRequest(
                clientData,
                currentLocation.point,
                bluedotPrefs.getMaximumPageNumber(),
                0,
                ConstraintsProvider.getVersion(),
                deviceCredentials
        )
    }

    /**
     * Gathers the device state sent with each rules request: screen state as a true or false
     * string, manufacturer and model joined by an underscore, OS release, client state, install
     * reference and speed.
     */
    fun createClientData(context: Context, locationMethod: String): ClientData {
        val powerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager
        // isInteractive exists from API 20, so older devices fall back to the deprecated
        // isScreenOn.
        val screenOn = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH)
            powerManager.isInteractive.toString()
        else
            @Suppress("DEPRECATION")
            powerManager.isScreenOn.toString()

        // A NaN magnitude from computeSpeed is sent as 0. Otherwise multiplying m/s by 3.6 gives
        // km/h, so 10 m/s becomes 36 km/h.
        val speed = SpeedTracker.computeSpeed()

        // Converts the speed from meters/second to km/h
        val currentSpeed = if (speed.magnitude.isNaN()) 0f else speed.magnitude * 3.60f

        val deviceId = ServiceManager.getInstance(context).installRef

        return ClientData(deviceId,
                locationMethod,
                ConstraintsProvider.getClientState(context).toString(),
                screenOn,
                Build.MANUFACTURER + "_" + Build.MODEL,
                Build.VERSION.RELEASE.toString(),
                currentSpeed
        )
    }

}
