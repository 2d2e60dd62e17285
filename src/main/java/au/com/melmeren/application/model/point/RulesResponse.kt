/*
 * Holds a rule set and its version as a Serializable value that Moshi reads and writes through a
 * dedicated adapter class.
 */
package au.com.melmeren.application.model.point

import au.com.melmeren.ruleEngine.model.rule.RuleSet
import au.com.melmeren.util.Version
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class RulesResponse(
        val rulesSet: RuleSet,
        val version: Version) : Serializable
