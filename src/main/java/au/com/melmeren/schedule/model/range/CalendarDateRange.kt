package au.com.melmeren.schedule.model.range

import au.com.melmeren.schedule.model.value.CalendarDate
import com.squareup.moshi.JsonClass
import java.io.Serializable
import java.util.Date

/**
 * Represents a calendar date range.
 *
 * @param start The start date of a calendar date range.
 * @param interval The number of days covered by the range, including the start date; the default is 1.
 */
@JsonClass(generateAdapter = true)
class CalendarDateRange(val start: CalendarDate, val interval: Int = 1) : Serializable {

    /**
     * Inclusive end: the start day counts as day one, so interval 3 from the 10th ends on the
     * 12th. An interval of 1 gives a single-day range ending on its start.
     */
    val end: CalendarDate = start.plusDays(interval - 1)

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is CalendarDateRange) {
            return false
        }
        // Equality compares only start and end; interval follows from them since end is derived
        // from start and interval.
        if (start.compareTo(other.start) != 0) {
            return false
        }
        return end.compareTo(other.end) == 0
    }

    override fun hashCode(): Int = (start.hashCode() * 31 + interval) * 31 + end.hashCode()

    override fun toString(): String =
            "(${start.day}\\${start.month}\\${start.year})--[$interval]->(${end.day}\\${end.month}\\${end.year})"

    /**
     * Both bounds are inclusive, so the start and end days themselves are contained.
     */
    fun contains(date: CalendarDate): Boolean {
        return date.isOnOrAfter(start) && date.isOnOrBefore(end)
    }

    /**
     * The Date is reduced to its calendar day before checking, so any time of day on the end date
     * still counts.
     */
    fun contains(date: Date): Boolean {
        val calendarDate = CalendarDate(date)
        return contains(calendarDate)
    }
}
