/*
 * Converts CalendarDateRange to and from a JSON object with the keys start and interval. While
 * reading, a bit mask records whether interval appeared. If it did, the public constructor is
 * called directly; otherwise a reflected constructor fills in the class's default interval of 1.
 * Writing emits only start and interval, because end is recomputed from them on construction.
 */
package au.com.melmeren.schedule.model.range

import au.com.melmeren.schedule.model.value.CalendarDate
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * JSON mapping for [CalendarDateRange]
 * @see CalendarDateRange
 */
class CalendarDateRangeJsonAdapter(moshi: Moshi) : JsonAdapter<CalendarDateRange>() {
    /**
     * The order sets the indexes: selectName returns 0 for start and 1 for interval, matching the
     * when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("start", "interval")

    private val startAdapter: JsonAdapter<CalendarDate> = moshi.adapter(CalendarDate::class.java, emptySet(), "start")

    private val intValueAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "interval")

    /**
     * Filled on the first read that lacks interval and reused afterwards.
     */
    @Volatile
    private var constructorRef: Constructor<CalendarDateRange>? = null

    override fun fromJson(reader: JsonReader): CalendarDateRange? {
        // All bits start set; reading interval clears bit 1 (value 2), so -1 and the inverse of 2
        // give -3.
        var mask = -1
        var start: CalendarDate? = null
        var interval = 0
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> start = startAdapter.fromJson(reader) ?: throw Util.unexpectedNull("start", "start", reader)
                1 -> {
                    interval = intValueAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("interval", "interval", reader)
                    mask = mask and 2.inv()
                }
                -1 -> {
                    // Unknown keys are skipped with their values, and a repeated key overwrites
                    // the earlier value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"start":…,"interval":3} leaves mask at -3 and takes the direct path, while
        // {"start":…} keeps -1.
        return if (mask == -3) {
            start ?: throw Util.missingProperty("start", "start", reader)
            CalendarDateRange(start, interval)
        } else {
            // The parameters are start, interval, mask and a null marker; because bit 1 is set,
            // the passed 0 is ignored and interval becomes 1, so end equals start.
            with(constructorRef
                    ?: CalendarDateRange::class.java.getDeclaredConstructor(CalendarDate::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                            .also { constructorRef = it }) {
                newInstance(
                        start ?: throw Util.missingProperty("start", "start", reader),
                        interval,
                        mask,
                        null)
            }
        }
    }

    /**
     * A null value throws here; wrapping the adapter with nullSafe writes JSON null instead.
     */
    override fun toJson(writer: JsonWriter, value_: CalendarDateRange?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("start")
        startAdapter.toJson(writer, value_.start)
        writer.name("interval")
        intValueAdapter.toJson(writer, value_.interval)
        writer.endObject()
    }

    override fun toString(): String {
        return StringBuilder(39)
                .append("GeneratedJsonAdapter(")
                .append("CalendarDateRange")
                .append(')')
                .toString()
    }
}
