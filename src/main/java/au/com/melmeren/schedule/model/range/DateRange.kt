package au.com.melmeren.schedule.model.range

import au.com.melmeren.lang.compareDates
import com.squareup.moshi.JsonClass
import java.io.Serializable
import java.util.Date

/**
 * Represents a Date range.
 * The end date is a computed property of the start and interval.
 *
 * @param start The start DateTime of the DateRange.
 * @param interval The time interval in seconds.
 *
 */
@JsonClass(generateAdapter = true)
class DateRange(val start: Date, val interval: Double) : Serializable {
    override fun hashCode(): Int {
        // Hashes interval and end, while equals compares start with compareDates and interval; end
        // is derived from both, so equal ranges agree on it.
        return (start.hashCode() * 31 + interval.hashCode()) * 31 + end.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is DateRange) {
            return false
        }
        // Start dates go through compareDates instead of Date.equals.
        if (compareDates(start, other.start) != 0) {
            return false
        }
        return interval == other.interval
    }

    override fun toString(): String = "DateRange(start=$start, interval=$interval)"

    val intervalSeconds: Double
        get() = interval
    /**
     * Interval is in seconds and Date uses milliseconds, so 1.5 s from start t gives t + 1500 ms;
     * the fraction below one millisecond is truncated by toLong.
     */
    private val end: Date = Date((start.time + intervalSeconds * 1000).toLong())
}
