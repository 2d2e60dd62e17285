/*
 * Holds an hour, minute and second, each reduced modulo 24, 60 and 60 with no carry, so hour 25
 * becomes 1 and minute 75 becomes 15. Equality and hashing use all three fields, and ordering
 * throws.
 */
package au.com.melmeren.schedule.model.value

import au.com.melmeren.lang.exception.InstantiationForbiddenException

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class TimeOfDay(hour: Int = 0, minute: Int = 0, seconds: Int = 0) : Comparable<TimeOfDay> {

    /**
     * Derives hour and minute from a count of seconds and leaves seconds at 0; e.g. 3725.0 gives
     * hour 1 and minute 125/60 = 2.
     */
    constructor(secondsOfDay: Double) : this() {
        hour = Math.floor((secondsOfDay / 3600.0)).toInt() % 24
        minute = (secondsOfDay.toInt() % 3600) / 60
    }

    var hour = hour % 24
        private set
    var minute = minute % 60
        private set
    var seconds = seconds % 60
        private set

    fun toSeconds() = hour * 3600 + minute * 60 + seconds

    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true

        if (other !is TimeOfDay)
            return false

        when {
            hour != other.hour -> return false
            minute != other.minute -> return false
            seconds != other.seconds -> return false
        }

        return true
    }

    override fun hashCode(): Int {
        var result = hour
        result = 31 * result + minute
        result = 31 * result + seconds
        return result
    }

    override fun compareTo(other: TimeOfDay): Int {
        // Ordering of times of day is not supported
        throw InstantiationForbiddenException()
    }
}
