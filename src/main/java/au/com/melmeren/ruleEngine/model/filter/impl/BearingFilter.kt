package au.com.melmeren.ruleEngine.model.filter.impl

import android.content.Context
import au.com.melmeren.application.model.filter.CriterionKeys
import au.com.melmeren.ruleEngine.model.filter.CriterionFilter
import au.com.melmeren.ruleEngine.model.filter.Filter
import com.squareup.moshi.JsonClass

/**
 * Filter that triggers when a user is moving between the two specified bearings
 *
 * @param fromAngle the start angle for the filter
 * @param toAngle the end angle for the filter
 *
 */
@JsonClass(generateAdapter=true)
class BearingFilter(
    fromAngle: Double = 0.0,
    val toAngle: Double = 0.0,
    override val filterType: String = Filter.FilterType.BEARING.jsonName,
    override val criterionProviderKey: String = CriterionKeys.Bearing.toString())
    : CriterionFilter<Any>(filterType = filterType, criterionProviderKey = criterionProviderKey) {

    /**
     * Setter is private so the start angle can change only inside this class.
     */
    var fromAngle: Double = fromAngle
        private set

    override fun evaluateInternal(context: Context?, criterion: Any): Boolean {
        // The criterion must be a Number; any other type throws ClassCastException.
        return evaluateBearing(context, (criterion as Number).toDouble())
    }

    protected fun evaluateBearing(c: Context?, bearing: Double): Boolean {
        // A negative bearing counts as unknown and never triggers.
        return if (bearing >= 0) {
            isAngleBetween(bearing, fromAngle, toAngle)
        } else false
    }

    /**
     * We consider start and end positioned clockwise. Examples:
     * start = 359, end = 1, angle = 360 => true
     * start = 359, end = 1, angle = 0 => true
     * start = 359, end = 0, angle = 1 => false
     */
    private fun isAngleBetween(angle: Double, startAngle: Double, endAngle: Double): Boolean {
        // Offsets are wrapped into [0, 360) before comparison. For example, start 350, end 10,
        // angle 0: start offset -350 becomes 10, end offset 10; 10 < 10 is false, so an end
        // exactly on the angle fails.
        val startOffset = startAngle - angle
        val endOffset = endAngle - angle
        return (if (endOffset < 0.0) endOffset + 360.0f else endOffset) <
                (if (startOffset < 0.0) startOffset + 360.0f else startOffset)
    }

    /**
     * Compares only the constructor values; provider, cached keys and lastEvaluation are ignored.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BearingFilter) return false
        // compareTo treats NaN as equal to NaN and separates 0.0 from -0.0, which keeps this
        // consistent with Double.hashCode.
        if (fromAngle.compareTo(other.fromAngle) != 0) return false
        if (toAngle.compareTo(other.toAngle) != 0) return false
        if (filterType != other.filterType) return false
        if (criterionProviderKey != other.criterionProviderKey) return false
        return true
    }

    override fun hashCode(): Int =
        ((fromAngle.hashCode() * 31 + toAngle.hashCode()) * 31 + filterType.hashCode()) * 31 +
                criterionProviderKey.hashCode()

    override fun toString(): String =
        "BearingFilter(fromAngle=$fromAngle, toAngle=$toAngle, filterType=$filterType, criterionProviderKey=$criterionProviderKey)"

}
