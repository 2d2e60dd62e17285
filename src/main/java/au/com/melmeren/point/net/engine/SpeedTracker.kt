package au.com.melmeren.point.net.engine

import android.location.Location

/**
 * Calculated speed based on the previous 2 [Location] updates received.
 */
object SpeedTracker {
    private var previousLocation: Location? = null
    private var latestLocation: Location? = null

    /**
     * Record an incoming location
     */
    @JvmStatic
    fun recordLocation(currentLocation: Location?) {
        // Only the two latest locations are kept. A recorded null makes computeSpeed return NaN
        // until two more non-null locations arrive.
        previousLocation = latestLocation
        latestLocation = currentLocation
    }

    /**
     * Compute our current speed in m/s based on our 2 most recent locations. Also computes a
     * pseudo-accuracy value using the accuracy of both locations if both are available (otherwise
     * defaults to -1.0).
     *
     * @return the [Speed] object comprised of the calculations
     */
    @JvmStatic
    fun computeSpeed(): Speed {
        val current = previousLocation
        val next = latestLocation

        if (current == null || next == null) {
            return Speed(Float.NaN, Float.NaN)
        }

        // time in mills
        val elapsedTime = next.time - current.time

        // distance in metres
        val distanceTravelled = current.distanceTo(next)
        // Metres per millisecond times 1000 gives m/s, e.g. 50 m over 10000 ms gives 5 m/s. Equal
        // timestamps give Infinity, or NaN when the distance is also zero.
        val speed = distanceTravelled * 1000 / elapsedTime

        // pseudo-accuracy, as we have two separate locations
        val accuracy =  if (current.hasAccuracy() && next.hasAccuracy()) 2 * (current.accuracy + next.accuracy) else -1.0f

        // Accuracy is twice the summed accuracies, e.g. 5 m and 10 m give 30. It is -1 when either
        // location lacks one.
        return Speed(
            speed,
            accuracy
        )
    }
}
