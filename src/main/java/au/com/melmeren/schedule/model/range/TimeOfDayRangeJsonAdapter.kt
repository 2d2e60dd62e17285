/*
 * Converts TimeOfDayRange to and from a JSON object holding start and an interval in seconds. A
 * bit mask records whether interval was read. If it was, the public constructor is called
 * directly; otherwise a cached reflected constructor applies the default interval of 0.0, which
 * makes end equal to start. toJson writes only start and interval, because end is rebuilt from
 * them.
 */
package au.com.melmeren.schedule.model.range

import au.com.melmeren.schedule.model.value.TimeOfDay
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * JSON mapping for [TimeOfDayRange]
 * @see TimeOfDayRange
 */
class TimeOfDayRangeJsonAdapter(moshi: Moshi) : JsonAdapter<TimeOfDayRange>() {
    private val options: JsonReader.Options = JsonReader.Options.of("start", "interval")

    private val startAdapter: JsonAdapter<TimeOfDay> = moshi.adapter(TimeOfDay::class.java, emptySet(), "start")

    private val intervalAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType, emptySet(), "interval")

    /**
     * Looked up on the first read without interval and reused afterwards.
     */
    @Volatile
    private var constructorRef: Constructor<TimeOfDayRange>? = null

    override fun fromJson(reader: JsonReader): TimeOfDayRange? {
        // Bit 1 (value 2) is cleared once interval is read, turning -1 into -3.
        var mask = -1
        var start: TimeOfDay? = null
        // When bit 1 of mask is still set, the reflected constructor ignores this 0.0 and applies
        // the class default.
        var interval = 0.0
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> start = startAdapter.fromJson(reader) ?: throw Util.unexpectedNull("start", "start", reader)
                1 ->  {
                    interval =
                            intervalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("interval", "interval", reader)
                    mask = mask and 2.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // For example, {"start":…,"interval":90.0} gives mask -3 and a direct call, while
        // {"start":…} keeps -1 and takes the reflected path.
        return if (mask == -3) {
            start ?: throw Util.missingProperty("start", "start", reader)
            TimeOfDayRange(start, interval)
        } else {
            // The parameters are start, the double interval, the int mask and a null marker.
            with(constructorRef
                    ?: TimeOfDayRange::class.java.getDeclaredConstructor(TimeOfDay::class.java, Double::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                            .also { constructorRef = it }) {
                newInstance(start ?: throw Util.missingProperty("start", "start", reader), interval, mask, null)
            }
        }
    }

    /**
     * Null throws; nullSafe is needed to write JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: TimeOfDayRange?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("start")
        startAdapter.toJson(writer, value_.start)
        writer.name("interval")
        intervalAdapter.toJson(writer, value_.interval)
        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 36 is the exact length of "GeneratedJsonAdapter(TimeOfDayRange)": 21 + 14 + 1.
        return StringBuilder(36)
                .append("GeneratedJsonAdapter(")
                .append("TimeOfDayRange")
                .append(')')
                .toString()
    }
}
