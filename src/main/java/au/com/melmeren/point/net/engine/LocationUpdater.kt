package au.com.melmeren.point.net.engine

import com.google.android.gms.location.LocationCallback

/**
 * Class to manage the request and removal of location updates
 */
interface LocationUpdater {
    /**
     * Request location updates based on the [LocationCallback] provided at the (inferred)
     * tempoUpdateIntervalSecs indicated
     */
    fun requestLocationUpdates(locationCallback: LocationCallback, tempoUpdateIntervalSecs: Long)

    /**
     * Removes location updates for the [LocationCallback] provided
     */
    fun removeLocationUpdates(locationCallback: LocationCallback);
}
