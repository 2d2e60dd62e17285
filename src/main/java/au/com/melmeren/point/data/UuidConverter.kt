/*
 * Room converters that store UUIDs as text. UUID.fromString throws on malformed input.
 */
package au.com.melmeren.point.data

import androidx.room.TypeConverter
import java.util.UUID

class UuidConverter {
    @TypeConverter
    fun parseUuid(value: String): UUID {
        return UUID.fromString(value)
    }
    @TypeConverter
    fun formatUuid(uuid: UUID): String {
        return uuid.toString()
    }
}
