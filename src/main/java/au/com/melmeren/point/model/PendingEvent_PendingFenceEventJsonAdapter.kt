/*
 * Converts PendingFenceEvent to and from a JSON object with four required keys. Nested values go
 * to adapters resolved once from Moshi when this adapter is built. fromJson reads the keys in any
 * order, skips unknown keys and throws on explicit nulls or absent keys. toJson emits the same
 * keys in fixed order, so its output reads back unchanged.
 */
package au.com.melmeren.point.model

import au.com.melmeren.model.geo.ISpatialObject
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.util.UUID

internal class PendingEvent_PendingFenceEventJsonAdapter(moshi: Moshi) :
        JsonAdapter<PendingEvent.PendingFenceEvent>() {
    /**
     * The index of each name here is the number matched in fromJson's when. Unknown names select
     * -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("zoneInfo", "triggerChainId",
            "spatialObject", "fenceEntryEvents")
    private val notificationZoneInfoAdapter: JsonAdapter<NotificationZoneInfo> =
            moshi.adapter(NotificationZoneInfo::class.java, emptySet(), "zoneInfo")
    private val uUIDAdapter: JsonAdapter<UUID> = moshi.adapter(UUID::class.java, emptySet(),
            "triggerChainId")
    private val iSpatialObjectAdapter: JsonAdapter<ISpatialObject> =
            moshi.adapter(ISpatialObject::class.java, emptySet(), "spatialObject")
    /**
     * Types.newParameterizedType builds the List<FenceEnteredEvent> type, so Moshi returns a
     * collection adapter that delegates each element to the FenceEnteredEvent adapter. A generic
     * list can't be named with a plain class literal because of erasure.
     */
    private val listOfFenceEnteredEventAdapter:
            JsonAdapter<List<TriggerEvent.FenceEnteredEvent>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            TriggerEvent.FenceEnteredEvent::class.java), emptySet(), "fenceEntryEvents")

    /**
     * The buffer size equals the result length: 21 characters for the prefix, 30 for the type name
     * and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(52) {
            append("GeneratedJsonAdapter(").append("PendingEvent.PendingFenceEvent").append(')') }

    override fun fromJson(reader: JsonReader): PendingEvent.PendingFenceEvent {
        reader.beginObject()
        var zoneInfo: NotificationZoneInfo? = null
        var triggerChainId: UUID? = null
        var spatialObject: ISpatialObject? = null
        var fenceEntryEvents: List<TriggerEvent.FenceEnteredEvent>? = null
        // Keys may arrive in any order; a repeated key keeps its last value.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> zoneInfo = notificationZoneInfoAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("zoneInfo", "zoneInfo", reader)
                1 -> triggerChainId = uUIDAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("triggerChainId", "triggerChainId", reader)
                2 -> spatialObject = iSpatialObjectAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("spatialObject", "spatialObject", reader)
                // An empty JSON array gives an empty list and passes this check; only an explicit
                // null for the list throws.
                3 -> fenceEntryEvents = listOfFenceEnteredEventAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("fenceEntryEvents", "fenceEntryEvents", reader)
                -1 -> {
                    // Skipping both name and value of an unrecognized key keeps the reader
                    // positioned at the next entry.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // The object is closed before the required-key checks, so these errors follow a full read
        // of the object.
        reader.endObject()
        // Any of the four keys that never appeared throws a missing-property exception naming it.
        return PendingEvent.PendingFenceEvent(
                zoneInfo = zoneInfo ?: throw Util.missingProperty("zoneInfo", "zoneInfo", reader),
                triggerChainId = triggerChainId ?: throw Util.missingProperty("triggerChainId",
                        "triggerChainId", reader),
                spatialObject = spatialObject ?: throw Util.missingProperty("spatialObject",
                        "spatialObject", reader),
                fenceEntryEvents = fenceEntryEvents ?: throw Util.missingProperty(
                        "fenceEntryEvents", "fenceEntryEvents", reader)
        )
    }

    /**
     * A null value is refused outright; callers needing null output must use nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: PendingEvent.PendingFenceEvent?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in constructor order; the list is written through the
        // element-delegating list adapter.
        writer.beginObject()
        writer.name("zoneInfo")
        notificationZoneInfoAdapter.toJson(writer, value_.zoneInfo)
        writer.name("triggerChainId")
        uUIDAdapter.toJson(writer, value_.triggerChainId)
        writer.name("spatialObject")
        iSpatialObjectAdapter.toJson(writer, value_.spatialObject)
        writer.name("fenceEntryEvents")
        listOfFenceEnteredEventAdapter.toJson(writer, value_.fenceEntryEvents)
        writer.endObject()
    }
}
