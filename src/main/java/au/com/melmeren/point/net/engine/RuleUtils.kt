/*
 * Reads facts out of a rule-engine Rule for the trigger code. It finds the first action of a given
 * type, reads fields of the rule's first ZoneCheckInOutAction with fixed defaults, and collects
 * the spatial or time-and-date filters found anywhere in its filter tree. Filter collection walks
 * CompositeFilter children recursively into a HashSet, so a filter reached twice is kept once by
 * equals. Every method accepts a null rule and then returns null, false, 0.0, "" or an empty set.
 */
package au.com.melmeren.point.net.engine

import au.com.melmeren.application.model.filter.impl.BeaconFilter
import au.com.melmeren.application.model.filter.impl.FenceFilter
import au.com.melmeren.ruleEngine.model.action.ApplicationNotificationAction
import au.com.melmeren.ruleEngine.model.action.ZoneCheckInOutAction
import au.com.melmeren.ruleEngine.model.filter.Filter
import au.com.melmeren.ruleEngine.model.filter.SpatialObjectProvider
import au.com.melmeren.ruleEngine.model.filter.impl.CalendarDateRangeFilter
import au.com.melmeren.ruleEngine.model.filter.impl.CompositeFilter
import au.com.melmeren.ruleEngine.model.filter.impl.TimeOfDayRangeFilter
import au.com.melmeren.ruleEngine.model.rule.Rule

internal object RuleUtils {

    @JvmStatic
    fun findNotificationAction(rule: Rule?): ApplicationNotificationAction? {
        // Only the first matching action is returned, so a rule with several notification actions
        // yields just the earliest one.
        return rule?.actions?.firstOrNull { it is ApplicationNotificationAction } as? ApplicationNotificationAction
    }

    @JvmStatic
    fun getSpatialFilters(rule: Rule?): Set<SpatialObjectProvider> {
        val spatialFilters: MutableSet<SpatialObjectProvider> = HashSet()
        if (rule != null && rule.filter != null) {
            // Example: Composite(FenceFilter A, Composite(BeaconFilter B, TimeOfDayRangeFilter T))
            // gives {A, B} here and {T} from getTimeAndDateFilters.
            addSpatialFilters(rule.filter, spatialFilters)
        }
        return spatialFilters
    }

    @JvmStatic
    fun getTimeAndDateFilters(rule: Rule?): Set<Filter> {
        val timeAndDateFilters: MutableSet<Filter> = HashSet()
        if (rule != null && rule.filter != null) {
            addTimeAndDateFilters(rule.filter, timeAndDateFilters)
        }
        return timeAndDateFilters
    }

    @JvmStatic
    fun findZoneCheckInOutAction(rule: Rule?): ZoneCheckInOutAction? {
        return rule?.actions?.firstOrNull { it is ZoneCheckInOutAction } as? ZoneCheckInOutAction
    }

    @JvmStatic
    fun isCheckInOut(rule: Rule?): Boolean {
        val zoneAction = findZoneCheckInOutAction(rule)
        // Returns the action's isCheckOut flag, or false when the rule has no
        // ZoneCheckInOutAction.
        return zoneAction?.isCheckOut ?: false
    }

    @JvmStatic
    fun getZoneThreshold(rule: Rule?): Double {
        val zoneAction = findZoneCheckInOutAction(rule)
        return zoneAction?.suppressionSeconds ?: 0.0
    }

    @JvmStatic
    fun getZoneName(rule: Rule?): String {
        val zoneAction = findZoneCheckInOutAction(rule)
        // Returns zoneId, not zoneName; getZoneLabel below gives zoneName.
        return zoneAction?.zoneId ?: ""
    }

    @JvmStatic
    fun getZoneLabel(rule: Rule?): String {
        return findZoneCheckInOutAction(rule)?.zoneName ?: ""
    }

    private fun addTimeAndDateFilters(
        filter: Filter,
        timeAndDateFilters: MutableSet<Filter>
    ) {
        // Filters of any other type are ignored and not descended into.
        when (filter) {
            is TimeOfDayRangeFilter -> {
                timeAndDateFilters.add(filter)
            }
            is CalendarDateRangeFilter -> {
                timeAndDateFilters.add(filter)
            }
            is CompositeFilter -> {
                for (child in filter.filters) {
                    addTimeAndDateFilters(child, timeAndDateFilters)
                }
            }
        }
    }

    private fun addSpatialFilters(
        filter: Filter,
        spatialFilters: MutableSet<SpatialObjectProvider>
    ) {
        when (filter) {
            is FenceFilter -> {
                spatialFilters.add(filter)
            }
            is BeaconFilter -> {
                spatialFilters.add(filter)
            }
            is CompositeFilter -> {
                for (child in filter.filters) {
                    addSpatialFilters(child, spatialFilters)
                }
            }
        }
    }
}
