/*
 * Tests whether the wall-clock time of a Date lies inside a configured TimeOfDayRange. A Calendar
 * in the default time zone splits the date into hour, minute and second, and
 * TimeOfDayRange.contains makes the decision. Equality and hashing combine the base filter's state
 * with the range.
 */
package au.com.melmeren.ruleEngine.model.filter.impl

import android.content.Context
import au.com.melmeren.application.model.filter.CriterionKeys
import au.com.melmeren.ruleEngine.model.filter.DateFilter
import au.com.melmeren.ruleEngine.model.filter.Filter
import au.com.melmeren.schedule.model.range.TimeOfDayRange
import au.com.melmeren.schedule.model.value.TimeOfDay
import au.com.melmeren.util.ObjectUtils
import com.squareup.moshi.JsonClass
import java.util.Calendar
import java.util.Date

/**
 * Moshi resolves this type's JSON through this annotation, which pairs it by name with
 * TimeOfDayRangeFilterJsonAdapter.
 */
@JsonClass(generateAdapter = true)
class TimeOfDayRangeFilter(
    private var timeOfDayRange: TimeOfDayRange = TimeOfDayRange(TimeOfDay(1,0,0),0.0),
    override val filterType: String = Filter.FilterType.TIME_OF_DAY_RANGE.jsonName,
    override val criterionProviderKey : String = CriterionKeys.Time.toString()
): DateFilter(filterType,criterionProviderKey)
{

    /**
     * Transient, so it is not treated as filter state; one instance is reused and overwritten by
     * every evaluation.
     */
    @Transient
    private val calendar: Calendar = Calendar.getInstance()


    fun getTimeOfDayRange(): TimeOfDayRange {
        return this.timeOfDayRange
    }

    /**
     * determines whether the criterion's time of day falls inside the specified range
     */
    override fun evaluateInternal(context: Context?, criterion: Date): Boolean {
        calendar.time = criterion
        // Milliseconds are dropped, so 13:45:10.999 is tested as 13:45:10.
        val timeOfDay = TimeOfDay(calendar[Calendar.HOUR_OF_DAY], calendar[Calendar.MINUTE], calendar[Calendar.SECOND])
        return timeOfDayRange.contains(timeOfDay)
    }

    // Structural equality
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TimeOfDayRangeFilter) return false
        if (!super.equals(other)) return false
        return this.timeOfDayRange == other.timeOfDayRange
    }

    /**
     * Combines the base hash with the range's hash, mirroring the two parts that equals compares.
     */
    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + ObjectUtils.hashCodeOf(this.timeOfDayRange)
        return result
    }

    override fun toString(): String {
        return "TimeOfDayRangeFilter(timeOfDayRange=$timeOfDayRange, filterType=$filterType, criterionProviderKey=$criterionProviderKey)"
    }


}
