package au.com.melmeren.point.background

import androidx.work.ListenableWorker
import au.com.melmeren.point.api.NotificationService
import au.com.melmeren.point.data.NotificationDao
import au.com.melmeren.point.data.NotificationSender
import au.com.melmeren.point.data.SendResult
import au.com.melmeren.point.model.LifecycleNotification
import au.com.melmeren.point.model.TriggerEventNotification
import au.com.melmeren.point.net.engine.Logger2
import org.threeten.bp.Instant

/**
 * Retries the unsent notifications stored in the DB.
 *
 * Expired notifications and notifications rejected with a 4xx error other than 429 are handed back to
 * [NotificationDao.updateEventNotification]. A delivered notification is deleted. As soon as one attempt
 * fails with a network error, 429 or 5xx, the updated notification is stored and a retry is requested.
 *
 * @return the worker result
 */
internal suspend fun retryPendingNotifications(
    eventsPersistence: NotificationDao,
    notificationService: NotificationService,
    logger: Logger2
): ListenableWorker.Result {
    // One timestamp is taken for the whole batch, so every notification is judged against the same
    // expiry cut-off.
    val now = Instant.now().toEpochMilli()
    val notifications = eventsPersistence.getTriggerEventNotifications() + eventsPersistence.getLifecycleNotifications()

    // Only the first send that fails with a network error, 429 or 5xx stops the loop; later
    // notifications wait for the next retry run.
    notifications.forEach { eventNotification ->
        val expired = eventNotification.triggerEvents
            .map { it.eventTime.toEpochMilli() }
            .maxOrNull()
            ?.let { now - it > 604800000L } // older than 7 days
            ?: error("Notification must contain at least one TriggerEvent")

        // An empty triggerEvents list throws before this point, which aborts the whole run rather
        // than skipping that notification.
        if (expired) {
            eventsPersistence.updateEventNotification(eventNotification)
        } else {
            // The stored original keeps its old timestamp and retryCount; only the copy that is
            // sent carries the bumped values.
            val updatedEventNotification = when (eventNotification) {
                is TriggerEventNotification -> eventNotification.copy(submissionTime = Instant.now(), retryCount = eventNotification.retryCount + 1)
                is LifecycleNotification -> eventNotification.copy(submissionTime = Instant.now(), retryCount = eventNotification.retryCount + 1)
                else -> throw IllegalArgumentException("Invalid notification type")
            }

            val sendResult = NotificationSender.postNotification(updatedEventNotification, notificationService, logger)

            if (sendResult == SendResult.Success) {
                eventsPersistence.deleteEventNotification(eventNotification)
            } else if (isAccepted(sendResult)) {
                // Network errors also count as accepted, so a failed connection still stores the
                // copy with retryCount incremented, in place of the original.
                eventsPersistence.updateEventNotification(updatedEventNotification)

                // The server can't take notifications now, so the next retry worker is queued
                return ListenableWorker.Result.retry()
            } else { // client error 4xx other than 429
                // Rejected notifications are handed back unchanged, without the incremented
                // retryCount.
                eventsPersistence.updateEventNotification(eventNotification)
            }
        }
    }

    // return success if there are no more persisted notifications
    return ListenableWorker.Result.success()
}

/**
 * The HTTP code is matched as text: "500" and "429" are accepted, "404" and "400" are not.
 */
internal fun isAccepted(result: SendResult) = when (result) {
    is SendResult.Success -> true
    is SendResult.NetworkError -> true
    is SendResult.HttpError -> result.let {
        (!it.code.startsWith("4") || it.code.endsWith("29")) // false only for 4xx errors other than 429
    }
}
