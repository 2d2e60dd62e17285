/*
 * Models a closed set of trigger events as data classes annotated for Moshi adapter generation,
 * all sharing an app state, an instant and a local time string. Each subclass passes its own Type
 * constant to the base constructor, so callers never pick eventType themselves. The time fields
 * have defaults: eventTime is the current instant when left out, and localEventTime is then
 * computed from whichever eventTime the call ended up with. Because the class is sealed, a `when`
 * over TriggerEvent can cover every kind without an else branch.
 */
package au.com.melmeren.point.model

import au.com.melmeren.application.model.Proximity
import au.com.melmeren.point.net.engine.AppState
import com.squareup.moshi.JsonClass
import java.util.UUID
import org.threeten.bp.Instant

/**
 * Base class for all events
 */
internal sealed class TriggerEvent(
    val eventType: Type,
    open val applicationState: AppState,
    open val eventTime: Instant,
    open val localEventTime: String) {

    /**
     * Fence entry carries the fence identity plus the location list. Kotlin evaluates the defaults
     * in order, so passing only eventTime still gives a matching localEventTime, while passing
     * both leaves them unchecked against each other.
     */
    @JsonClass(generateAdapter = true)
    data class FenceEnteredEvent(
        val fenceId: UUID,
        val fenceName: String,
        val locations: List<RealLocationDetails>,
        override val applicationState: AppState,
        override val eventTime: Instant = Instant.now(),
        override val localEventTime: String = eventTime.toLocalEventTimeString()
    ) : TriggerEvent(Type.FENCE_ENTERED, applicationState, eventTime, localEventTime)

    /**
     * Unlike the entry event, this records distance, distanceRequired and dwellTime alongside the
     * locations.
     */
    @JsonClass(generateAdapter = true)
    data class FenceExitedEvent(
        val fenceId: UUID,
        val fenceName: String,
        val distance: Double,
        val distanceRequired: Double,
        val dwellTime: Long,
        val locations: List<RealLocationDetails>,
        override val applicationState: AppState,
        override val eventTime: Instant = Instant.now(),
        override val localEventTime: String = eventTime.toLocalEventTimeString()
    ) : TriggerEvent(Type.FENCE_EXITED, applicationState, eventTime, localEventTime)

    /**
     * Beacon detection records a Proximity value where the fence events have a fence id and name.
     */
    @JsonClass(generateAdapter = true)
    data class BeaconDetectedEvent(
        val beaconId: UUID,
        val beaconName: String,
        val proximity: Proximity,
        val locations: List<RealLocationDetails>,
        override val applicationState: AppState,
        override val eventTime: Instant = Instant.now(),
        override val localEventTime: String = eventTime.toLocalEventTimeString()
    ) : TriggerEvent(Type.BEACON_DETECTED, applicationState, eventTime, localEventTime)

    /**
     * Adds dwellTime to the fields of the detection event.
     */
    @JsonClass(generateAdapter = true)
    data class BeaconLostEvent(
        val beaconId: UUID,
        val beaconName: String,
        val proximity: Proximity,
        val dwellTime: Long,
        val locations: List<RealLocationDetails>,
        override val applicationState: AppState,
        override val eventTime: Instant = Instant.now(),
        override val localEventTime: String = eventTime.toLocalEventTimeString()
    ) : TriggerEvent(Type.BEACON_LOST, applicationState, eventTime, localEventTime)

    /**
     * Identified by a String destinationId rather than a UUID, and carries locations.
     */
    @JsonClass(generateAdapter = true)
    data class TempoUpdateEvent(
        val destinationId: String,
        val locations: List<RealLocationDetails>,
        override val applicationState: AppState,
        override val eventTime: Instant = Instant.now(),
        override val localEventTime: String = eventTime.toLocalEventTimeString()
    ) : TriggerEvent(Type.TEMPO_UPDATE, applicationState, eventTime, localEventTime)

    /**
     * Has no location list; the stop is described only by destinationId and a StopReason.
     */
    @JsonClass(generateAdapter = true)
    data class TempoStopEvent(
        val destinationId: String,
        val stopReason: StopReason,
        override val applicationState: AppState,
        override val eventTime: Instant = Instant.now(),
        override val localEventTime: String = eventTime.toLocalEventTimeString()
    ) : TriggerEvent(Type.TEMPO_STOP, applicationState, eventTime, localEventTime) {
        // Each reason keeps its own string instead of using the constant name. STOPPED_BY_APP, for
        // example, maps to a string with different wording, so the two cannot be derived from each
        // other.
        enum class StopReason(val reason: String) {
            INVALID_DESTINATION_ID("invalidDestinationId"),
            STOPPED_BY_APP("stoppedByCustomerApp"),
            EXPIRED("expired"),
            SDK_LOGOUT("sdkLogout")
        }
    }

    /**
     * This and the three classes below carry only the shared base fields and differ by their Type.
     */
    @JsonClass(generateAdapter = true)
    data class SdkInitEvent(
            override val applicationState: AppState,
            override val eventTime: Instant = Instant.now(),
            override val localEventTime: String = eventTime.toLocalEventTimeString()
    ) : TriggerEvent(Type.SDK_INIT, applicationState, eventTime, localEventTime)

    @JsonClass(generateAdapter = true)
    data class SdkResetEvent(
            override val applicationState: AppState,
            override val eventTime: Instant = Instant.now(),
            override val localEventTime: String = eventTime.toLocalEventTimeString()
    ) : TriggerEvent(Type.SDK_RESET, applicationState, eventTime, localEventTime)

    @JsonClass(generateAdapter = true)
    data class GeoTriggerStartEvent(
            override val applicationState: AppState,
            override val eventTime: Instant = Instant.now(),
            override val localEventTime: String = eventTime.toLocalEventTimeString()
    ) : TriggerEvent(Type.GEO_TRIGGER_START, applicationState, eventTime, localEventTime)

    @JsonClass(generateAdapter = true)
    data class GeoTriggerStopEvent(
            override val applicationState: AppState,
            override val eventTime: Instant = Instant.now(),
            override val localEventTime: String = eventTime.toLocalEventTimeString()
    ) : TriggerEvent(Type.GEO_TRIGGER_STOP, applicationState, eventTime, localEventTime)

    /**
     * Every subclass above uses exactly one of these constants. jsonName keeps the camelCase
     * string separate from the constant name, so renaming a constant leaves its string unchanged.
     */
    enum class Type(val jsonName: String) {
        FENCE_ENTERED("fenceEntered"),
        FENCE_EXITED("fenceExited"),
        BEACON_DETECTED("beaconDetected"),
        BEACON_LOST("beaconLost"),
        TEMPO_UPDATE("tempoUpdate"),
        TEMPO_STOP("tempoStop"),
        SDK_INIT("sdkInit"),
        SDK_RESET("sdkReset"),
        GEO_TRIGGER_START("geoTriggerStart"),
        GEO_TRIGGER_STOP("geoTriggerStop")
    }

}
