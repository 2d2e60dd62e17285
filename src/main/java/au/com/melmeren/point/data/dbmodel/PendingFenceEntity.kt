/*
 * Holds a pending fence event's trigger chain and spatial object as a Room row. Its key is taken
 * from random UUID bits when the object is constructed.
 */
package au.com.melmeren.point.data.dbmodel

import androidx.room.Entity
import androidx.room.PrimaryKey
import au.com.melmeren.model.geo.ISpatialObject
import au.com.melmeren.point.model.PendingEvent
import java.util.UUID

/**
 * The eventId default runs for each construction that leaves it out, so two conversions of the
 * same event get different keys.
 */
@Entity
internal data class PendingFenceEntity(
        val triggerChainId: UUID,
        val spatialObject: ISpatialObject,
        @PrimaryKey
        val eventId: Long = UUID.randomUUID().leastSignificantBits
) {
    /**
     * Copies only the chain id and spatial object and leaves eventId to its random default.
     */
    constructor(event: PendingEvent.PendingFenceEvent)
        : this (
            event.triggerChainId,
            event.spatialObject
    )

}
