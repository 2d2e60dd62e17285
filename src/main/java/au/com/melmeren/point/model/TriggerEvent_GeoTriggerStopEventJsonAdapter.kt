/*
 * Converts TriggerEvent.GeoTriggerStopEvent to and from a JSON object with the keys
 * applicationState, eventTime and localEventTime, handing each value to an adapter taken from the
 * Moshi instance passed in. fromJson records in a bit mask which fields that have defaults
 * actually arrived. It then calls either the plain constructor or a reflectively found defaults
 * constructor, which it caches after first use. toJson writes the three fields back in a fixed
 * order.
 */
package au.com.melmeren.point.model

import au.com.melmeren.point.net.engine.AppState
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import org.threeten.bp.Instant

internal class TriggerEvent_GeoTriggerStopEventJsonAdapter(moshi: Moshi) : JsonAdapter<TriggerEvent.GeoTriggerStopEvent>() {

    /**
     * selectName returns the position of the matched name in this list, so the order 0, 1, 2 here
     * must match the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("applicationState", "eventTime", "localEventTime")

    private val appStateAdapter: JsonAdapter<AppState> = moshi.adapter(AppState::class.java, emptySet(), "applicationState")

    private val instantAdapter: JsonAdapter<Instant> = moshi.adapter(Instant::class.java, emptySet(), "eventTime")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "localEventTime")

    /**
     * Holds the defaults constructor once found; Volatile makes a lookup done on one thread
     * visible to others, and a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<TriggerEvent.GeoTriggerStopEvent>? = null

    /**
     * Capacity 54 is the exact result length: 21 for the prefix, 32 for the type name and 1 for
     * the closing parenthesis.
     */
    override fun toString() = buildString(54) {
        append("GeneratedJsonAdapter(").append("TriggerEvent.GeoTriggerStopEvent").append(')')
    }

    override fun fromJson(reader: JsonReader): TriggerEvent.GeoTriggerStopEvent {
        var applicationState: AppState? = null
        var eventTime: Instant? = null
        var localEventTime: String? = null
        // All bits start set; reading eventTime clears bit 1 and reading localEventTime clears bit
        // 2, so any bit still set marks a parameter left to its default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // applicationState clears no bit, so when it is absent the object cannot be
                    // built on either path and missingProperty is thrown.
                    applicationState = appStateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("applicationState", "applicationState", reader)
                }
                1 -> {
                    eventTime = instantAdapter.fromJson(reader) ?: throw Util.unexpectedNull("eventTime", "eventTime", reader)
                    mask0 = mask0 and (2.inv())
                }
                2 -> {
                    localEventTime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("localEventTime", "localEventTime", reader)
                    mask0 = mask0 and (4.inv())
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFF9 is -1 with bits 1 and 2 cleared, so this holds only when both eventTime and
        // localEventTime were read; an object with only eventTime leaves mask0 at 0xFFFFFFFD and
        // takes the reflective path.
        return if (mask0 == 0xFFFFFFF9.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            TriggerEvent.GeoTriggerStopEvent(
                    applicationState = applicationState ?: throw Util.missingProperty("applicationState", "applicationState", reader),
                    eventTime = eventTime as Instant,
                    localEventTime = localEventTime as String)
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef ?: TriggerEvent.GeoTriggerStopEvent::class.java.getDeclaredConstructor(AppState::class.java, Instant::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            localConstructor.newInstance(
                    applicationState ?: throw Util.missingProperty("applicationState", "applicationState", reader),
                    eventTime,
                    localEventTime,
                    mask0,
                    null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: TriggerEvent.GeoTriggerStopEvent?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("applicationState")
        appStateAdapter.toJson(writer, value_.applicationState)
        writer.name("eventTime")
        instantAdapter.toJson(writer, value_.eventTime)
        writer.name("localEventTime")
        stringAdapter.toJson(writer, value_.localEventTime)
        writer.endObject()
    }
}
