/*
 * Rebuilds a lifecycle notification from its stored row, its app info, its device info and its
 * single lifecycle event. The stored event type picks which trigger event class is built. Every
 * branch passes the same app state and the same two times, and the result always carries a list of
 * exactly one event.
 */
package au.com.melmeren.point.data.dbmodel

import au.com.melmeren.point.model.LifecycleNotification
import au.com.melmeren.point.model.TriggerEvent

internal data class LifecycleNotificationWithRelationships(
    val notificationEventEntity: LifecycleNotificationEventEntity,
    val appInfo: AppInfoEntity,
    val deviceInfo: DeviceInfoEntity,
    val lifecycleEvent: LifecycleEvent
) {

    fun toLifecycleNotification(): LifecycleNotification {
        // Only SDK init, SDK reset, geo-trigger start and geo-trigger stop are accepted. Any other
        // stored type, such as a fence event, throws IllegalStateException, so this must only run
        // on rows that hold one of those four types.
        val event = when(lifecycleEvent.lifecycleEventEntity.eventType) {
             TriggerEvent.Type.SDK_INIT ->
                 TriggerEvent.SdkInitEvent(
                     lifecycleEvent.appStateEntity.toAppState(),
                     lifecycleEvent.lifecycleEventEntity.eventTime,
                     lifecycleEvent.lifecycleEventEntity.localEventTime
                 )
            TriggerEvent.Type.SDK_RESET ->
                TriggerEvent.SdkResetEvent(
                    lifecycleEvent.appStateEntity.toAppState(),
                    lifecycleEvent.lifecycleEventEntity.eventTime,
                    lifecycleEvent.lifecycleEventEntity.localEventTime
                )
            TriggerEvent.Type.GEO_TRIGGER_START ->
                TriggerEvent.GeoTriggerStartEvent(
                    lifecycleEvent.appStateEntity.toAppState(),
                    lifecycleEvent.lifecycleEventEntity.eventTime,
                    lifecycleEvent.lifecycleEventEntity.localEventTime
                )
            TriggerEvent.Type.GEO_TRIGGER_STOP ->
                TriggerEvent.GeoTriggerStopEvent(
                    lifecycleEvent.appStateEntity.toAppState(),
                    lifecycleEvent.lifecycleEventEntity.eventTime,
                    lifecycleEvent.lifecycleEventEntity.localEventTime
                )
            else -> throw IllegalStateException(
                "${lifecycleEvent.lifecycleEventEntity.eventType} is not a valid Lifecycle event type"
            )
        }

        // The arguments are positional, and their order differs from the row class, with
        // submissionTime coming before retryCount. Any change here must follow the
        // LifecycleNotification constructor's parameter order, not the entity's.
        return LifecycleNotification(
            notificationEventEntity.notificationType,
            appInfo.toAppInfo(),
            listOf(event),
            notificationEventEntity.installRef,
            deviceInfo.toDeviceInfo(),
            notificationEventEntity.projectId,
            notificationEventEntity.submissionTime,
            notificationEventEntity.retryCount,
            notificationEventEntity.lifecycleId
            )
    }
}
