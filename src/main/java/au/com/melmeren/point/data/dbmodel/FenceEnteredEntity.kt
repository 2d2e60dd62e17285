/*
 * Stores a fence-entered event as a fence_entered row owned by a notification row, with cascade
 * delete. Its random trigger_id is the key under which location and app state rows are linked
 * through their corresponding_trigger_id.
 */
package au.com.melmeren.point.data.dbmodel

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import au.com.melmeren.point.model.TriggerEvent
import org.threeten.bp.Instant
import java.util.UUID

/**
 * Entity that stores a [TriggerEvent.FenceEnteredEvent] in the database
 */
@Entity(
    tableName = "fence_entered",
    foreignKeys = [ForeignKey(
        entity = NotificationEventEntity::class,
        parentColumns = ["notification_id"],
        childColumns = ["corresponding_notification_id"],
        onDelete = ForeignKey.CASCADE
    )],
    indices = [Index(value = ["corresponding_notification_id"])]
)
/**
 * triggerId defaults to the lower 64 bits of a new random UUID, so keys differ between
 * constructions and may be negative. The index on corresponding_notification_id serves lookups and
 * cascades by notification.
 */
internal data class FenceEnteredEntity(
    @ColumnInfo(name = "corresponding_notification_id")
    val correspondingNotificationId: Long,
    @ColumnInfo(name = "fence_id")
    val fenceId: UUID,
    @ColumnInfo(name = "fence_name")
    val fenceName: String,
    @ColumnInfo(name = "event_time")
    val eventTime: Instant,
    @ColumnInfo(name = "local_event_time")
    val localEventTime: String,
    // Key that links this entity to its locations and app state; not part of the event itself
    @PrimaryKey
    @ColumnInfo(name = "trigger_id")
    val triggerId: Long = UUID.randomUUID().leastSignificantBits
) {
    /**
     * Copies the fence id, name and both event times. The event's other data is not stored in this
     * row, and triggerId takes a fresh random value.
     */
    constructor(notificationId: Long, event: TriggerEvent.FenceEnteredEvent) : this(
        notificationId,
        event.fenceId,
        event.fenceName,
        event.eventTime,
        event.localEventTime
    )
}
