package au.com.melmeren.ruleEngine.model.filter.impl

import android.content.Context
import au.com.melmeren.ruleEngine.model.filter.Filter
import au.com.melmeren.ruleEngine.model.filter.Filter.FilterType
import com.squareup.moshi.JsonClass

/**
 * [CompositeFilter] serves as a grouping of [Filter] objects and a specified Boolean operator
 * to be applied on them
 *
 * @property operator The Boolean [Operator] to apply to the contained [Filter] instances
 * @property name human readable name for the filter
 * @property description description of the filter
 * @property filters the [Filter] instances that make up this composite
 */
@JsonClass(generateAdapter = true)
data class CompositeFilter(
        val operator: Operator = Operator.AND,
        override val name: String = "",
        val description: String = "",
        val filters: List<Filter> = mutableListOf()

) : Filter(name = name, filterType = FilterType.COMPOSITE.jsonName) {

    /**
     * The Boolean operator to use on the list of filters passed to the [CompositeFilter] constructor
     */
    enum class Operator {
        AND, OR, XOR, NAND, NOR
    }

    /**
     * Evaluation stops as soon as the result is fixed, so filters later in the list may never be
     * evaluated.
     */
    override fun evaluateInternal(c: Context?): Boolean {
        var anyFalse = false
        var anyTrue = false

        filters.forEach {
            if (it.evaluate(c)) {
                anyTrue = true
            } else {
                anyFalse = true
            }

            // AND and NOR end early on the first false or true result, OR and NAND on the opposite
            // one, and XOR only after seeing both values.
            when(operator) {
                Operator.AND -> if (anyFalse) return false
                Operator.OR -> if (anyTrue) return true
                Operator.XOR -> if (anyTrue && anyFalse) return true
                Operator.NAND -> if (anyFalse) return true
                Operator.NOR -> if (anyTrue) return false
            }
        }
        // These results apply to an empty list or a list that never triggered an early return; an
        // empty list gives true for AND and NOR and false for the rest.
        return when (operator) {
            Operator.AND -> true
            Operator.NOR -> true
            Operator.XOR -> false
            Operator.NAND -> false
            Operator.OR -> false
        }
    }
}
