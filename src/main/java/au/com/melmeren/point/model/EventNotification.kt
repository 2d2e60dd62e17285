package au.com.melmeren.point.model

import au.com.melmeren.point.net.engine.AppInfo
import org.threeten.bp.Instant

/**
 * Common shape of submitted notifications: their type, app and device details, the events that
 * triggered them, and the submission time.
 */
internal interface EventNotification {

    val notificationType: NotificationType
    val appInfo: AppInfo
    val triggerEvents: List<TriggerEvent>
    val deviceInfo: DeviceInfo
    val submissionTime: Instant
}
