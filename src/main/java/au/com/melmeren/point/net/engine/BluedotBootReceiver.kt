package au.com.melmeren.point.net.engine

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * Enabled while geotriggering runs in background mode; after a reboot it starts geotriggering
 * again.
 */
class BluedotBootReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // Any other broadcast that reaches this receiver is ignored, so only a completed boot
        // restarts geotriggering.
        if (intent.action != Intent.ACTION_BOOT_COMPLETED) return
        GeoTriggeringService.builder().start(context.applicationContext, object : GeoTriggeringStatusListener {
            override fun onGeoTriggeringResult(error: BDError?) {
                // A null error means the restart worked and is logged as "started".
                SessionLogger.log("Restart after boot: ${error?.reason ?: "started"}", context, true, true)
            }
        })
    }
}
