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
 * A delivered notification, an expired one and one rejected with a 4xx error other than 429 are
 * deleted. As soon as one attempt fails again, the updated notification is stored and a retry is
 * requested.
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

    // The first failed send stops the loop; later notifications wait for the next retry run.
    notifications.forEach { eventNotification ->
        val expired = eventNotification.triggerEvents
            .map { it.eventTime.toEpochMilli() }
            .maxOrNull()
            ?.let { now - it > 604800000L } // older than 7 days
            ?: true // a notification with no events can't be sent: it is dropped like an expired one

        if (expired) {
            eventsPersistence.deleteEventNotification(eventNotification)
        } else {
            // The copy that is sent carries the new submission time and the bumped retryCount.
            val updatedEventNotification = when (eventNotification) {
                is TriggerEventNotification -> eventNotification.copy(submissionTime = Instant.now(), retryCount = eventNotification.retryCount + 1)
                is LifecycleNotification -> eventNotification.copy(submissionTime = Instant.now(), retryCount = eventNotification.retryCount + 1)
                else -> throw IllegalArgumentException("Invalid notification type")
            }

            val sendResult = NotificationSender.postNotification(updatedEventNotification, notificationService, logger)

            if (sendResult != SendResult.Success && isAccepted(sendResult)) {
                // A network error, 429 or 5xx keeps the copy with retryCount incremented.
                eventsPersistence.updateEventNotification(updatedEventNotification)

                // The server can't take notifications now, so the next retry worker is queued
                return ListenableWorker.Result.retry()
            } else { // delivered, or client error 4xx other than 429
                eventsPersistence.deleteEventNotification(eventNotification)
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
