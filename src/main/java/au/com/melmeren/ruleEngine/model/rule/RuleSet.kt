package au.com.melmeren.ruleEngine.model.rule

import au.com.melmeren.lang.CollectionEquality
import au.com.melmeren.model.TimestampedEntity
import au.com.melmeren.model.geo.Geometry
import au.com.melmeren.schedule.model.range.DateRange
import au.com.melmeren.util.id.UuidGenerator

import com.squareup.moshi.JsonClass

import java.io.Serializable
import java.util.Date

/**
 * Every field has a default, so an empty JSON object still yields a RuleSet with a fresh id and
 * the current time.
 */
@JsonClass(generateAdapter = true)
class RuleSet(val rules: MutableSet<Rule> = HashSet(), // the set of `Rule`s to apply
              val validDateRange: DateRange = DateRange(Date(), 0.0), // the range of time this ruleset rules are applies to
              val validArea: Geometry? = null, // the Geometry within the area that this ruleset applies to
              override val id: String = UuidGenerator().generateId(),
              override val creationTime: Date = Date()
) : TimestampedEntity<Any?>(id, creationTime), Iterable<Rule>, Serializable {

    /**
     * Returns an iterator over the elements of this object.
     */
    override fun iterator() = rules.iterator()

    override fun toString() = "RuleSet(rules=$rules, validDateRange=$validDateRange, validArea=$validArea, id=$id, creationTime=$creationTime)"

    /**
     * Two distinct instances compare equal when their base fields, area, date range and rule
     * sets all match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RuleSet) return false
        if (!super.equals(other)) return false

        if (validArea != other.validArea) return false
        if (validDateRange != other.validDateRange) return false
        return CollectionEquality.setsEqual(rules, other.rules)
    }

    /**
     * Combines rules, date range, area and id with the usual 31 multiplier; creationTime is left
     * out.
     */
    override fun hashCode(): Int {
        var result = rules.hashCode()
        result = 31 * result + validDateRange.hashCode()
        result = 31 * result + (validArea?.hashCode() ?: 0)
        result = 31 * result + id.hashCode()
        return result
    }


}
