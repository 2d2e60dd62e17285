/*
 * Converts an AppInfo to and from a row of the app_info table, where each row belongs to one
 * notification row through corresponding_notification_id. The secondary constructor builds a row
 * from a notification id and an AppInfo, and toAppInfo rebuilds the AppInfo from the stored
 * columns, dropping both ids. The foreign key cascades, so deleting the parent notification also
 * deletes its app info rows.
 */
package au.com.melmeren.point.data.dbmodel

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import au.com.melmeren.point.net.engine.AppInfo

/**
 * Entity that stores [AppInfo] in the database
 */
@Entity(
    tableName = "app_info",
    foreignKeys = [ForeignKey(
        entity = NotificationEventEntity::class,
        parentColumns = ["notification_id"],
        childColumns = ["corresponding_notification_id"],
        onDelete = ForeignKey.CASCADE
    )],
    indices = [Index(value = ["corresponding_notification_id"])]
)
internal data class AppInfoEntity(
    @ColumnInfo(name = "corresponding_notification_id")
    val correspondingNotificationId: Long,
    @ColumnInfo(name = "customer_application_id")
    val customerApplicationId: String,
    @ColumnInfo(name = "app_build_version")
    val appBuildVersion: String,
    @ColumnInfo(name = "custom_event_meta_data")
    val customEventMetaData: Map<String, String>,
    @ColumnInfo(name = "min_sdk_version")
    val minSdkVersion: String?,
    @ColumnInfo(name = "compile_sdk_version")
    val compileSdkVersion: String?,
    @ColumnInfo(name = "target_sdk_version")
    val targetSdkVersion: String,
    @ColumnInfo(name = "sdk_version")
    val sdkVersion: String
) {
    /**
     * For example, AppInfoEntity(7, info) makes a row linked to notification 7, and its databaseId
     * stays 0 until Room assigns one on insert.
     */
    constructor(
        notificationId: Long,
        appInfo: AppInfo
    ) : this(
        notificationId,
        appInfo.customerApplicationId,
        appInfo.appBuildVersion,
        appInfo.customEventMetaData,
        appInfo.minSdkVersion,
        appInfo.compileSdkVersion,
        appInfo.targetSdkVersion,
        appInfo.sdkVersion
    )

    fun toAppInfo() = AppInfo(
        customerApplicationId,
        appBuildVersion,
        customEventMetaData,
        minSdkVersion,
        compileSdkVersion,
        targetSdkVersion,
        sdkVersion,
    )

    /**
     * It is declared in the class body, so it is left out of equals, hashCode, toString and copy.
     * Room treats the 0 default as unset and generates a key on insert.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "app_info_id")
    var databaseId = 0L
}
