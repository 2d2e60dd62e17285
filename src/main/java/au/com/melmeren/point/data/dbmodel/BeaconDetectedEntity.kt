/*
 * Stores a beacon-detected event as a beacon_detected row owned by a notification row, and
 * cascades on delete. Locations and app state are not columns here. They live in other tables and
 * are linked by storing this row's trigger_id in their corresponding_trigger_id.
 * BeaconDetectedWithRelationships joins them back together.
 */
package au.com.melmeren.point.data.dbmodel

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import au.com.melmeren.application.model.Proximity
import au.com.melmeren.point.model.TriggerEvent
import org.threeten.bp.Instant
import java.util.UUID

/**
 * Entity that stores a [TriggerEvent.BeaconDetectedEvent] in the database
 */
@Entity(
    tableName = "beacon_detected",
    foreignKeys = [ForeignKey(
        entity = NotificationEventEntity::class,
        parentColumns = ["notification_id"],
        childColumns = ["corresponding_notification_id"],
        onDelete = ForeignKey.CASCADE
    )],
    indices = [Index(value = ["corresponding_notification_id"])]
)
/**
 * The default triggerId is the low 64 bits of a fresh random UUID, so it can be negative. Each
 * construction that does not pass an id gets a new key, while copy() keeps the existing one
 * because it is a primary-constructor property.
 */
internal data class BeaconDetectedEntity(
    @ColumnInfo(name = "corresponding_notification_id")
    val correspondingNotificationId: Long,
    @ColumnInfo(name = "beacon_id")
    val beaconId: UUID,
    @ColumnInfo(name = "beacon_name")
    val beaconName: String,
    @ColumnInfo(name = "proximity")
    val proximity: Proximity,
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
     * Only the event's scalar fields are copied, and triggerId takes its random default. The
     * caller needs to read triggerId from the result to link the location and app state rows.
     */
    constructor(
        notificationId: Long,
        event: TriggerEvent.BeaconDetectedEvent
    ) : this(
        notificationId,
        event.beaconId,
        event.beaconName,
        event.proximity,
        event.eventTime,
        event.localEventTime
    )
}
