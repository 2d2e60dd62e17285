package au.com.melmeren.point.net.engine

import android.app.Notification
import android.app.Service
import android.content.Intent
import android.os.IBinder
import au.com.melmeren.point.BDTempoError
import au.com.melmeren.point.ConstraintsProvider

/** Foreground service that keeps Tempo tracking running, showing the notification
 * passed in its start intent.
 */
class TempoTrackingService : Service() {
    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
        SessionLogger.log("TempoTrackingService: onStart ", this, true, true)
        val notification = intent.getParcelableExtra<Notification>("Notification")

        // stopSelf() only requests a stop, so return here rather than reach startForeground with
        // a null notification.
        if(notification == null){
            ConstraintsProvider.broadcastError(BDTempoError("No notification for Tempo service"),this)
            stopSelf()
            return START_NOT_STICKY
        }

        // The ID comes from GeoTriggerController, so it matches foregroundNotificationId().
        startForeground( GeoTriggerController.getInstance(this).getTempoNotificationId(), notification)

        // On restart after being killed, the last intent is redelivered so the notification extra
        // is available again.
        return START_REDELIVER_INTENT
    }

    override fun onTaskRemoved(rootIntent: Intent?) {
        SessionLogger.log("TempoTrackingService: onTaskRemoved ", this, true, true)
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }
}
