/*
 * Stores a notification's zone as a Room row tied to the notification by
 * correspondingNotificationId, and converts back to NotificationZoneInfo. The customData map must
 * be stored through a type converter that Room can find.
 */
package au.com.melmeren.point.data.dbmodel

import androidx.room.Entity
import androidx.room.PrimaryKey
import au.com.melmeren.point.model.NotificationZoneInfo
import java.util.UUID

@Entity
internal data class ZoneInfoEntity(
    val correspondingNotificationId: Long,
    val id: UUID,
    val name: String,
    val customData: Map<String, String>
) {

    /**
     * Room generates this key on insert because it starts at 0. It is separate from
     * correspondingNotificationId, which points at the owning notification.
     */
    @PrimaryKey(autoGenerate = true)
    var rowId: Long = 0

    /**
     * The caller supplies the notification's rowId, so the notification must already be inserted
     * to have a real key.
     */
    constructor(notificationId: Long, zoneInfo: NotificationZoneInfo)
            : this (
            notificationId,
            zoneInfo.id,
            zoneInfo.name,
            zoneInfo.customData
    )

    /**
     * Drops both the row key and the notification link, and keeps only id, name and customData.
     */
    fun toNotificationZoneInfo(): NotificationZoneInfo {
        return NotificationZoneInfo(id, name, customData)
    }
}
