/*
 * Connects the fused location client to the LocationUpdateHandler base. configureRequest builds
 * the request it is given and subscribes one callback object. That callback passes each result to
 * the inherited onLocationResult, and requestStop unsubscribes the same object.
 */
package au.com.melmeren.point.background

import android.os.Looper
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult

/**
 * Delivers location updates to a callback on the main looper, while the app or its foreground
 * service is running.
 */
internal class ForegroundLocationUpdates(
    private val client: FusedLocationProviderClient,
    locationUpdateCallback: LocationSink,
) : LocationUpdateHandler(locationUpdateCallback) {

    /**
     * Kept in a field because the client identifies a subscription by its callback, so removal
     * must pass this same instance.
     */
    private val callback = object : LocationCallback() {
        override fun onLocationResult(result: LocationResult) {
            this@ForegroundLocationUpdates.onLocationResult(result)
        }
    }

    override fun configureRequest(locationRequest: LocationRequest.Builder) {
        client.requestLocationUpdates(locationRequest.build(), callback, Looper.getMainLooper())
    }

    /**
     * onComplete runs once the removal task completes, whether it succeeded or failed.
     */
    override fun requestStop(onComplete: (() -> Unit)?) {
        client.removeLocationUpdates(callback)
            .addOnCompleteListener { onComplete?.invoke() }
    }
}
