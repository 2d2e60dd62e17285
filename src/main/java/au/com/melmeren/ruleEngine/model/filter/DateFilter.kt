/*
 * Fixes a criterion filter's criterion type to java.util.Date and passes the filter type and
 * provider key through unchanged.
 */
package au.com.melmeren.ruleEngine.model.filter

import java.util.Date

abstract class DateFilter(filterType: String, criterionProviderKey: String):
    CriterionFilter<Date>(filterType = filterType, criterionProviderKey = criterionProviderKey)
