package au.com.melmeren.point.net.engine

import android.content.Context
import au.com.melmeren.point.ConstraintsProvider
import au.com.melmeren.point.api.ApiClientFactory
import au.com.melmeren.point.background.NotificationRetrier
import au.com.melmeren.point.data.NotificationDao
import au.com.melmeren.point.data.NotificationSender
import au.com.melmeren.point.model.PendingEvent
import au.com.melmeren.point.model.TriggerEventNotification

internal class TriggerEngine {

    /**
     * Thin wrappers that fetch pending fence or beacon events from the DAO.
     */
    internal class PendingFenceEventsLoader(
        private val dao: NotificationDao
    ) {
        suspend fun load(): List<PendingEvent.PendingFenceEvent> = dao.getPendingFenceEvents()
    }

    internal class PendingBeaconEventsLoader(
        private val dao: NotificationDao
    ) {
        suspend fun load(): List<PendingEvent.PendingBeaconEvent> = dao.getPendingBeaconEvents()
    }

    internal class PendingEventNotifier(
        private val context: Context,
        private val event: PendingEvent,
        private val triggerEngine: TriggerEngine,
        private val notification: TriggerEventNotification
    ) {
        suspend fun sendNotification() {
            // A stored notification URL takes priority over the configured default.
            val baseUrl = BluedotPrefs.getInstance(context).getNotificationUrl()
                    ?: ConstraintsProvider.getConfigValue("Notification Url",
                            context)

            val client = ApiClientFactory.createNotificationService(baseUrl)
            DebugLog.log("Deleting PendingEvent: " + this.event, context, true, true)
            // The pending event is deleted before submission, so a failed send relies on the retry
            // manager rather than this record.
            triggerEngine.eventsPersistence.deletePendingEvent(event)
            NotificationSender.submitNotification(notification, triggerEngine.eventsPersistence,
                    client, triggerEngine.retryManager, ContextLogger(context))

        }
    }

    private lateinit var retryManager: NotificationRetrier
    private lateinit var eventsPersistence: NotificationDao

    constructor(
        retryManager: NotificationRetrier,
        eventsPersistence: NotificationDao
    ) {
        this.retryManager = retryManager
        this.eventsPersistence = eventsPersistence
    }
}
