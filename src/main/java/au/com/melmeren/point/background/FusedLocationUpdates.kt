/*
 * Starts and stops fused location updates that are delivered to a PendingIntent rather than a
 * callback, while the location sink is handed on to the base handler. configureRequest sends the
 * request, and requestStop removes updates for the same intent.
 */
package au.com.melmeren.point.background

import android.app.PendingIntent
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationRequest
import kotlin.time.Duration.Companion.minutes

internal class FusedLocationUpdates(
    private val client: FusedLocationProviderClient,
    private val backgroundIntent: PendingIntent,
    locationUpdateCallback: LocationSink,
) : LocationUpdateHandler(locationUpdateCallback) {

    override fun configureRequest(locationRequest: LocationRequest.Builder) {
        locationRequest.apply {
            // Lets the provider batch locations and deliver them up to 300000 ms (five minutes)
            // late.
            setMaxUpdateDelayMillis(5.minutes.inWholeMilliseconds)
        }
        client.requestLocationUpdates(locationRequest.build(), backgroundIntent)
    }

    override fun requestStop(onComplete: (() -> Unit)?) {
        // The callback runs once removal finishes, whether it succeeded or failed.
        client.removeLocationUpdates(backgroundIntent)
            .addOnCompleteListener { onComplete?.invoke() }
    }
}
