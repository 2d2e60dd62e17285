/*
 * Stores a beacon-lost event as a beacon_lost row owned by a notification row, with cascade
 * delete. It has the same fields as the detected case plus dwellTime. Its trigger_id is the key
 * that location and app state rows refer to through corresponding_trigger_id. The event's
 * locations and app state are stored separately under that key.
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
 * Entity that stores a [TriggerEvent.BeaconLostEvent] in the database
 */
@Entity(
    tableName = "beacon_lost",
    foreignKeys = [ForeignKey(
        entity = NotificationEventEntity::class,
        parentColumns = ["notification_id"],
        childColumns = ["corresponding_notification_id"],
        onDelete = ForeignKey.CASCADE
    )],
    indices = [Index(value = ["corresponding_notification_id"])]
)
/**
 * The default triggerId comes from the low 64 bits of a random UUID, so it can be negative. It is
 * part of equals and copy, unlike the generated ids in the other entities.
 */
internal data class BeaconLostEntity(
    @ColumnInfo(name = "corresponding_notification_id")
    val correspondingNotificationId: Long,
    @ColumnInfo(name = "beacon_id")
    val beaconId: UUID,
    @ColumnInfo(name = "beacon_name")
    val beaconName: String,
    @ColumnInfo(name = "proximity")
    val proximity: Proximity,
    @ColumnInfo(name = "dwell_time")
    val dwellTime: Long,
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
     * Every field except locations and app state is copied in declaration order. Because triggerId
     * is left to its default, building a second entity from the same event gives a different key.
     */
    constructor(notificationId: Long, event: TriggerEvent.BeaconLostEvent) : this(
        notificationId,
        event.beaconId,
        event.beaconName,
        event.proximity,
        event.dwellTime,
        event.eventTime,
        event.localEventTime
    )
}
