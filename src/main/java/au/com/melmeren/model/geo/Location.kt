package au.com.melmeren.model.geo

import java.io.Serializable

/**
 * A position fix: the point, its horizontal accuracy in metres, and the altitude with its
 * accuracy in metres. Every value has a default, so Java gets a no-argument constructor.
 */
open class Location(
    var point: Point = Point(),
    var accuracy: Float = 0f,
    var altitude: Double = 0.0,
    var altitudeAccuracy: Float = 0f
) : Serializable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Location) return false
        // Numbers are compared with compareTo, so NaN equals NaN and 0.0 differs from -0.0, which
        // matches the bit-based hash codes below.
        return point == other.point && accuracy.compareTo(other.accuracy) == 0 &&
                altitude.compareTo(other.altitude) == 0 && altitudeAccuracy.compareTo(other.altitudeAccuracy) == 0
    }

    /**
     * Uses the same four fields as equals, so equal locations always hash alike.
     */
    override fun hashCode(): Int {
        var result = point.hashCode()
        result = 31 * result + accuracy.hashCode()
        result = 31 * result + altitude.hashCode()
        result = 31 * result + altitudeAccuracy.hashCode()
        return result
    }

    override fun toString(): String =
        "Location(point=$point, accuracy=$accuracy, altitude=$altitude, altitudeAccuracy=$altitudeAccuracy)"
}
