package au.com.melmeren.ruleEngine.model.filter.impl

import android.content.Context
import au.com.melmeren.ruleEngine.model.filter.Filter
import au.com.melmeren.ruleEngine.model.filter.Filter.FilterType
import com.squareup.moshi.JsonClass
import java.util.Date

/**
 * The percentage measurement filter will be true when the specified percentage
 * of the monitored filters have passed within the specified number of seconds
 *
 * @param percentage the percentage of passed filters to reach
 * @param timeoutSeconds the maximum number of seconds to reach the specified percentage measurement
 * @param filters the filters being monitored for the percentage crossed measurement
 * @param filterType the filter type identifier
 */
@JsonClass(generateAdapter = true)
data class PercentageCrossedFilter(
        override val percentage: Double,
        override val timeoutSeconds: Long,
        override val filters: List<Filter>,
        override val filterType: String = FilterType.PERCENTAGE_CROSSED.jsonName
) : PercentageFilterBase(percentage, timeoutSeconds, filters = filters, filterType = filterType) {

    /**
     * True once at least percentage percent of the monitored filters have a stored timestamp; for
     * example 3 of 4 gives 0.75, which passes a percentage of 75.
     */
    override fun evaluateInternal(c: Context?, criterion: Date): Boolean {
        // Stored timestamps can only be restored when a Context is present.
        c?.let { restoreTimestamps(c, createPersistenceHelper(c)) }

        // Old timestamps, restored ones included, are expired before counting so that only passes
        // inside the timeout count.
        expireTimestamps(c, criterion)

        filters.forEach { filter ->
            if (filter.evaluate(c)) {
                recordTimestamp(c, createPersistenceHelper(c), filter, criterion.time)
            }
        }

        // An empty filters list makes this 0/0, which is NaN, and NaN is never greater than or
        // equal to anything, so the result is always false.
        val numberOfTimestampsWithSuccessFraction: Double =
                (lastSeenTimestamps.size.toDouble() / filters.size)

        val valid = (numberOfTimestampsWithSuccessFraction >= (percentage / 100))

        // Timestamps are cleared after a pass, so the next pass has to build up again from zero.
        if (valid) {
            clearTimestamps(c)
        }
        return valid
    }
}
