/*
 * Declares the suspending storage operations for event notifications and pending events, so
 * callers must run them from a coroutine. Pending events are written and deleted through the base
 * PendingEvent type, but they are read back separately by subtype, as fence or beacon events.
 */
package au.com.melmeren.point.data

import au.com.melmeren.point.model.EventNotification
import au.com.melmeren.point.model.LifecycleNotification
import au.com.melmeren.point.model.PendingEvent
import au.com.melmeren.point.model.TriggerEventNotification

internal interface NotificationDao {

    /**
     * Returns lifecycle notifications only; trigger-event notifications come from
     * getTriggerEventNotifications.
     */
    suspend fun getLifecycleNotifications(): List<LifecycleNotification>

    suspend fun insertEventNotification(notification: EventNotification)

    suspend fun deleteEventNotification(notification: EventNotification)

    suspend fun getPendingFenceEvents(): List<PendingEvent.PendingFenceEvent>

    suspend fun getTriggerEventNotifications(): List<TriggerEventNotification>

    suspend fun getPendingBeaconEvents(): List<PendingEvent.PendingBeaconEvent>

    suspend fun insertPendingEvent(event: PendingEvent)

    suspend fun deletePendingEvent(event: PendingEvent)

    suspend fun updateEventNotification(notification: EventNotification)

    /**
     * Removes, at once, every stored notification and pending event with an event older than seven
     * days.
     */
    suspend fun clearPendingEvents()
}
