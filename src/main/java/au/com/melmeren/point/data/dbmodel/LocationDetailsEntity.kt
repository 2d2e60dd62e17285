/*
 * Stores one location fix for a trigger, linked by trigger id, and converts between the
 * LocationDetails interface and the RealLocationDetails model. The row implements LocationDetails
 * itself, so it can be passed wherever that interface is expected.
 */
package au.com.melmeren.point.data.dbmodel

import au.com.melmeren.point.model.LocationDetails
import au.com.melmeren.point.model.RealLocationDetails
import org.threeten.bp.Instant

internal data class LocationDetailsEntity (
    val correspondingTriggerId: Long,
    override val longitude: Double,
    override val latitude: Double,
    override val horizontalAccuracy: Float,
    override val time: Instant,
    override val altitude: Double?,
    override val verticalAccuracy: Float?,
    override val bearing: Float?,
    override val speed: Float?
) : LocationDetails {

    /**
     * Sits outside the primary constructor, so equality and copy ignore it. It stays 0 until
     * assigned after creation.
     */
    var id: Long = 0

    /**
     * Copies every LocationDetails field, and the four nullable ones stay null when the source
     * lacks them.
     */
    constructor(triggerId: Long, location: LocationDetails):
            this(
                triggerId,
                location.longitude,
                location.latitude,
                location.horizontalAccuracy,
                location.time,
                location.altitude,
                location.verticalAccuracy,
                location.bearing,
                location.speed
            )

    /**
     * Returns the same fields without the trigger link or the id.
     */
    fun toRealLocationDetails(): RealLocationDetails {
        return RealLocationDetails(
            longitude,
            latitude,
            horizontalAccuracy,
            time,
            altitude,
            verticalAccuracy,
            bearing,
            speed
        )
    }
}
