/*
 * Handles location update broadcasts. It drops intents with any other action, makes sure a
 * ServiceSessionManager session is running, then hands the extracted LocationResult to
 * GeoTriggerManager.
 */
package au.com.melmeren.point.net.engine

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.google.android.gms.location.LocationResult

/**
 * Receives location update broadcasts and dispatches the contained location results
 * to the appropriate processor.
 */
class LocationUpdatesReceiver : BroadcastReceiver() {

    companion object {
        const val ACTION_PROCESS_UPDATES = "au.com.melmeren.point.net.engine.PROCESS_UPDATES"
    }

    override fun onReceive(context: Context, intent: Intent) {

        if (ACTION_PROCESS_UPDATES != intent.action) {
            return
        }

        // The session is started and marked enabled before the result is read, so it starts even
        // when the intent carries no LocationResult.
        if (!ServiceSessionManager.running) {
            ServiceSessionManager.getInstance(context.applicationContext).startSession()
            ServiceSessionManager.enabled = true
        }

        val locationResult = LocationResult.extractResult(intent) ?: return
        GeoTriggerManager.getInstance(context.applicationContext).handleLocationResult(locationResult)
    }
}
