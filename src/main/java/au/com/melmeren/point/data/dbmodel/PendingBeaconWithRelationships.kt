/*
 * Groups a pending beacon row and its embedded zone info with one related beacon detection, which
 * Room resolves by matching correspondingNotificationId against rowId.
 */
package au.com.melmeren.point.data.dbmodel

import androidx.room.Embedded
import androidx.room.Relation

/**
 * Holds a single related object rather than a list, unlike the fence version.
 */
internal data class PendingBeaconWithRelationships(
    @Embedded
    val pendingBeaconEntity: PendingBeaconEntity,

    @Embedded
    val zoneInfo: ZoneInfoEntity,

    @Relation(
        entity = BeaconDetectedEntity::class,
        parentColumn = "rowId",
        entityColumn = "correspondingNotificationId"
    )
    val beaconDetectedWithRelationships: BeaconDetectedWithRelationships
)
