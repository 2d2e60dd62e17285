/*
 * Defines a filter whose criterion is a set of fences and which matches when its own fence is in
 * that set. It also orders filters by the id of their fence, or by beacon id for a BeaconFilter.
 */
package au.com.melmeren.application.model.filter.impl

import android.content.Context
import au.com.melmeren.application.model.filter.CriterionKeys
import au.com.melmeren.application.model.geo.Fence
import au.com.melmeren.model.geo.ISpatialObject
import au.com.melmeren.ruleEngine.model.filter.CriterionFilter
import au.com.melmeren.ruleEngine.model.filter.Filter
import au.com.melmeren.ruleEngine.model.filter.Filter.FilterType
import au.com.melmeren.ruleEngine.model.filter.SpatialObjectProvider
import au.com.melmeren.util.id.UuidGenerator
import com.squareup.moshi.JsonClass

/**
 * An instance built without an id gets a fresh one from UuidGenerator; fences defaults to a
 * one-element set holding fence, and spatialObject defaults to fence itself.
 */
@JsonClass(generateAdapter = true)
data class FenceFilter(
        val fence: Fence,
        override val name: String,
        override val id: String = UuidGenerator().generateId(),
        override val filterType: String = FilterType.FENCE.jsonName,
        override val criterionProviderKey: String = CriterionKeys.Fences.name,
        var fences: Set<Fence> = hashSetOf(fence),
        override val spatialObject: ISpatialObject = fence) : CriterionFilter<MutableSet<Fence>>(id, name, filterType, criterionProviderKey), SpatialObjectProvider, Comparable<Filter> {

    override fun evaluateInternal(c: Context?, criterion: MutableSet<Fence>): Boolean {
        // Matching uses Fence equality; an empty criterion set gives false.
        return criterion.any { _fence ->
            _fence == fence
        }
    }

    override fun compareTo(other: Filter): Int {
        // A BeaconFilter is compared by its beacon id against this fence id; any other Filter type
        // throws NotImplementedError.
        return when (other) {
            is FenceFilter -> fence.id.compareTo(other.fence.id)
            is BeaconFilter -> fence.id.compareTo(other.beacon.id)
            else -> throw NotImplementedError("Other Filter type not supported")
        }
    }
}
