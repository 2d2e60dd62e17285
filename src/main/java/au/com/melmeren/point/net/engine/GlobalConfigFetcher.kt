/*
 * Fetches the global config for a project and, on the main dispatcher, either reports an error to
 * the callback or stores the three server URLs in the sink and then signals success. Any exception
 * thrown along the way is logged and reported to the callback as a failure, also on the main
 * dispatcher.
 */
package au.com.melmeren.point.net.engine

import android.util.Log
import au.com.melmeren.point.BDAuthenticationError
import au.com.melmeren.point.InvalidProjectIdError
import au.com.melmeren.point.api.ConfigService
import au.com.melmeren.point.background.CoroutineDispatchers
import kotlinx.coroutines.withContext

internal suspend fun fetchGlobalConfig(
    projectId: String,
    configService: ConfigService,
    serverUrlSink: ServerUrlSink,
    authenticationCallback: AuthenticationCallback,
    dispatchers: CoroutineDispatchers = CoroutineDispatchers()
) {
    try {
        // The request runs on the caller's context; only the callback and sink calls are moved to
        // the main dispatcher.
        val configResponse = configService.fetchGlobalConfig(projectId)

        withContext(dispatchers.mainDispatcher) {
            when {
                // The 404 check comes before isSuccessful, so an unknown project id goes to
                // onError, while a response such as 500 goes to onFailure with its message.
                configResponse.code() == 404 ->
                    authenticationCallback.onError(InvalidProjectIdError())
                !configResponse.isSuccessful ->
                    authenticationCallback.onFailure(BDAuthenticationError(configResponse.message()))
                configResponse.body() == null -> authenticationCallback.onFailure(
                    BDAuthenticationError("Bad authentication response")
                )
                else -> {
                    val globalConfig = configResponse.body()!!

                    // The URLs are stored before onSuccess, so the callback can rely on them being
                    // set.
                    serverUrlSink.setPointUrl(globalConfig.pointApiUrl)
                    serverUrlSink.setNotificationUrl(globalConfig.notificationUrl)
                    serverUrlSink.setConfigUrl(globalConfig.sdkConfigUrl)

                    authenticationCallback.onSuccess()
                }
            }
        }
    } catch (e: Exception) {
        // Exceptions thrown by the sink or callback inside the block above also end up here.
        Log.e("GeoEngine", "Exception occurred while fetching GlobalConfig: $e")

        withContext(dispatchers.mainDispatcher) {
            authenticationCallback.onFailure(
                BDAuthenticationError(
                    e.localizedMessage ?: e.toString()
                )
            )
        }
    }
}
