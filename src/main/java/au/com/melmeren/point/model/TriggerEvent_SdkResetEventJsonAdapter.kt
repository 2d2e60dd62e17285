/*
 * Maps TriggerEvent.SdkResetEvent to and from a JSON object keyed by applicationState, eventTime
 * and localEventTime, each value handled by an adapter obtained from Moshi at construction.
 * fromJson skips unknown keys, rejects explicit nulls and tracks present defaultable fields in a
 * bit mask. That mask decides between a direct constructor call and the reflective defaults
 * constructor, which is looked up once and kept in a volatile field. toJson writes the fields back
 * in the same key order.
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

internal class TriggerEvent_SdkResetEventJsonAdapter(moshi: Moshi) : JsonAdapter<TriggerEvent.SdkResetEvent>() {

    /**
     * The list order fixes the indices that selectName returns, and those indices select the when
     * branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("applicationState", "eventTime", "localEventTime")

    private val appStateAdapter: JsonAdapter<AppState> = moshi.adapter(AppState::class.java, emptySet(), "applicationState")

    private val instantAdapter: JsonAdapter<Instant> = moshi.adapter(Instant::class.java, emptySet(), "eventTime")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "localEventTime")

    @Volatile
    private var constructorRef: Constructor<TriggerEvent.SdkResetEvent>? = null

    /**
     * 48 is the exact length of the result: a 21-character prefix, the 26-character type name and
     * the closing parenthesis.
     */
    override fun toString() = buildString(48) {
        append("GeneratedJsonAdapter(").append("TriggerEvent.SdkResetEvent").append(')')
    }

    override fun fromJson(reader: JsonReader): TriggerEvent.SdkResetEvent {
        var applicationState: AppState? = null
        var eventTime: Instant? = null
        var localEventTime: String? = null
        // Bit 1 stands for eventTime and bit 2 for localEventTime; a bit still set after the loop
        // means that field was missing and takes its default.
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
                    // A JSON null is rejected with unexpectedNull, so only a missing key, not a
                    // null value, leads to missingProperty below.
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
        // Reading both defaultable fields turns -1 into 0xFFFFFFF9, for example -1 and not 2 and
        // not 4; missing localEventTime alone gives 0xFFFFFFFB and goes to the reflective branch.
        return if (mask0 == 0xFFFFFFF9.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            TriggerEvent.SdkResetEvent(
                    applicationState = applicationState ?: throw Util.missingProperty("applicationState", "applicationState", reader),
                    eventTime = eventTime as Instant,
                    localEventTime = localEventTime as String)
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef ?: TriggerEvent.SdkResetEvent::class.java.getDeclaredConstructor(AppState::class.java, Instant::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The mask is passed unchanged so the constructor can see which arguments are
            // placeholders, and the trailing null fills the marker parameter.
            localConstructor.newInstance(
                    applicationState ?: throw Util.missingProperty("applicationState", "applicationState", reader),
                    eventTime,
                    localEventTime,
                    mask0,
                    null)
        }
    }

    /**
     * Writing needs a non-null value; output always has the three keys in the order
     * applicationState, eventTime, localEventTime.
     */
    override fun toJson(writer: JsonWriter, value_: TriggerEvent.SdkResetEvent?) {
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
