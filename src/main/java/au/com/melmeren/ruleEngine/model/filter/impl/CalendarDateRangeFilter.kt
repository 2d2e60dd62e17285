/*
 * Triggers when the date supplied under the Time criterion key falls inside a stored calendar date
 * range. The base criterion filter pulls the date from its provider and calls evaluateInternal
 * here only when that date differs from the last one it evaluated.
 */
package au.com.melmeren.ruleEngine.model.filter.impl

import android.content.Context
import au.com.melmeren.application.model.filter.CriterionKeys
import au.com.melmeren.lang.CollectionEquality
import au.com.melmeren.ruleEngine.model.filter.DateFilter
import au.com.melmeren.ruleEngine.model.filter.Filter
import au.com.melmeren.schedule.model.range.CalendarDateRange
import au.com.melmeren.schedule.model.value.CalendarDate
import au.com.melmeren.util.ObjectUtils
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter=true)
class CalendarDateRangeFilter(
    calendarDateRange: CalendarDateRange = CalendarDateRange(CalendarDate(), 1),
    override val filterType: String = Filter.FilterType.CALENDER_DATE_RANGE.jsonName,
    override val criterionProviderKey: String = CriterionKeys.Time.toString())
    : DateFilter(filterType, criterionProviderKey) {

    /**
     * Anyone can read the range, but it is only assigned through the constructor.
     */
    var calendarDateRange = calendarDateRange
        private set


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CalendarDateRangeFilter) return false
        if (!super.equals(other)) return false

        return CollectionEquality.equal(calendarDateRange, other.calendarDateRange)
    }

    override fun hashCode(): Int = super.hashCode().times(31) + ObjectUtils.hash(calendarDateRange)

    /**
     * The result is exactly what the range's contains reports; the context is not used.
     */
    override fun evaluateInternal(c: Context?, criterion: Date): Boolean {
        return calendarDateRange.contains(criterion)
    }
}
