/*
 * Passes a filter when the numeric criterion it receives lies within an inclusive speed range, and
 * defines value equality over that range, the criterion key and the filter type.
 */
package au.com.melmeren.ruleEngine.model.filter.impl

import android.content.Context
import au.com.melmeren.application.model.filter.CriterionKeys
import au.com.melmeren.ruleEngine.model.filter.CriterionFilter
import au.com.melmeren.ruleEngine.model.filter.Filter
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class SpeedFilter(
    val maximumSpeed: Double = 0.0,
    val minimumSpeed: Double = 0.0,
    override val criterionProviderKey: String = CriterionKeys.Speed.toString(),
    override val filterType: String = Filter.FilterType.SPEED.jsonName
) : CriterionFilter<Any>(filterType = filterType, criterionProviderKey = criterionProviderKey) {



    /**
     * Any Number is accepted and widened to Double; a criterion of any other type makes the cast
     * throw ClassCastException.
     */
    override fun evaluateInternal(context: Context?, criterion: Any): Boolean {
        return isSpeedInRange(context, (criterion as Number).toDouble())
    }

    /**
     * True only for a non-negative value inside [minimumSpeed, maximumSpeed]. With min 5.0 and max
     * 50.0, 30.0 passes while 60.0 and -1.0 fail; with both bounds at the default 0.0, only 0.0
     * passes.
     */
    protected fun isSpeedInRange(context: Context?, criterion: Double) =
        criterion >= 0 &&
                criterion >= this.minimumSpeed &&
                criterion <= this.maximumSpeed;

    override fun toString(): String {
        return "SpeedFilter(maximumSpeed=$maximumSpeed, minimumSpeed=$minimumSpeed, criterionProviderKey=$criterionProviderKey, filterType=$filterType)"
    }

    /**
     * Compares only the four constructor values, so filters that differ in state such as
     * lastEvaluation still count as equal; hashCode combines the same four values.
     */
    override fun equals(other: Any?): Boolean {

        if (this === other) return true
        if (other !is SpeedFilter) return false

        if (maximumSpeed.compareTo(other.maximumSpeed) != 0) return false
        if (minimumSpeed.compareTo(other.minimumSpeed) != 0) return false
        if (criterionProviderKey != other.criterionProviderKey) return false
        if (filterType != other.filterType) return false
        return true

    }

    override fun hashCode(): Int {
        var result = maximumSpeed.hashCode()
        result = 31 * result + minimumSpeed.hashCode()
        result = 31 * result + criterionProviderKey.hashCode()
        result = 31 * result + filterType.hashCode()
        return result
    }
}
