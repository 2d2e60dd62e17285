/*
 * Filter that passes when a set of beacon readings holds its beacon close enough. Evaluation scans
 * each reading, matches it by beacon equality, and compares proximity ordinals against the
 * filter's threshold. The filter also exposes its beacon as its spatial object.
 */
package au.com.melmeren.application.model.filter.impl

import android.content.Context

import au.com.melmeren.application.model.Proximity
import au.com.melmeren.application.model.filter.CriterionKeys
import au.com.melmeren.application.model.indoor.Beacon
import au.com.melmeren.application.model.indoor.BeaconSensorReading
import au.com.melmeren.model.geo.ISpatialObject
import au.com.melmeren.ruleEngine.model.filter.CriterionFilter
import au.com.melmeren.ruleEngine.model.filter.Filter
import au.com.melmeren.ruleEngine.model.filter.SpatialObjectProvider
import au.com.melmeren.util.id.UuidGenerator

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BeaconFilter(
        val state: String = "ACTIVE",
        val beacon: Beacon,
        val proximity: Proximity = Proximity.Unknown,
        val filterName: String = "",
        override val id: String = UuidGenerator().generateId(),
        override val filterType: String = Filter.FilterType.BEACON.jsonName,
        override val criterionProviderKey: String = CriterionKeys.Beacons.toString(),
        override val spatialObject: ISpatialObject = beacon
): CriterionFilter<Set<BeaconSensorReading>>(id, filterName, filterType, criterionProviderKey), SpatialObjectProvider, Comparable<Filter>             {
    /**
     * Beacon filters compare by beacon id and fence filters by fence id; any other filter type
     * compares as equal.
     */
    override fun compareTo(other: Filter): Int {
        return when(other) {
            is BeaconFilter -> this.beacon.id.compareTo(other.beacon.id)
            is FenceFilter -> this.beacon.id.compareTo(other.fence.id)
            else -> 0
        }
    }

    override fun evaluateInternal(c: Context?, criterion: Set<BeaconSensorReading>): Boolean {
        for(scannedBeaconInfo in criterion) {
            if(scannedBeaconInfo.beacon == beacon) {
                // A matching reading with no proximity passes whatever the threshold.
                scannedBeaconInfo.proximity?: return true
                // A lower ordinal means closer: with threshold Near (2), Immediate (1) passes and
                // Far (3) fails; the default Unknown (0) passes only Unknown readings.
                if(scannedBeaconInfo.proximity!!.ordinal <= proximity.ordinal) return true
            }
        }
        // An empty set, or one with no matching reading in range, yields false.
        return false
    }
}
