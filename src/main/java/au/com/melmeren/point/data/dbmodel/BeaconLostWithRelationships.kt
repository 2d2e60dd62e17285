/*
 * Groups a beacon_lost row, embedded column by column, with the location rows and app state row
 * matched on trigger_id equal to corresponding_trigger_id.
 */
package au.com.melmeren.point.data.dbmodel

import androidx.room.Embedded
import androidx.room.Relation

internal data class BeaconLostWithRelationships(
    @Embedded
    val beaconLostEntity: BeaconLostEntity,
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
)
