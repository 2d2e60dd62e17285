package au.com.melmeren.point.data

import au.com.melmeren.point.model.TriggerEvent.TempoStopEvent.StopReason
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

// Tell moshi how to encode a stop reason
internal object StopReasonAdapter {

    /**
     * Writes the reason field, which fromJson reads back.
     */
    @ToJson fun toJson(stopReason: StopReason) = stopReason.reason

    /**
     * An unknown reason throws IllegalArgumentException.
     */
    @FromJson fun fromJson(reason: String) = StopReason.values().firstOrNull { it.reason == reason }
        ?: throw IllegalArgumentException("Unknown stop reason: $reason")
}
