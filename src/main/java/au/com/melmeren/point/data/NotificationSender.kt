package au.com.melmeren.point.data

import au.com.melmeren.point.Procedure
import au.com.melmeren.point.api.NotificationService
import au.com.melmeren.point.background.NotificationRetrier
import au.com.melmeren.point.background.isAccepted
import au.com.melmeren.point.model.EventNotification
import au.com.melmeren.point.model.LifecycleNotification
import au.com.melmeren.point.model.TempoEventNotification
import au.com.melmeren.point.model.TriggerEventNotification
import au.com.melmeren.point.net.engine.Logger2

/**
 * Submits an [eventNotification] for delivery.
 *
 * Behaviour:
 * - When [isCallback] is false, the notification is sent immediately and is not persisted.
 * - When [isCallback] is true, the notification is persisted before delivery; depending on the
 *   send result it is then either deleted from persistence or [retryManager] is scheduled.
 *
 * @param eventNotification  The notification to send.
 * @param eventsPersistence  Persistence adapter used for durable storage.
 * @param retryManager       Retry scheduler, only used when [isCallback] is true.
 * @param logger             Logger for all operational output.
 * @param callback           Optional callback invoked once the submission is done.
 * @param isCallback         When true the notification is persisted before sending.
 */
internal suspend fun submitNotification(
    eventNotification: EventNotification,
    eventsPersistence: NotificationDao,
    notificationService: NotificationService,
    retryManager: NotificationRetrier,
    logger: Logger2,
    callback: Procedure? = null,
    isCallback: Boolean = true
) {
    if (isCallback) {
        // Stores the notification before the network call, so a crash or cancellation during
        // sending still leaves a copy in persistence.
        eventsPersistence.insertEventNotification(eventNotification)
        val result = postNotification(eventNotification, notificationService, logger)
        // Branches on isAccepted of the send result. The stored copy is removed in one branch, and
        // the retrier is scheduled in the other.
        if (!isAccepted(result)) {
            eventsPersistence.deleteEventNotification(eventNotification)
        } else {
            retryManager.schedule()
        }
    }
    else {
        // The send result is discarded here, so a failed send without persistence is only logged.
        postNotification(eventNotification, notificationService, logger)
    }

    // Runs after both paths, including when sending failed. It does not run if persistence throws,
    // because that exception propagates.
    callback?.invoke()
}

/**
 * Sends a notification immediately without any persistence or retry behaviour.
 *
 * @param eventNotification The notification to deliver.
 * @param logger            Logger for all operational output.
 * @return [SendResult.Success] when the server returns a 2xx response,
 *   [SendResult.HttpError] for any other HTTP status code, or
 *   [SendResult.NetworkError] when sending throws an exception.
 */
internal suspend fun postNotification(
    eventNotification: EventNotification,
    notificationService: NotificationService,
    logger: Logger2
): SendResult {
    // Any exception from the switch or the service call, including the IllegalArgumentException
    // for an unsupported type, becomes NetworkError instead of propagating.
    return try {
        logger.logDebug(
            "Sending notification: $eventNotification"
        )
        // Dispatch is by runtime type. Any other EventNotification subclass throws and is reported
        // as NetworkError.
        val response = when (eventNotification) {
            is LifecycleNotification -> notificationService.sendLifecycleNotification(eventNotification)
            is TriggerEventNotification -> notificationService.sendTriggerNotification(eventNotification)
            is TempoEventNotification -> notificationService.sendTempoNotification(eventNotification)
            else -> throw IllegalArgumentException(
                "Notification type is Invalid for POST ${eventNotification.notificationType}"
            )
        }
        // The status is kept as a string so it can be carried in HttpError. For example, 404
        // becomes "404".
        val code = response.code().toString()
        logger.logDebug(
            "Notification Response: $code SubmissionTime: ${eventNotification.submissionTime}"
        )
        // isSuccessful covers codes 200 to 299. A 3xx or 5xx response yields HttpError with that
        // code.
        if (response.isSuccessful) SendResult.Success else SendResult.HttpError(code)
    } catch (e: Exception) {
        logger.logDebug("Notification network error: $e")
        SendResult.NetworkError
    }
}
