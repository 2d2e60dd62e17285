/*
 * Reads and writes TriggerEvent.SdkInitEvent as a JSON object with three fields, applicationState,
 * eventTime and localEventTime, using adapters obtained from the supplied Moshi instance. While
 * reading, fromJson clears bits in a mask for each field that has a default and was present. It
 * builds the event directly when all of them arrived, and otherwise through a cached reflective
 * constructor that fills in the defaults. toJson always emits all three fields.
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

internal class TriggerEvent_SdkInitEventJsonAdapter(moshi: Moshi) : JsonAdapter<TriggerEvent.SdkInitEvent>() {

    private val options: JsonReader.Options = JsonReader.Options.of("applicationState", "eventTime", "localEventTime")

    private val appStateAdapter: JsonAdapter<AppState> = moshi.adapter(AppState::class.java, emptySet(), "applicationState")

    private val instantAdapter: JsonAdapter<Instant> = moshi.adapter(Instant::class.java, emptySet(), "eventTime")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "localEventTime")

    @Volatile
    private var constructorRef: Constructor<TriggerEvent.SdkInitEvent>? = null

    /**
     * 47 matches the built string exactly: 21 characters of prefix, 25 of type name and 1 closing
     * parenthesis.
     */
    override fun toString() = buildString(47) {
        append("GeneratedJsonAdapter(").append("TriggerEvent.SdkInitEvent").append(')')
    }

    override fun fromJson(reader: JsonReader): TriggerEvent.SdkInitEvent {
        var applicationState: AppState? = null
        var eventTime: Instant? = null
        var localEventTime: String? = null
        // Starting from -1 sets every bit; only bits 1 and 2 are ever cleared, one each for
        // eventTime and localEventTime.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it
                    reader.skipName()
                    // Keys outside the three options are consumed together with their values, so
                    // extra fields in the input are ignored rather than rejected.
                    reader.skipValue()
                }
                0 -> {
                    applicationState = appStateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("applicationState", "applicationState", reader)
                }
                1 -> {
                    eventTime = instantAdapter.fromJson(reader) ?: throw Util.unexpectedNull("eventTime", "eventTime", reader)
                    mask0 = mask0 and (2.inv())
                }
                2 -> {
                    // An explicit JSON null fails here with unexpectedNull instead of being
                    // treated as absent, so it never falls back to the default.
                    localEventTime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("localEventTime", "localEventTime", reader)
                    mask0 = mask0 and (4.inv())
                }
            }
        }
        reader.endObject()
        // True only when both defaultable fields were read and the mask equals -1 with bits 1 and
        // 2 cleared.
        return if (mask0 == 0xFFFFFFF9.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            TriggerEvent.SdkInitEvent(
                    applicationState = applicationState ?: throw Util.missingProperty("applicationState", "applicationState", reader),
                    eventTime = eventTime as Instant,
                    localEventTime = localEventTime as String)
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef ?: TriggerEvent.SdkInitEvent::class.java.getDeclaredConstructor(AppState::class.java, Instant::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            localConstructor.newInstance(
                    applicationState ?: throw Util.missingProperty("applicationState", "applicationState", reader),
                    eventTime,
                    localEventTime,
                    mask0,
                    null)
        }
    }

    /**
     * A null value is rejected outright; callers that need null output must use nullSafe as the
     * message says.
     */
    override fun toJson(writer: JsonWriter, value_: TriggerEvent.SdkInitEvent?) {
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
