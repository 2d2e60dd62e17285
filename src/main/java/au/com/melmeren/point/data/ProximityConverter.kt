/*
 * Room converters that store Proximity as text. valueOf throws for any stored string that is not a
 * constant name.
 */
package au.com.melmeren.point.data

import androidx.room.TypeConverter
import au.com.melmeren.application.model.Proximity

class ProximityConverter {
    @TypeConverter
    fun parseProximity(value: String): Proximity {
        return Proximity.valueOf(value)
    }
    @TypeConverter
    fun formatProximity(proximity: Proximity): String {
        return proximity.toString()
    }
}
