/*
 * Stores a DeviceInfo as a device_info row linked to a notification row. The row is removed by
 * cascade when that notification is deleted. The constructor takes a notification id and copies
 * the three device fields, and toDeviceInfo returns them without any id.
 */
package au.com.melmeren.point.data.dbmodel

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import au.com.melmeren.point.model.DeviceInfo

/**
 * Entity that stores [DeviceInfo] in the database
 */
@Entity(
    tableName = "device_info",
    foreignKeys = [ForeignKey(
        entity = NotificationEventEntity::class,
        parentColumns = ["notification_id"],
        childColumns = ["corresponding_notification_id"],
        onDelete = ForeignKey.CASCADE
    )],
    indices = [Index("corresponding_notification_id")]
)
internal data class DeviceInfoEntity(
    @ColumnInfo(name = "corresponding_notification_id")
    val correspondingNotificationId: Long,
    @ColumnInfo(name = "os_name")
    val os: String,
    @ColumnInfo(name = "os_version")
    val osVersion: String,
    @ColumnInfo(name = "device_type")
    val deviceType: String
) {
    /**
     * For example, DeviceInfoEntity(3, info) ties the row to notification 3 through
     * corresponding_notification_id.
     */
    constructor(
        notificationId: Long,
        deviceInfo: DeviceInfo
    ) : this(
        notificationId,
        deviceInfo.os,
        deviceInfo.osVersion,
        deviceInfo.deviceType
    )

    /**
     * This id sits outside the primary constructor, so two rows with the same fields compare equal
     * even when their ids differ. A value of 0 lets Room generate the id.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "device_info_id")
    var databaseId = 0L

    /**
     * The os property is stored in the os_name column but maps straight back to DeviceInfo.os.
     */
    fun toDeviceInfo() = DeviceInfo(
        os,
        osVersion,
        deviceType
    )
}
