/*
 * Retrofit contract that fetches the Android RemoteConfig for a project UUID. It offers a
 * suspending call and a Call for code outside coroutines.
 */
package au.com.melmeren.point.api

import au.com.melmeren.model.RemoteConfig
import java.util.UUID
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

internal interface RemoteConfigService {

    @GET("remoteconfig?os=android")
    suspend fun getRemoteConfig(@Query("projectid") projectid: UUID): Response<RemoteConfig>

    @GET("remoteconfig?os=android")
    fun getRemoteConfigCall(@Query("projectid") projectid: UUID): Call<RemoteConfig>

}
