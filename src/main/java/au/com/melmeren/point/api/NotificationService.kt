/*
 * Retrofit contract that posts SDK events as JSON bodies and ignores any response body. Trigger
 * and lifecycle events go to the root path and tempo events go to /tempo/. The leading slash
 * resolves against the host and drops any path in the base URL.
 */
package au.com.melmeren.point.api

import au.com.melmeren.point.model.LifecycleNotification
import au.com.melmeren.point.model.TempoEventNotification
import au.com.melmeren.point.model.TriggerEventNotification
import kotlin.Unit
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

internal interface NotificationService {

    @POST("/")
    suspend fun sendTriggerNotification(@Body triggerEvent: TriggerEventNotification): Response<Unit>

    @POST("/")
    suspend fun sendLifecycleNotification(@Body lifecycleEvent: LifecycleNotification): Response<Unit>

    @POST("/tempo/")
    suspend fun sendTempoNotification(@Body triggerEvent: TempoEventNotification): Response<Unit>

}
