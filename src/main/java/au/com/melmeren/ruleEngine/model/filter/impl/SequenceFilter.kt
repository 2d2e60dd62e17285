/*
 * Decides whether fences were crossed in the order their FenceFilter children are listed, and
 * whether enough were crossed. evaluateInternal restores and expires the inherited timestamps and
 * takes the hit fences from the first child's Fences criterion provider. It keeps hits that match
 * a child by geometry and has isSequenceValid check their order. An out-of-order hit resets the
 * timestamps and keeps only the last hit fence's child. An in-order hit records each passing
 * child, and the filter fires once the recorded share reaches percentage. lastCrossedFilter
 * carries the latest recorded child between calls.
 */
package au.com.melmeren.ruleEngine.model.filter.impl

import android.content.Context
import au.com.melmeren.application.model.filter.CriterionKeys
import au.com.melmeren.application.model.filter.impl.FenceFilter
import au.com.melmeren.application.model.geo.Fence
import au.com.melmeren.point.net.engine.ContextLogger
import au.com.melmeren.point.net.engine.Logger2
import au.com.melmeren.ruleEngine.model.filter.Filter
import au.com.melmeren.ruleEngine.model.filter.Filter.FilterType
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
class SequenceFilter(
    override val percentage: Double,
    override val timeoutSeconds: Long,
    override val filters: List<Filter>,
    override val filterType: String = FilterType.SEQUENCE.jsonName
) : PercentageFilterBase(percentage, timeoutSeconds, filters = filters, filterType = filterType) {

    /**
     * Created only when a non-null context arrives, then kept for later calls; transient, so it is
     * not serialized.
     */
    @Transient private var logger: Logger2? = null
    /**
     * Last child recorded as crossed, cleared when the criterion is met; not part of equals,
     * hashCode or toString.
     */
    var lastCrossedFilter: Filter? = null

    override fun evaluateInternal(context: Context?, criterion: Date): Boolean {
        // Returning here also keeps filters.size from being zero in the ratio below.
        if (filters.isEmpty()) return false
        /*
        * restoreTimestamps used to restore timestampsMap & lastSeenTimestamps from persistence
        * when super.evaluate() is called and not SequenceFilter
        * timestampsMap would not be in a restored state.
        */
        restoreTimestamps(context, createPersistenceHelper(context))
        expireTimestamps(context, criterion)
        // filterForFence and indexOfFilter cast every child to FenceFilter, so any other child
        // type makes the filter fail here first.
        for (filter in filters) {
            if (filter !is FenceFilter) return false
        }
        context?.let {
            logger = ContextLogger(context)
            logger?.log("Checking SequenceFilter for all fences with size " + filters.size, true, true)
        }
        // filters is non-empty here, so next() cannot fail.
        val firstFilter = filters.iterator().next() as FenceFilter
        val allHitFences: LinkedHashSet<Fence> = collectFences(firstFilter)
        val finalHitFences = matchedFences(allHitFences)
        if (finalHitFences.isEmpty()) return false
        val windowArray = ArrayList<Fence>(finalHitFences)
        val hitFenceBegin = windowArray[0]
        val hitFenceEnd = windowArray[windowArray.size - 1]
        val isValidSequence = isSequenceValid(finalHitFences, context, criterion, finalHitFences.size, hitFenceBegin, logger)
        // Only the end fence's child is recorded, so the next evaluation is checked from that
        // fence.
        if (!isValidSequence) {
            logger?.log("Invalid Sequence of fences, Reset crossedFilters with size " + lastSeenTimestamps.size, true, true)
            clearTimestamps(context)
            lastCrossedFilter = filterForFence(hitFenceEnd)
            if (lastCrossedFilter != null) {
                recordTimestamp(context, createPersistenceHelper(context), lastCrossedFilter!!, criterion.time)
                logger?.log("Invalid Sequence of fences, But add last hitFence in lastCrossedFilter ${lastCrossedFilter?.name}", true, true)
            }
            return false
        }
        logger?.log("Valid Sequence of fences found finalHitFences size ${finalHitFences.size}", true, true)
        for (hitFence in finalHitFences) {
            val filterForFence: FenceFilter = filterForFence(hitFence) ?: return false
            // A hit child whose own evaluate fails is skipped and not counted.
            if (filterForFence.evaluate(context).not()) continue
            recordTimestamp(context, createPersistenceHelper(context), filterForFence, criterion.time)
            lastCrossedFilter = filterForFence
            logger?.log("Added filter to crossedFilters " + filterForFence.name, true, true)
        }
        // For example, with 4 children and percentage 75, three recorded gives 3/4 = 0.75 >= 0.75
        // and passes, while two gives 0.5 and fails.
        val criterionFulfilled = lastSeenTimestamps.size / filters.size.toDouble() >= percentage / 100
        if (criterionFulfilled) {
            logger?.log("percentageCrossed condition fulfilled with size " + lastSeenTimestamps.size, true, true)
            // Resetting after success means the sequence must be crossed again from the start to
            // fire again.
            clearTimestamps(context)
            lastCrossedFilter = null
        }
        return criterionFulfilled
    }

    private fun collectFences(firstFilter: FenceFilter): LinkedHashSet<Fence> {
        val targetKey = CriterionKeys.Fences.name
        val criterionProvider = firstFilter.getCriterionProvider(targetKey)
        // A missing provider or null criterion gives an empty set, which makes evaluateInternal
        // return false; element types are not checked by the cast.
        val fenceSet = criterionProvider?.criterion as Set<Fence>? ?: emptySet()
        return LinkedHashSet(fenceSet)
    }

    /**
     * Keeps the hit order and drops fences that have no child with the same geometry.
     */
    fun matchedFences(hitList: LinkedHashSet<Fence>): LinkedHashSet<Fence> {
        val finalCheck = LinkedHashSet<Fence>()
        for (fence in hitList) {
            if (filterForFence(fence) != null) {
                finalCheck.add(fence)
            }
        }
        return finalCheck
    }

    /**
     * Matches by geometry equality, returning the first child in list order when several share a
     * geometry.
     */
    private fun filterForFence(fence: Fence): FenceFilter? {
        if (filters.isEmpty()) return null
        for (element in filters.toTypedArray()) {
            val fenceFilter: FenceFilter = element as FenceFilter
            if (fenceFilter.fence.geometry == fence.geometry) {
                return fenceFilter
            }
        }
        return null
    }

    private fun isSequenceValid(
        hitFences: LinkedHashSet<Fence>,
        context: Context?,
        criterion: Date,
        finalHitCount: Int,
        hitFenceBegin: Fence,
        logger: Logger2?
    ): Boolean {
        // With no previous crossing any single hit passes. The same geometry re-records that child
        // when context is non-null and passes. Otherwise the previous child must come earlier:
        // previous at index 1 and current at 2 passes, current at 0 fails.
        if (finalHitCount == 1) {
            // A single hit fence is compared against the last crossed filter's position in the sequence
            val lastCrossedFilter = lastCrossedFilter ?: return true
            val currentFenceGeometry = hitFenceBegin.geometry
            if (lastCrossedFilter.filterType == FilterType.FENCE.jsonName) {
                if ((lastCrossedFilter as FenceFilter).fence.geometry == currentFenceGeometry) {
                    context?.let {
                        recordTimestamp(context, createPersistenceHelper(context), lastCrossedFilter, criterion.time)
                    }
                    logger?.log("lastCrossedFilter is same as Current hit Geometry", true, true)
                    return true
                } else {
                    val seqValid = indexOfFilter(lastCrossedFilter) < indexOfFilter(filterForFence(hitFenceBegin))
                    logger?.log("lastCrossedFilter and currentFence sequence check " + seqValid, true, true)
                    return seqValid
                }
            }
        } else {
            // In hit order each child index must be no lower than the one before: 0, 2, 3 passes,
            // 2 then 1 fails, and a fence without a child gives -1 and fails.
            var lastFilterIndex = -1
            val iterator = hitFences.iterator()
            while (iterator.hasNext()) {
                val hitFence = iterator.next()
                logger?.log("Checking Sequence for " + hitFence.name, true, true)
                val currentFilterIndex = indexOfFilter(filterForFence(hitFence))
                if (currentFilterIndex == -1) return false
                if (lastFilterIndex > currentFilterIndex) return false
                lastFilterIndex = currentFilterIndex
            }
            logger?.log("Valid sequence within hitGeometries ", true, true)
            return true
        }
        // Reached only when a single hit's lastCrossedFilter does not have the fence filter type.
        return false
    }

    /**
     * Because of the -1 result, the single-hit comparison always fails when the current fence has
     * no child.
     */
    private fun indexOfFilter(filter: FenceFilter?): Int {
        if (filter == null) return -1
        if (filters.isEmpty()) return -1
        for ((index, element) in filters.toTypedArray().withIndex()) {
            val fenceFilter: FenceFilter = element as FenceFilter
            if (fenceFilter.fence.geometry == filter.fence.geometry) {
                return index
            }
        }
        return -1
    }

    /**
     * Only the four constructor properties are compared, so filters with different crossing state
     * are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SequenceFilter) return false
        if (percentage.compareTo(other.percentage) != 0) return false
        if (timeoutSeconds != other.timeoutSeconds) return false
        if (filters != other.filters) return false
        if (filterType != other.filterType) return false
        return true
    }

    override fun hashCode(): Int {
        return ((percentage.hashCode() * 31 + timeoutSeconds.hashCode()) * 31 + filters.hashCode()) * 31 +
                filterType.hashCode()
    }

    override fun toString(): String {
        return "SequenceFilter(percentage=" + percentage + ", timeOutSeconds=" + timeoutSeconds + ", filters=" +
                filters + ", filterType=" + filterType + ")"
    }
}
