/*
 * Holds a trigger-event notification that implements EventNotification, with a Moshi-generated
 * adapter; JSON lacking deviceInfo or submissionTime gets a new DeviceInfo() or the instant of
 * construction.
 */
package au.com.melmeren.point.model

import au.com.melmeren.point.net.engine.AppInfo

import com.squareup.moshi.JsonClass

import java.util.UUID

import org.threeten.bp.Instant

@JsonClass(generateAdapter = true)
internal data class TriggerEventNotification(
    override val notificationType: NotificationType,
    override val appInfo: AppInfo,
    override val triggerEvents: List<TriggerEvent>,
    val installRef: UUID,
    val projectId: UUID,
    override val deviceInfo: DeviceInfo = DeviceInfo(),
    override val submissionTime: Instant = Instant.now(),
    val triggerChainId: UUID,
    val zoneInfo: NotificationZoneInfo,
    val retryCount: Int
) : EventNotification
