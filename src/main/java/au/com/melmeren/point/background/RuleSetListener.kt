/*
 * Callback that receives a RuleSet, which may be null.
 */
package au.com.melmeren.point.background

import au.com.melmeren.ruleEngine.model.rule.RuleSet

interface RuleSetListener {

    fun handleRuleSet(ruleSet: RuleSet?)

}
