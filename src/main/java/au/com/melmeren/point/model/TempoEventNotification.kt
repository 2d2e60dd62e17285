/*
 * Carries an event notification implementing EventNotification: its type, app and device info,
 * trigger events, and install, project and trigger-chain UUIDs, with submission time defaulting to
 * the construction instant.
 */
package au.com.melmeren.point.model

import au.com.melmeren.point.net.engine.AppInfo

import com.squareup.moshi.JsonClass

import java.util.UUID

import org.threeten.bp.Instant

@JsonClass(generateAdapter = true)
internal data class TempoEventNotification(
    override val notificationType: NotificationType,
    override val appInfo: AppInfo,
    override val triggerEvents: List<TriggerEvent>,
    val installRef: UUID,
    override val deviceInfo: DeviceInfo,
    val projectId: UUID,
    override val submissionTime: Instant = Instant.now(),
    val triggerChainId : UUID
): EventNotification
