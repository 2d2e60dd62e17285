package au.com.melmeren.schedule.model.range

import au.com.melmeren.schedule.model.value.TimeOfDay
import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * Represents a TimeOfDay range.
 * The end time is a computed property of the start and interval.
 *
 * @param start The start TimeOfDay of the range.
 * @param interval The time interval in seconds.
 */
@JsonClass(generateAdapter = true)
class TimeOfDayRange(val start: TimeOfDay, val interval: Double = 0.0) : Serializable {

    val intervalSeconds: Double
        get() = interval
    /**
     * The end is the start plus the interval in seconds, e.g. 3600 s after 09:00 gives 10:00.
     */
    val end: TimeOfDay = TimeOfDay(start.toSeconds() + intervalSeconds)

    /**
     * Returns true if the range contains the [value].
     *
     * @param value [TimeOfDay] to check
     * @return True if contains the [TimeOfDay]
     */
    fun contains(value: TimeOfDay): Boolean =
            start.toSeconds()  <= value.toSeconds()  && value.toSeconds() <= (start.toSeconds() + intervalSeconds).toInt()
}
