/*
 * Loads a beacon_detected row together with the location and app state rows whose
 * corresponding_trigger_id equals its trigger_id, and turns them back into a BeaconDetectedEvent.
 */
package au.com.melmeren.point.data.dbmodel

import androidx.room.Embedded
import androidx.room.Relation
import au.com.melmeren.point.model.TriggerEvent

internal data class BeaconDetectedWithRelationships(
    @Embedded
    val beaconDetectedEntity: BeaconDetectedEntity,
    @Relation(
        parentColumn = "trigger_id",
        entityColumn = "corresponding_trigger_id"
    )
    val locations: List<LocationDetailsEntity>,
    @Relation(
        parentColumn = "trigger_id",
        entityColumn = "corresponding_trigger_id"
    )
    val appStateEntity: AppStateEntity,
) {
    /**
     * Converts each location entity and the app state entity, keeping the list order Room
     * returned.
     */
    fun toBeaconDetectedEvent() = TriggerEvent.BeaconDetectedEvent(
        beaconDetectedEntity.beaconId,
        beaconDetectedEntity.beaconName,
        beaconDetectedEntity.proximity,
        locations.map { it.toRealLocationDetails() },
        appStateEntity.toAppState(),
        beaconDetectedEntity.eventTime,
        beaconDetectedEntity.localEventTime
    )
}
