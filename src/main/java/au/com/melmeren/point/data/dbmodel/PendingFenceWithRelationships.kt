/*
 * Groups a pending fence row and its embedded zone info with every fence entry whose
 * correspondingNotificationId matches rowId.
 */
package au.com.melmeren.point.data.dbmodel

import androidx.room.Embedded
import androidx.room.Relation

/**
 * fenceEntryEvents is a list and may be empty when no entry rows match.
 */
internal data class PendingFenceWithRelationships(
    @Embedded
    val pendingFenceEntity: PendingFenceEntity,

    @Embedded
    val zoneInfo: ZoneInfoEntity,

    @Relation(
        entity = FenceEnteredEntity::class,
        parentColumn = "rowId",
        entityColumn = "correspondingNotificationId"
    )
    val fenceEntryEvents: List<FenceEnteredWithRelationships>
)
