/*
 * Wraps the fused location client behind LocationUpdater. The caller owns the LocationCallback: it
 * passes the callback in to start updates at an interval and must pass the same one back to stop
 * them.
 */
package au.com.melmeren.point.net.engine

import android.content.Context
import android.os.Looper
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import java.util.concurrent.TimeUnit

/**
 * Fused location updates for Tempo, delivered to the tracker's callback on the main looper.
 */
internal class TempoStorage(context: Context) : LocationUpdater {

    private val client = LocationServices.getFusedLocationProviderClient(context)

    override fun requestLocationUpdates(locationCallback: LocationCallback, tempoUpdateIntervalSecs: Long) {
        // The interval arrives in seconds and is converted for the builder, so 30 becomes 30000
        // ms, requested at high-accuracy priority.
        val request = LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY,
            TimeUnit.SECONDS.toMillis(tempoUpdateIntervalSecs)).build()
        client.requestLocationUpdates(request, locationCallback, Looper.getMainLooper())
    }

    override fun removeLocationUpdates(locationCallback: LocationCallback) {
        client.removeLocationUpdates(locationCallback)
    }
}
