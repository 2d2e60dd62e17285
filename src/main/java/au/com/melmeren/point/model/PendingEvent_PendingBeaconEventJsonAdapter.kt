/*
 * Converts PendingBeaconEvent to and from a JSON object with four keys. Each value goes to an
 * adapter obtained once from the Moshi instance in the constructor and reused on every call.
 * fromJson accepts the keys in any order, collects them into nullable locals and builds the event
 * only after the object closes. Explicit nulls, missing keys and adapter failures all surface as
 * exceptions. toJson writes the same four keys in a fixed order, so its output reads back through
 * fromJson.
 */
package au.com.melmeren.point.model

import au.com.melmeren.model.geo.ISpatialObject
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.UUID

internal class PendingEvent_PendingBeaconEventJsonAdapter(moshi: Moshi) :
        JsonAdapter<PendingEvent.PendingBeaconEvent>() {
    /**
     * selectName returns the index of a key in this list, 0 to 3, or -1 for any other key. The
     * when branches in fromJson depend on this order, so reordering the names means renumbering
     * the branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("zoneInfo", "triggerChainId",
            "spatialObject", "beaconDetected")
    /**
     * The third argument is the property name Moshi puts in its error message if it cannot find an
     * adapter. Lookup happens here, so a missing adapter fails when this adapter is constructed,
     * not while parsing.
     */
    private val notificationZoneInfoAdapter: JsonAdapter<NotificationZoneInfo> =
            moshi.adapter(NotificationZoneInfo::class.java, emptySet(), "zoneInfo")
    private val uUIDAdapter: JsonAdapter<UUID> = moshi.adapter(UUID::class.java, emptySet(),
            "triggerChainId")
    private val iSpatialObjectAdapter: JsonAdapter<ISpatialObject> =
            moshi.adapter(ISpatialObject::class.java, emptySet(), "spatialObject")
    private val beaconDetectedEventAdapter: JsonAdapter<TriggerEvent.BeaconDetectedEvent> =
            moshi.adapter(TriggerEvent.BeaconDetectedEvent::class.java, emptySet(),
            "beaconDetected")

    /**
     * 53 is the exact length of the result: 21 characters for "GeneratedJsonAdapter(", 31 for the
     * type name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(53) {
            append("GeneratedJsonAdapter(").append("PendingEvent.PendingBeaconEvent").append(')') }

    /**
     * Expects the reader to be positioned at a JSON object and consumes that whole object.
     */
    override fun fromJson(reader: JsonReader): PendingEvent.PendingBeaconEvent {
        reader.beginObject()
        var zoneInfo: NotificationZoneInfo? = null
        var triggerChainId: UUID? = null
        var spatialObject: ISpatialObject? = null
        var beaconDetected: TriggerEvent.BeaconDetectedEvent? = null
        // If a key appears twice, the later value overwrites the earlier one in its local.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null is rejected here with an exception naming the property and
                // the reader's path. A missing key is handled separately after the loop.
                0 -> zoneInfo = notificationZoneInfoAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("zoneInfo", "zoneInfo", reader)
                1 -> triggerChainId = uUIDAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("triggerChainId", "triggerChainId", reader)
                2 -> spatialObject = iSpatialObjectAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("spatialObject", "spatialObject", reader)
                3 -> beaconDetected = beaconDetectedEventAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("beaconDetected", "beaconDetected", reader)
                -1 -> {
                    // Unknown keys are consumed, name and value, so the reader stays aligned on
                    // the next key and extra fields are tolerated.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // The object is closed before the checks below, so a missing key is reported only after
        // the entire object has been read.
        reader.endObject()
        // Each property absent from the input throws a missing-property exception, so all four
        // keys are required.
        return PendingEvent.PendingBeaconEvent(
                zoneInfo = zoneInfo ?: throw Util.missingProperty("zoneInfo", "zoneInfo", reader),
                triggerChainId = triggerChainId ?: throw Util.missingProperty("triggerChainId",
                        "triggerChainId", reader),
                spatialObject = spatialObject ?: throw Util.missingProperty("spatialObject",
                        "spatialObject", reader),
                beaconDetected = beaconDetected ?: throw Util.missingProperty("beaconDetected",
                        "beaconDetected", reader)
        )
    }

    /**
     * Writes a non-null event only; a nullable position needs this adapter wrapped with
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: PendingEvent.PendingBeaconEvent?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are emitted in declaration order, and each value is written by the adapter looked
        // up for it in the constructor.
        writer.beginObject()
        writer.name("zoneInfo")
        notificationZoneInfoAdapter.toJson(writer, value_.zoneInfo)
        writer.name("triggerChainId")
        uUIDAdapter.toJson(writer, value_.triggerChainId)
        writer.name("spatialObject")
        iSpatialObjectAdapter.toJson(writer, value_.spatialObject)
        writer.name("beaconDetected")
        beaconDetectedEventAdapter.toJson(writer, value_.beaconDetected)
        writer.endObject()
    }
}
