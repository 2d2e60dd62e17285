/*
 * Room type converters that store NotificationType as text and restore it with valueOf, so stored
 * values must match an enum constant name.
 */
package au.com.melmeren.point.data

import androidx.room.TypeConverter
import au.com.melmeren.point.model.NotificationType

class NotificationTypeConverter {
    @TypeConverter
    fun parseNotificationType(value: String): NotificationType {
        return NotificationType.valueOf(value)
    }
    @TypeConverter
    fun formatNotificationType(type: NotificationType): String {
        return type.toString()
    }
}
