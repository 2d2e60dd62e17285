/*
 * Holds a pending beacon event's trigger chain and spatial object as a Room row. Its key is
 * produced in Kotlin when the object is built, not by Room.
 */
package au.com.melmeren.point.data.dbmodel

import androidx.room.Entity
import androidx.room.PrimaryKey
import au.com.melmeren.model.geo.ISpatialObject
import au.com.melmeren.point.model.PendingEvent
import java.util.UUID

/**
 * The eventId default takes the low 64 bits of a fresh random UUID each time the constructor runs
 * without an explicit id.
 */
@Entity
internal data class PendingBeaconEntity(
    val triggerChainId: UUID,
    val spatialObject: ISpatialObject,
    @PrimaryKey val eventId: Long = UUID.randomUUID().leastSignificantBits
) {

    /**
     * eventId is omitted, so every conversion from a PendingBeaconEvent gets a new random key.
     */
    constructor(event: PendingEvent.PendingBeaconEvent)
        : this (
            event.triggerChainId,
            event.spatialObject
    )
}
