/*
 * Groups spatial objects, filters and rules under one id, each kept in its own set. Adding an item
 * equal to one already held is ignored, and the add call then returns false. The public properties
 * return copies, so changing them does not change the group. isComplete is true only when all
 * three sets hold at least one item.
 */
package au.com.melmeren.point.net.engine

import au.com.melmeren.model.geo.ISpatialObject
import au.com.melmeren.ruleEngine.model.filter.SpatialObjectProvider
import au.com.melmeren.ruleEngine.model.rule.Rule

class RuleGroup(val id: String) {
    private val spatialObjectsSet = mutableSetOf<ISpatialObject>()
    private val filtersSet = mutableSetOf<SpatialObjectProvider>()
    private val rulesSet = mutableSetOf<Rule>()

    fun addSpatialObject(spatialObject: ISpatialObject): Boolean = spatialObjectsSet.add(spatialObject)

    val spatialObjects: Set<ISpatialObject>
        get() = spatialObjectsSet.toSet()

    val filters: Set<SpatialObjectProvider>
        get() = filtersSet.toSet()

    val rules: Set<Rule>
        get() = rulesSet.toSet()

    fun addFilter(filter: SpatialObjectProvider): Boolean = filtersSet.add(filter)

    fun addRule(rule: Rule): Boolean = rulesSet.add(rule)

    fun clear() {
        spatialObjectsSet.clear()
        filtersSet.clear()
        rulesSet.clear()
    }

    fun isComplete(): Boolean = spatialObjectsSet.isNotEmpty()
            && filtersSet.isNotEmpty()
            && rulesSet.isNotEmpty()
}
