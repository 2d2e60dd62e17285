/*
 * A sealed base with two Moshi-serializable data-class variants, each carrying a zone info, a
 * trigger chain UUID and a spatial object. The fence variant adds a list of fence-entered events
 * and the beacon variant adds one beacon-detected event.
 */
package au.com.melmeren.point.model

import au.com.melmeren.model.geo.ISpatialObject
import com.squareup.moshi.JsonClass
import java.util.UUID

internal sealed class PendingEvent(
    open val zoneInfo: NotificationZoneInfo,
    open val triggerChainId: UUID,
    private val spatialObject: ISpatialObject
) {
    /**
     * The annotation has Moshi codegen supply PendingEvent_PendingFenceEventJsonAdapter, which
     * reads and writes these four constructor properties by name.
     */
    @JsonClass(generateAdapter = true)
    data class PendingFenceEvent(
        override val zoneInfo: NotificationZoneInfo,
        override val triggerChainId: UUID,
        val spatialObject: ISpatialObject,
        val fenceEntryEvents: List<TriggerEvent.FenceEnteredEvent>
    ) : PendingEvent(zoneInfo, triggerChainId, spatialObject)
    @JsonClass(generateAdapter = true)
    data class PendingBeaconEvent(
        override val zoneInfo: NotificationZoneInfo,
        override val triggerChainId: UUID,
        val spatialObject: ISpatialObject,
        val beaconDetected: TriggerEvent.BeaconDetectedEvent
    ) : PendingEvent(zoneInfo, triggerChainId, spatialObject)
}
