/*
 * Stores a lifecycle trigger event, keeping only its type and times, as a row linked to a
 * notification id.
 */
package au.com.melmeren.point.data.dbmodel

import au.com.melmeren.point.model.TriggerEvent
import java.util.UUID
import org.threeten.bp.Instant

internal data class LifecycleEventEntity(
    val eventType: TriggerEvent.Type,
    val correspondingNotificationId: Long,
    val eventTime: Instant,
    val localEventTime: String,
    // Random id unless one is given
    val triggerId: Long = UUID.randomUUID().leastSignificantBits
) {
        /**
         * Accepts any trigger event but keeps only its type and its two times, so any other fields
         * are dropped.
         */
        constructor(notificationId: Long, event: TriggerEvent):
                this(event.eventType, notificationId, event.eventTime, event.localEventTime)
}
