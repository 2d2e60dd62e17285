/*
 * Declares a serializable rule made of a name, a filter and a mutable list of actions that
 * defaults to empty, with a Moshi-generated JSON adapter.
 */
package au.com.melmeren.ruleEngine.model.rule

import au.com.melmeren.ruleEngine.model.action.ActionBase
import au.com.melmeren.ruleEngine.model.filter.Filter

import com.squareup.moshi.JsonClass

import java.io.Serializable

@JsonClass(generateAdapter = true)
class Rule(
        val name: String,               // the rule name
        val actions: MutableList<ActionBase> = mutableListOf(), // the `ActionBase`s of this rule
        val filter: Filter
) : Serializable
