package au.com.melmeren.point.data

import au.com.melmeren.point.model.TriggerEvent.TempoStopEvent.StopReason
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

// Tell moshi how to encode a stop reason
internal object StopReasonAdapter {

    /**
     * Writes the reason field, while fromJson reads the enum constant name, so both must match for
     * a round trip.
     */
    @ToJson fun toJson(stopReason: StopReason) = stopReason.reason

    /**
     * An unknown name throws IllegalArgumentException.
     */
    @FromJson fun fromJson(reason: String) = StopReason.valueOf(reason)
}
