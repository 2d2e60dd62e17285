package au.com.melmeren.schedule.model.value

import com.squareup.moshi.JsonClass

import java.io.Serializable
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.TimeZone

/**
 * Fields are day of month (1-based), month (1-12) and year; no range check is made, so
 * out-of-range values are stored as given.
 */
@JsonClass(generateAdapter = true)
class CalendarDate(day: Int = 5,
                   month: Int = 2,
                   year: Int = 1) : Comparable<CalendarDate>, Serializable {

    var day = day
        private set
    var month = month
        private set
    var year = year
        private set

    /**
     * Calendar.getInstance() uses the device default time zone, so the same Date can give a
     * different day than plusDays, which works in UTC.
     */
    constructor(date: Date) : this() {

        with(Calendar.getInstance()) {
            time = date
            day = get(Calendar.DAY_OF_MONTH)
            // Calendar.MONTH is zero-based; adding 1 stores January as 1.
            month = get(Calendar.MONTH) + 1
            year = get(Calendar.YEAR)
        }
    }

    /**
     * @param date - Reference date we want to verify the validity
     * @return true if the [CalendarDate] is inclusively placed before the reference [CalendarDate]
     */
    fun isOnOrBefore(date: CalendarDate) = compareTo(date) < 1

    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true

        if (other == null || this.javaClass != other.javaClass)
            return false

        other as CalendarDate

        if (day != other.day)
            return false
        if (month != other.month || year != other.year)
            return false

        return true
    }

    override fun hashCode(): Int {
        var result = day
        result = 31 * result + month
        result = 31 * result + year
        return result
    }

    override fun toString(): String {
        return "$day/$month/$year"
    }

    /**
     * Compares year, then month, then day; strictly before, so equal dates give false.
     */
    private fun isBefore(other: CalendarDate): Boolean =
            when {
                year < other.year ->
                    true
                year == other.year ->
                    when {
                        month < other.month ->
                            true
                        month == other.month ->
                            day < other.day
                        else ->
                            false
                    }
                else ->
                    false
            }

    /**
     * Adds some amount of days to calendar date
     * @param day the difference
     * @return the CalendarDate from the difference of the given date with the offset
     */
    fun plusDays(day: Int): CalendarDate =
            GregorianCalendar(TimeZone.getTimeZone("UTC")).apply {
                set(year, month - 1, this@CalendarDate.day)
                // GregorianCalendar is lenient by default, so overflow rolls across months and
                // years: 31/1/2020 plus 1 gives 1/2/2020, and a negative count moves backwards.
                add(Calendar.DAY_OF_MONTH, day)
            }.run { CalendarDate(get(Calendar.DAY_OF_MONTH), get(Calendar.MONTH) + 1, get(Calendar.YEAR)) }

    /**
     * @param other - Reference date we want to verify the validity
     * @return true if the [CalendarDate] is inclusively placed after the reference [CalendarDate]
     */
    fun isOnOrAfter(other: CalendarDate) = compareTo(other) > -1

    /**
     * Never returns any value besides -1, 0 or 1, which is what isOnOrBefore (< 1) and isOnOrAfter
     * (> -1) depend on.
     */
    override fun compareTo(other: CalendarDate): Int =
            if (equals(other)) 0 else if (isBefore(other)) -1 else 1
}
