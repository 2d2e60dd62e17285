/*
 * Rebuilds a full TriggerEventNotification from one Room query result. The result has the
 * notification row, its embedded zone, app and device info, and four event lists, each related by
 * matching an event's correspondingNotificationId to the parent rowId. toTriggerEventNotification
 * turns each related row into its TriggerEvent subtype, merges the four lists and sorts them with
 * EventTimeComparator. The notification-level fields are then copied from the embedded entities.
 */
package au.com.melmeren.point.data.dbmodel

import androidx.room.Embedded
import androidx.room.Relation
import au.com.melmeren.point.model.TriggerEvent
import au.com.melmeren.point.model.TriggerEventNotification

internal data class NotificationWithRelationships(
    @Embedded
    val notificationEventEntity: NotificationEventEntity,

    @Embedded
    val zoneInfo: ZoneInfoEntity,

    @Embedded
    val appInfo: AppInfoEntity,

    @Embedded
    val deviceInfo: DeviceInfoEntity,

    @Relation(
        entity = FenceEnteredEntity::class,
        parentColumn = "rowId",
        entityColumn = "correspondingNotificationId"
    )
    val fenceEnteredEvents: List<FenceEnteredWithRelationships>,

    @Relation(
        entity = FenceExitedEntity::class,
        parentColumn = "rowId",
        entityColumn = "correspondingNotificationId"
    )
    val fenceExitedEvents: List<FenceExitedWithRelationships>,

    @Relation(
        entity = BeaconDetectedEntity::class,
        parentColumn = "rowId",
        entityColumn = "correspondingNotificationId"
    )
    val beaconDetectedEvents: List<BeaconDetectedWithRelationships>,

    @Relation(
        entity = BeaconLostEntity::class,
        parentColumn = "rowId",
        entityColumn = "correspondingNotificationId"
    )
    val beaconLostEvents: List<BeaconLostWithRelationships>
) {
    fun toTriggerEventNotification(): TriggerEventNotification {
        // Each list maps to its own TriggerEvent subtype. The lists are joined in the order
        // entered, exited, detected, lost, and that order matters only for ties in the later sort.
        // Each event's stored locations become RealLocationDetails, and its app-state row becomes
        // an AppState.
        val events = fenceEnteredEvents.map {
            TriggerEvent.FenceEnteredEvent(
                it.fenceEnteredEntity.fenceId,
                it.fenceEnteredEntity.fenceName,
                it.locations.map { location -> location.toRealLocationDetails() },
                it.appStateEntity.toAppState(),
                it.fenceEnteredEntity.eventTime,
                it.fenceEnteredEntity.localEventTime
            )
        } +
            fenceExitedEvents.map {
                // Exit events carry, beyond the fields of an entry event, the distance, the
                // distance required and the dwell time stored on their row.
                TriggerEvent.FenceExitedEvent(
                    it.fenceExitedEntity.fenceId,
                    it.fenceExitedEntity.fenceName,
                    it.fenceExitedEntity.distance,
                    it.fenceExitedEntity.distanceRequired,
                    it.fenceExitedEntity.dwellTime,
                    it.locations.map { location -> location.toRealLocationDetails() },
                    it.appStateEntity.toAppState(),
                    it.fenceExitedEntity.eventTime,
                    it.fenceExitedEntity.localEventTime
                )
            } +
            beaconDetectedEvents.map {
                // Beacon detections carry a proximity in place of the fence fields.
                TriggerEvent.BeaconDetectedEvent(
                    it.beaconDetectedEntity.beaconId,
                    it.beaconDetectedEntity.beaconName,
                    it.beaconDetectedEntity.proximity,
                    it.locations.map { location -> location.toRealLocationDetails() },
                    it.appStateEntity.toAppState(),
                    it.beaconDetectedEntity.eventTime,
                    it.beaconDetectedEntity.localEventTime
                )
            } +
            beaconLostEvents.map {
                // Beacon losts add a dwell time to the detection fields.
                TriggerEvent.BeaconLostEvent(
                    it.beaconLostEntity.beaconId,
                    it.beaconLostEntity.beaconName,
                    it.beaconLostEntity.proximity,
                    it.beaconLostEntity.dwellTime,
                    it.locations.map { location -> location.toRealLocationDetails() },
                    it.appStateEntity.toAppState(),
                    it.beaconLostEntity.eventTime,
                    it.beaconLostEntity.localEventTime
                )
            }

        // Kotlin's sortedWith is stable, so events with equal times keep their joined order. For
        // example, a fence entry at time 10 and a beacon detection at time 5 come out with the
        // detection first. If the times are equal, the entry stays ahead because it was joined
        // first.
        return TriggerEventNotification(
            notificationType = notificationEventEntity.notificationType,
            appInfo = appInfo.toAppInfo(),
            // events of all kinds, ordered by event time
            triggerEvents = events.sortedWith(EventTimeComparator()),
            installRef = notificationEventEntity.installRef,
            projectId = notificationEventEntity.projectId,
            deviceInfo = deviceInfo.toDeviceInfo(),
            triggerChainId = notificationEventEntity.triggerChainId,
            retryCount = notificationEventEntity.retryCount,
            submissionTime = notificationEventEntity.submissionTime,
            zoneInfo = zoneInfo.toNotificationZoneInfo()
        )
    }

    /**
     * Orders events by eventTime alone, ascending. It ignores the event type and the other fields.
     */
    internal class EventTimeComparator : Comparator<TriggerEvent> {
        /**
         * compareValues returns a negative number when o1 is earlier, 0 when the times are equal
         * and a positive number when it is later.
         */
        override fun compare(o1: TriggerEvent, o2: TriggerEvent): Int = compareValues(o1.eventTime, o2.eventTime)
    }
}
