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

internal object NotificationSender {

    /**
     * Submits a [message] for delivery.
     *
     * Behaviour:
     * - When [resendStoredNotifications] is false, the notification is sent immediately and is not
     *   persisted.
     * - When [resendStoredNotifications] is true, the notification is persisted before delivery. A
     *   delivered or rejected (4xx other than 429) notification is then deleted from persistence; on a
     *   5xx, 429 or network error it stays stored and [retryScheduler] is scheduled.
     *
     * @param message                    The notification to send.
     * @param notificationDao            Persistence adapter used for durable storage.
     * @param retryScheduler             Retry scheduler, only used when [resendStoredNotifications] is true.
     * @param logger                     Logger for all operational output.
     * @param onComplete                 Optional callback invoked once the submission is done.
     * @param resendStoredNotifications  When true the notification is persisted before sending.
     */
    suspend fun submitNotification(
        message: EventNotification,
        notificationDao: NotificationDao,
        notificationService: NotificationService,
        retryScheduler: NotificationRetrier,
        logger: Logger2,
        onComplete: Procedure? = null,
        resendStoredNotifications: Boolean = true
    ) {
        if (resendStoredNotifications) {
            // Stores the notification before the network call, so a crash or cancellation during
            // sending still leaves a copy in persistence.
            notificationDao.insertEventNotification(message)
            val result = postNotification(message, notificationService, logger)
            // A delivered notification and one the server rejects are both removed; any other failure
            // keeps the stored copy and schedules the retrier.
            if (result is SendResult.Success || !isAccepted(result)) {
                notificationDao.deleteEventNotification(message)
            } else {
                retryScheduler.schedule()
            }
        }
        else {
            // The send result is discarded here, so a failed send without persistence is only logged.
            postNotification(message, notificationService, logger)
        }

        // Runs after both paths, including when sending failed. It does not run if persistence throws,
        // because that exception propagates.
        onComplete?.invoke()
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
    suspend fun postNotification(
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
}
