/*
 * Converts TriggerEvent.FenceEnteredEvent to and from a JSON object with six keys, using one Moshi
 * adapter per field type, each obtained once at construction. fromJson reads keys in any order
 * into local variables and records in a bit mask which of eventTime and localEventTime appeared.
 * It then builds the event through the regular constructor when both were present, or through a
 * cached reflective defaults constructor otherwise. toJson writes all six keys in a fixed order.
 * The only mutable state is the cached constructor.
 */
package au.com.melmeren.point.model

import au.com.melmeren.point.net.engine.AppState
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.UUID
import org.threeten.bp.Instant

internal class `TriggerEvent_FenceEnteredEventJsonAdapter`(moshi: Moshi) : JsonAdapter<TriggerEvent.FenceEnteredEvent>() {
    /**
     * The order of these names fixes the indices that selectName returns in fromJson, so
     * reordering them means renumbering the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("fenceId", "fenceName",
        "locations", "applicationState", "eventTime", "localEventTime")

    private val uUIDAdapter: JsonAdapter<UUID> = moshi.adapter<UUID>(UUID::class.java,
            emptySet(), "fenceId")

    /**
     * Reused for localEventTime as well, since both fields are non-null strings.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "fenceName")

    private val listOfRealLocationDetailsAdapter: JsonAdapter<List<RealLocationDetails>> =
            moshi.adapter<List<RealLocationDetails>>(Types.newParameterizedType(List::class.java,
            RealLocationDetails::class.java), emptySet(), "locations")

    private val appStateAdapter: JsonAdapter<AppState> =
            moshi.adapter<AppState>(AppState::class.java, emptySet(), "applicationState")

    private val instantAdapter: JsonAdapter<Instant> = moshi.adapter<Instant>(Instant::class.java,
            emptySet(), "eventTime")

    @Volatile
    private var constructorRef: Constructor<TriggerEvent.FenceEnteredEvent>? = null

    override fun toString(): String = buildString(52) {
        append("GeneratedJsonAdapter(").append("TriggerEvent.FenceEnteredEvent").append(')')
    }

    override fun fromJson(reader: JsonReader): TriggerEvent.FenceEnteredEvent {
        var fenceId: UUID? = null
        var fenceName: String? = null
        var locations: List<RealLocationDetails>? = null
        var applicationState: AppState? = null
        var eventTime: Instant? = null
        var localEventTime: String? = null
        // Starts with all 32 bits set. Reading eventTime clears bit 4 and reading localEventTime
        // clears bit 5, so a bit still set later means that parameter takes its default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values rather than rejected.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null throws here, while an absent key is only detected
                    // after the loop. If a key repeats, the last value read wins.
                    fenceId = uUIDAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("fenceId", "fenceId", reader)
                }
                1 -> {
                    fenceName = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("fenceName", "fenceName", reader)
                }
                2 -> {
                    locations = listOfRealLocationDetailsAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("locations", "locations", reader)
                }
                3 -> {
                    applicationState = appStateAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("applicationState", "applicationState",
                            reader)
                }
                4 -> {
                    eventTime = instantAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("eventTime", "eventTime", reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    localEventTime = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("localEventTime", "localEventTime", reader)
                    mask0 = mask0 and 0x20.inv()
                }
            }
        }
        reader.endObject()
        // 0xffffffcf is -1 with bits 4 and 5 cleared, meaning both eventTime and localEventTime
        // were read. That is why the casts to Instant and String below cannot fail.
        if (mask0 == 0xffffffcf.toInt()) {
            // All parameters with defaults were set
            return TriggerEvent.FenceEnteredEvent(
                    fenceId = fenceId ?: throw Util.missingProperty("fenceId", "fenceId", reader),
                    fenceName = fenceName ?: throw Util.missingProperty("fenceName", "fenceName",
                        reader),
                    locations = locations ?: throw Util.missingProperty("locations", "locations",
                        reader),
                    applicationState = applicationState ?:
                        throw Util.missingProperty("applicationState", "applicationState", reader),
                    eventTime = eventTime as Instant,
                    localEventTime = localEventTime as String
            )
        }
        // Reflectively invoke the synthetic defaults constructor
        @Suppress("UNCHECKED_CAST")
        val localConstructor: Constructor<TriggerEvent.FenceEnteredEvent> =
                this.constructorRef ?: TriggerEvent.FenceEnteredEvent::class.java.getDeclaredConstructor(UUID::class.java, String::class.java, List::class.java, AppState::class.java, Instant::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // Kotlin's defaults constructor substitutes the default for each parameter whose mask bit
        // is set and ignores the null passed in its place. For example, with eventTime present and
        // localEventTime absent, mask0 is 0xffffffef, so localEventTime gets its default. The four
        // required fields still throw if their keys were missing.
        return localConstructor.newInstance(
            fenceId ?: throw Util.missingProperty("fenceId", "fenceId", reader),
            fenceName ?: throw Util.missingProperty("fenceName", "fenceName", reader),
            locations ?: throw Util.missingProperty("locations", "locations", reader),
            applicationState ?: throw Util.missingProperty("applicationState", "applicationState",
                    reader),
            eventTime,
            localEventTime,
            mask0,
            /* DefaultConstructorMarker */ null
        )
    }

    override fun toJson(writer: JsonWriter, value_: TriggerEvent.FenceEnteredEvent?) {
        if (value_ == null) {
            // Null is rejected outright; callers that need to write null must wrap this adapter
            // with nullSafe.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Every field is written, including the two that have defaults, so the output always holds
        // all six keys in this order.
        writer.name("fenceId")
        uUIDAdapter.toJson(writer, value_.fenceId)
        writer.name("fenceName")
        stringAdapter.toJson(writer, value_.fenceName)
        writer.name("locations")
        listOfRealLocationDetailsAdapter.toJson(writer, value_.locations)
        writer.name("applicationState")
        appStateAdapter.toJson(writer, value_.applicationState)
        writer.name("eventTime")
        instantAdapter.toJson(writer, value_.eventTime)
        writer.name("localEventTime")
        stringAdapter.toJson(writer, value_.localEventTime)
        writer.endObject()
    }
}
