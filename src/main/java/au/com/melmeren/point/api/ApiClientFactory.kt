/*
 * Builds Retrofit service proxies for the SDK's endpoints from base URLs given by callers. All
 * three factory methods share the short-timeout client and one Moshi converter built from
 * DataModule.moshi, so every service decodes JSON the same way. Each call builds a new Retrofit
 * instance; nothing here caches the services.
 */
package au.com.melmeren.point.api

import au.com.melmeren.point.data.DataModule
import java.net.URL
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

internal object ApiClientFactory {

    /**
     * Gives up on a connect after 2 seconds and on a read after 5, so background jobs fail fast on
     * a slow host.
     */
    val timeoutClient = OkHttpClient.Builder()
        .connectTimeout(2, TimeUnit.SECONDS)
        .readTimeout(5, TimeUnit.SECONDS)
        .build()

    val defaultClient = OkHttpClient()

    private val moshiConverterFactory = MoshiConverterFactory
            .create(DataModule.moshi)

    /**
     * Retrofit rejects a base URL that does not end in a slash, so the stored URL must end with
     * one.
     */
    fun createConfigService(url: String): ConfigService {
        return Retrofit.Builder()
            .baseUrl(url)
            .client(timeoutClient)
            .addConverterFactory(moshiConverterFactory)
            .build()
            .create(ConfigService::class.java)
    }

    fun createNotificationService(url: String): NotificationService {
        return Retrofit.Builder()
            .baseUrl(url)
            .client(timeoutClient)
            .addConverterFactory(moshiConverterFactory)
            .build()
            .create(NotificationService::class.java)
    }

    fun createRemoteConfigService(url: URL): RemoteConfigService {
        return Retrofit.Builder()
            .baseUrl(url.toString())
            .client(timeoutClient)
            .addConverterFactory(moshiConverterFactory)
            .build()
            .create(RemoteConfigService::class.java)
    }


}
