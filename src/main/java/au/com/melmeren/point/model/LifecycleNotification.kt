/*
 * Lifecycle-type notification that adds install and project UUIDs and a retry count to the shared
 * EventNotification fields. It is serialized through a Moshi-generated adapter.
 */
package au.com.melmeren.point.model

import au.com.melmeren.point.net.engine.AppInfo
import com.squareup.moshi.JsonClass
import java.util.UUID
import org.threeten.bp.Instant

@JsonClass(generateAdapter = true)
internal data class LifecycleNotification(override val notificationType: NotificationType = NotificationType.LIFECYCLE,
                                 override val appInfo: AppInfo,
                                 override val triggerEvents: List<TriggerEvent>,
                                 val installRef: UUID,
                                 override val deviceInfo: DeviceInfo,
                                 val projectId: UUID,
                                 override val submissionTime: Instant = Instant.now(),
                                 val retryCount: Int = 0,
                                 @Transient val notificationId: UUID = UUID.randomUUID()) : EventNotification
