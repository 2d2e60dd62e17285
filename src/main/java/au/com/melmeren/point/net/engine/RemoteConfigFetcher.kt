/*
 * Fetches a RemoteConfig for a project id from a service that ApiClientFactory builds for the
 * given URL. It offers two forms: a suspending call that returns a RemoteConfigResult, and a
 * Retrofit enqueue that reports through a callback. Both forms turn failures into
 * BDRemoteConfigError. Each call asks the factory for a service, and the object keeps no state
 * between calls.
 */
package au.com.melmeren.point.net.engine

import au.com.melmeren.model.RemoteConfig
import au.com.melmeren.point.BDRemoteConfigError
import au.com.melmeren.point.api.ApiClientFactory
import java.net.URL
import java.util.UUID

internal object RemoteConfigFetcher {

    suspend fun fetchRemoteConfig(url: URL, projectId: UUID): RemoteConfigResult {
        val apiClient = ApiClientFactory.createRemoteConfigService(url)
        return try {
            val result = apiClient.getRemoteConfig(projectId)
            if (result.isSuccessful) {
                val body = result.body()
                // A successful response can still have a null body; it is reported as an Error, so
                // a Success always carries a config.
                if (body == null) {
                    RemoteConfigResult.Error(BDRemoteConfigError("Empty response"))
                } else {
                    RemoteConfigResult.Success(body)
                }
            } else {
                RemoteConfigResult.Error(BDRemoteConfigError(result.message()))
            }
        } catch (e: Exception) {
            // Any thrown exception becomes an Error; when the exception has no message, the error
            // text is the string "null".
            RemoteConfigResult.Error(BDRemoteConfigError(e.message.toString()))
        }
    }

    @JvmStatic
    fun enqueueRemoteConfig(url: URL, projectId: UUID, callback: (RemoteConfig?, BDRemoteConfigError?) -> Unit) {
        val apiClient = ApiClientFactory.createRemoteConfigService(url)
        val call = apiClient.getRemoteConfigCall(projectId)
        call.enqueue(object : retrofit2.Callback<RemoteConfig> {
            override fun onFailure(call: retrofit2.Call<RemoteConfig>, t: Throwable) {
                callback(null, BDRemoteConfigError(t.message.toString()))
            }

            override fun onResponse(call: retrofit2.Call<RemoteConfig>, response: retrofit2.Response<RemoteConfig>) {
                if (response.isSuccessful) {
                    // Unlike the suspending form, a successful response with an empty body reaches
                    // the callback as a null config with a null error.
                    callback(response.body(), null)
                } else {
                    callback(null, BDRemoteConfigError(response.message()))
                }
            }
        })
    }
}
