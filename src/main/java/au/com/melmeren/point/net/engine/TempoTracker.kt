/*
 * Tracks one destination at a time by posting tempo notifications. startTracking stores the
 * destination, asks the location updater for fixes and launches a timeout job. Each fix is
 * filtered by accuracy, spacing and age before being posted as an update event. stopTracking
 * reports the reason, posts a stop event, removes location updates, cancels the timeout job and
 * clears the state. trackingState, trackingJob and lastLocationTime are shared by coroutines
 * running on several dispatchers, and a response that TempoUpdateChecker.isTempoNotFound flags
 * ends tracking with the invalid-destination reason.
 */
package au.com.melmeren.point.net.engine

import android.location.Location
import android.os.Build
import au.com.melmeren.point.BDTempoError
import au.com.melmeren.point.TempoAlreadyInProgressError
import au.com.melmeren.point.TempoInvalidDestinationIdError
import au.com.melmeren.point.api.NotificationService
import au.com.melmeren.point.background.CoroutineDispatchers
import au.com.melmeren.point.data.NotificationSender
import au.com.melmeren.point.model.NotificationType
import au.com.melmeren.point.model.RealLocationDetails
import au.com.melmeren.point.model.TempoEventNotification
import au.com.melmeren.point.model.TriggerEvent
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.threeten.bp.Instant
import java.util.UUID
import kotlin.coroutines.CoroutineContext

internal class TempoTracker @JvmOverloads constructor(private val tempoManager: LocationUpdater,
                   private val installRef: UUID,
                   private val projectId: String,
                   private val appData: DeviceAppInfoProvider,
                   private val notificationService: NotificationService,
                   private val logger: Logger2,
                   private val errorReporter: ErrorReporter,
                   private val tempoUpdateIntervalSecs: Long,
                   private val tempoTimeoutPeriodSecs: Long,
                   private val dispatchers: CoroutineDispatchers = CoroutineDispatchers()) : LocationCallback(), CoroutineScope {

    /**
     * While this is not a TrackingDestination, handleLocationChanged and stopTracking return
     * straight away, so a stray fix or a repeated stop does nothing.
     */
    private var trackingState: Destination = Destination.NoDestination

    private var trackingJob: Job? = null

    /**
     * Epoch millis of the last fix turned into an update; only buildLocationUpdate sets it. Its
     * initial 0 lets the first fix pass the spacing check.
     */
    private var lastLocationTime: Long = 0

    /**
     * Integer arithmetic: 30 s gives 30/3*2*1000 = 20000 ms, while 10 s gives 3*2*1000 = 6000 ms
     * rather than 6667.
     */
    private val locationIntervalMillis = (tempoUpdateIntervalSecs / 3 * 2) * 1000

    /**
     * The context holds only a Job and no dispatcher, so a plain launch runs on
     * Dispatchers.Default; the handlers switch dispatchers themselves.
     */
    override val coroutineContext: CoroutineContext = Job()

    override fun onLocationResult(locations: LocationResult) {
        // Bridges the platform callback into suspend handling. A result whose lastLocation is null
        // is dropped.
        launch {
            locations.lastLocation?.let { location ->
                handleLocationChanged(location)
            }
        }
    }

    suspend fun handleLocationChanged(location: Location) {
        withContext(dispatchers.ioDispatcher) {
            val currentState = trackingState as? Destination.TrackingDestination ?: return@withContext

            logger.log("TempoTracker onLocationChanged: $location")

            val createdAtTime = currentState.createdAtMillis
            // Only VALID_LOCATION posts an update and only TEMPO_TRACKING_EXPIRED stops tracking;
            // inaccurate or too-close fixes are ignored.
            when (checkLocation(location, createdAtTime, lastLocationTime, tempoTimeoutPeriodSecs)) {
                LocationValidity.VALID_LOCATION -> {
                    val update = buildLocationUpdate(location, currentState.destinationId)
                    handleTempoEvent(update, currentState)
                }
                LocationValidity.TEMPO_TRACKING_EXPIRED -> {
                    stopTracking(TriggerEvent.TempoStopEvent.StopReason.EXPIRED)
                }
                else -> { }
            }
        }
    }

    /**
     * Checks run in order and the first match wins. Example with startTime 0, lastTime 0, a 600 s
     * timeout, 20000 ms spacing and 50 m accuracy: time 10000 is within the interval, and time
     * 600000 is expired because the test is >=.
     */
    fun checkLocation(location: Location, startTime: Long, lastTime: Long, timeoutPeriodSecs: Long): LocationValidity {
        return when {
            location.accuracy > 100F -> LocationValidity.INACCURATE_LOCATION
            location.time - lastTime < locationIntervalMillis -> LocationValidity.LOCATION_WITHIN_INTERVAL
            location.time - startTime >= timeoutPeriodSecs * 1000 -> LocationValidity.TEMPO_TRACKING_EXPIRED
            else -> LocationValidity.VALID_LOCATION
        }
    }

    fun startTracking(destinationId: String, listener: TempoServiceStatusListener) {
        if(trackingState is Destination.TrackingDestination) {
            listener.onTempoResult(TempoAlreadyInProgressError())
            return
        }

        trackingState = Destination.TrackingDestination(destinationId)

        // Fixes are requested at a quarter of the update interval, for example 30/4 = 7 s. That is
        // more often than the spacing filter lets through.
        tempoManager.requestLocationUpdates(this, tempoUpdateIntervalSecs / 4)

        listener.onTempoResult(null)

        // This job is a backstop for expiry when no fixes arrive. stopTracking cancels it through
        // trackingJob.
        trackingJob = launch(dispatchers.defaultDispatcher) {
            delay(tempoTimeoutPeriodSecs * 1000)
            stopTracking(TriggerEvent.TempoStopEvent.StopReason.EXPIRED)
        }
    }

    suspend fun stopTracking(reason: TriggerEvent.TempoStopEvent.StopReason) {
        withContext(dispatchers.ioDispatcher) {
            val currentState = trackingState as? Destination.TrackingDestination ?: return@withContext

            logger.log("StopTracking: $reason")

            // Errors are reported on the main dispatcher. Stop reasons other than these two report
            // nothing.
            withContext(dispatchers.mainDispatcher) {
                when(reason) {
                    TriggerEvent.TempoStopEvent.StopReason.INVALID_DESTINATION_ID ->
                        errorReporter.onError(TempoInvalidDestinationIdError())
                    TriggerEvent.TempoStopEvent.StopReason.EXPIRED ->
                        errorReporter.onError(BDTempoError("Tempo Expired"))
                    else -> {}
                }
            }

            val update = TriggerEvent.TempoStopEvent(currentState.destinationId, reason, appData.getAppState())

            handleTempoEvent(update, currentState)

            // The qualified this is needed because, inside withContext, plain this is the
            // coroutine scope.
            tempoManager.removeLocationUpdates(this@TempoTracker)

            trackingJob?.cancel()
            // State is cleared last, so the stop event above is still sent with the active
            // destination and trackingId.
            trackingState = Destination.NoDestination
        }
    }

    private suspend fun handleTempoEvent(tempoEvent: TriggerEvent, activeState: Destination.TrackingDestination) {
        val response = NotificationSender.postNotification(
            TempoEventNotification(NotificationType.TEMPO, appData.appInfo, listOf(tempoEvent), installRef,
                appData.deviceInfo, UUID.fromString(projectId), triggerChainId = activeState.trackingId), notificationService, logger)

        // The event type is passed so the not-found check can tell update responses from stop
        // responses.
        if(TempoUpdateChecker.isTempoNotFound(response, tempoEvent.eventType)) {
            stopTracking(TriggerEvent.TempoStopEvent.StopReason.INVALID_DESTINATION_ID)
        }
    }

    private suspend fun buildLocationUpdate(location: Location, destinationId: String): TriggerEvent.TempoUpdateEvent {
        val verticalAccuracy = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            location.verticalAccuracyMeters
        } else {
            // Not supported on older OS versions
            0.0F
        }

        val deviceLocation = RealLocationDetails(
            location.longitude,
            location.latitude,
            location.accuracy,
            Instant.ofEpochMilli(location.time),
            location.altitude,
            verticalAccuracy,
            location.bearing,
            location.speed)

        // This is recorded before posting, so the next fix is spaced from this one even if the
        // post fails.
        lastLocationTime = location.time

        return TriggerEvent.TempoUpdateEvent(destinationId, listOf(deviceLocation), appData.getAppState())
    }
}
