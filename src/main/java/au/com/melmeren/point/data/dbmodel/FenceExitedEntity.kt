/*
 * Holds one fence-exited trigger event as a flat row tied to a notification by id, copying the
 * event's fields one for one and adding a trigger id for its own.
 */
package au.com.melmeren.point.data.dbmodel

import au.com.melmeren.point.model.TriggerEvent
import java.util.UUID
import org.threeten.bp.Instant

internal data class FenceExitedEntity(
    val correspondingNotificationId: Long,
    val fenceId: UUID,
    val fenceName: String,
    val distance: Double,
    val distanceRequired: Double,
    val dwellTime: Long,
    val eventTime: Instant,
    val localEventTime: String,
    // Random id unless one is given
    val triggerId: Long = UUID.randomUUID().leastSignificantBits
) {
    /**
     * Builds the row from a notification id and an exit event. The triggerId takes its default, so
     * two rows built from the same event get different ids.
     */
    constructor(notificationId: Long, event: TriggerEvent.FenceExitedEvent):
            this(
                notificationId,
                event.fenceId,
                event.fenceName,
                event.distance,
                event.distanceRequired,
                event.dwellTime,
                event.eventTime,
                event.localEventTime
            )
}
