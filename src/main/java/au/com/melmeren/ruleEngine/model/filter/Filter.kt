package au.com.melmeren.ruleEngine.model.filter

import android.content.Context
import au.com.melmeren.util.id.UuidGenerator
import java.io.Serializable

/**
 * Abstract class to encapsulate high level filters.
 *
 * @param name filter name
 * @param description filter description
 * @param id filter id
 */
abstract class Filter(
    open val name : String,
    private val description : String = "",
    @Transient
    open val filterType : String,
    open val id : String = UuidGenerator().generateId()
) : Serializable{

    /**
     * Holds the result of the most recent evaluate call; CriterionFilter returns it unchanged when
     * the criterion has not changed since the last evaluation.
     */
    var lastEvaluation: Boolean = false

    /**
     * Evaluate whether this [Filter] should 'trigger'.
     *
     * @param c the context to evaluate this [Filter] within.
     * @return true if it should trigger, false otherwise.
     */
    fun evaluate(c: Context?): Boolean {
        // Stored before returning so subclasses and serializers can read the outcome later.
        lastEvaluation = evaluateInternal(c)
        return lastEvaluation
    }

    /**
     * jsonName is the string stored in filterType; renaming a constant's jsonName changes what
     * gets matched in serialized data.
     */
    enum class FilterType(val jsonName: String) {
        FENCE("fence"),
        BEACON("beacon"),
        COMPOSITE("composite"),
        SPEED("speed"),
        BEARING("bearing"),
        TIME_OF_DAY_RANGE("timeOfDayRange"),
        CALENDER_DATE_RANGE("calendarDateRange"),
        PERCENTAGE_CROSSED("percentageCrossed"),
        SEQUENCE("sequence")

    }

    /**
     * Implementations compute the trigger result; evaluate records it in lastEvaluation.
     */
    protected abstract fun evaluateInternal(c: Context?): Boolean

}
