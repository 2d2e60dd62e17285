package au.com.melmeren.point.background

import android.content.Context
import au.com.melmeren.point.model.PendingEvent
import au.com.melmeren.point.model.TriggerEventNotification
import au.com.melmeren.point.net.engine.TriggerEngine

/**
 * The retry scheduler of the checkout engine, which also hands it the exit notifications to send.
 */
internal class DefaultNotificationRetryScheduler(context: Context) : NotificationRetryScheduler(context) {

    /**
     * Deletes the pending event and submits its exit notification, retried by this scheduler.
     */
    suspend fun sendTriggerEvent(notification: TriggerEventNotification, pendingEvent: PendingEvent, context: Context?) {
        // Without a context no engine or notifier can be built, so nothing is sent and the pending
        // event is left in place.
        if (context == null) return
        TriggerEngine.PendingEventNotifier(context, pendingEvent, TriggerEngine.getInstance(context), notification)
            .sendNotification()
    }
}
