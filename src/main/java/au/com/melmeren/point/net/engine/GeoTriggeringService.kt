/*
 * Starts and stops geotriggering through a builder-based API that hands the real work to
 * GeoTriggerController. A caller gets a GeoTriggerBuilder from builder(), optionally sets a
 * foreground notification and its id, then calls start, which refuses to start again while
 * ServiceSessionManager reports a running session. Stopping, the running check and the
 * notification id lookup are static helpers that go straight to the controller or the session
 * manager.
 */
package au.com.melmeren.point.net.engine

import android.app.Notification
import android.content.Context
import au.com.melmeren.point.BDGeoTriggerError

class GeoTriggeringService private constructor(builder: GeoTriggerBuilder) {

    private val foregroundNotification: Notification? = builder.notification
    private val notificationId: Int? = builder.notificationId

    class GeoTriggerBuilder internal constructor() {
        var notification: Notification? = null
            private set
        var notificationId: Int? = null
            private set

        fun notification(notification: Notification): GeoTriggerBuilder {
            this.notification = notification
            return this
        }

        fun notificationId(id: Int): GeoTriggerBuilder {
            this.notificationId = id
            return this
        }

        fun start(context: Context, geoTriggeringStatusListener: GeoTriggeringStatusListener) {
            // An already running session is reported to the listener as a BDGeoTriggerError
            // instead of starting a second time.
            if (isRunning()) geoTriggeringStatusListener.onGeoTriggeringResult(BDGeoTriggerError("GeoTriggering already running"))
            else GeoTriggeringService(this).start(context, geoTriggeringStatusListener)
        }
    }

    private fun start(context: Context, geoTriggeringStatusListener: GeoTriggeringStatusListener) =
        GeoTriggerController.getInstance(context).startGeoTriggering(
            notificationId ?: 10001,
            foregroundNotification,
            true,
            geoTriggeringStatusListener
        )

    companion object {
        @JvmStatic
        fun builder() = GeoTriggerBuilder()
        @JvmStatic
        fun foregroundNotificationId(context: Context)=GeoTriggerController.getInstance(context).foregroundNotificationId
        @JvmStatic
        fun isRunning() = ServiceSessionManager.running
        @JvmStatic
        fun stop(context: Context, geoTriggeringStatusListener: GeoTriggeringStatusListener) =
            GeoTriggerController.getInstance(context).stopGeoTriggering(geoTriggeringStatusListener)
    }
}
