/*
 * Builds lifecycle trigger events from freshly loaded app state. It also sends them as a
 * notification through NotificationSender, which is given the notification DAO, a notification
 * service for the given URL, a retry scheduler and a logger. The JvmName annotation sets the Java
 * class name under which these top-level functions are seen.
 */
@file:JvmName("TriggerEventSender")

package au.com.melmeren.point.net.engine

import android.content.Context
import au.com.melmeren.point.Procedure
import au.com.melmeren.point.api.ApiClientFactory
import au.com.melmeren.point.background.NotificationRetryScheduler
import au.com.melmeren.point.data.NotificationSender
import au.com.melmeren.point.data.RainbowNotificationsDb
import au.com.melmeren.point.model.LifecycleNotification
import au.com.melmeren.point.model.TriggerEvent
import java.util.UUID

/**
 * Builds the [TriggerEvent] of the given type with the current app state.
 */
internal suspend fun getTriggerEvent(context: Context, type: TriggerEvent.Type): TriggerEvent {
    // Delegates to the private builder, so both entry points map types to events the same way.
    val triggerEvent = buildTriggerEvent(context, type)
    return triggerEvent
}

private suspend fun buildTriggerEvent(context: Context, type: TriggerEvent.Type): TriggerEvent {
    // A new provider is created on each call, so app state is loaded again every time.
    val deviceAppInfoProvider = DefaultDeviceAppInfoProvider(context)
    val appState = deviceAppInfoProvider.loadAppState()
    return when(type) {
        TriggerEvent.Type.SDK_INIT -> TriggerEvent.SdkInitEvent(appState)
        TriggerEvent.Type.SDK_RESET -> TriggerEvent.SdkResetEvent(appState)
        TriggerEvent.Type.GEO_TRIGGER_START -> TriggerEvent.GeoTriggerStartEvent(appState)
        TriggerEvent.Type.GEO_TRIGGER_STOP -> TriggerEvent.GeoTriggerStopEvent(appState)

        else -> throw IllegalStateException("Invalid Lifecycle Event type")
    }
}


// Sends a lifecycle notification
internal suspend fun sendLifecycleNotification(
        context: Context,
        type: TriggerEvent.Type,
        installRef: String,
        projectId: UUID,
        notificationUrl: String,
        onComplete: Procedure?
        ) {
    // This provider supplies app and device info; the builder below creates and uses its own
    // instance.
    val deviceAppInfoProvider = DefaultDeviceAppInfoProvider(context)

    // The event is built first, so an unsupported type throws before the database is opened.
    val triggerEvent = buildTriggerEvent(context, type)

    val logger = ContextLogger(context)
    val notificationDao = RainbowNotificationsDb.getDatabase(context).notificationDao()

    // installRef must be a UUID string, otherwise UUID.fromString throws before anything is
    // submitted; the message carries exactly one event.
    val rainbowNotificationMessage = LifecycleNotification(
            appInfo = deviceAppInfoProvider.appInfo,
            triggerEvents = listOf(triggerEvent),
            installRef = UUID.fromString(installRef),
            deviceInfo = deviceAppInfoProvider.deviceInfo,
            projectId = projectId
    )

    // For SDK_RESET, submission skips resending stored notifications; for every other type they
    // are resent.
    val isSdkReset = type == TriggerEvent.Type.SDK_RESET

    return NotificationSender.submitNotification(
            message = rainbowNotificationMessage,
            notificationDao = notificationDao,
            notificationService = ApiClientFactory.createNotificationService(notificationUrl),
            retryScheduler = NotificationRetryScheduler(context),
            logger = logger,
            onComplete = onComplete,
            resendStoredNotifications = !isSdkReset
    )
}
