/*
 * Converts CalendarDate to and from a JSON object with integer "day", "month" and "year" members,
 * and reads and writes all three through one shared Int adapter. Reading collects the values
 * together with a bitmask of which members appeared. When all three are present it calls the
 * ordinary constructor; otherwise it looks up the default-arguments constructor by reflection,
 * caches it, and lets it fill the gaps. Writing always emits all three members in that fixed
 * order.
 */
package au.com.melmeren.schedule.model.value

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class CalendarDateJsonAdapter(moshi: Moshi) : JsonAdapter<CalendarDate>() {

    /**
     * selectName returns these indexes, 0 for day, 1 for month and 2 for year, and the when
     * branches and mask bits below depend on that order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("day", "month", "year")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "day")

    /**
     * Stored after the first reflective lookup so later partial reads skip it; volatile so other
     * threads see the stored reference.
     */
    @Volatile
    private var constructorRef: Constructor<CalendarDate>? = null

    override fun fromJson(reader: JsonReader): CalendarDate {
        var day: Int = 0
        var month: Int = 0
        var year: Int = 0
        // Each cleared bit marks a field that was present in the JSON
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null throws here rather than falling back to a default, and a
                    // repeated key overwrites the earlier value.
                    day = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("day", "day", reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    month = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("month", "month", reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    year = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("year", "year", reader)
                    mask0 = mask0 and 0x4.inv()
                }
                -1 -> {
                    // Unknown members are skipped, so extra fields in the payload do not fail
                    // parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The mask equals ~7 only when bits 0 to 2 were all cleared, that is, when all three
        // members were read.
        if (mask0 == 0x7.inv()) {
            return CalendarDate(day, month, year)
        }
        // Missing fields fall back to the constructor defaults
        val localConstructor: Constructor<CalendarDate> = this.constructorRef
                ?: CalendarDate::class.java.getDeclaredConstructor(
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
        // Each bit still set tells this constructor to use that parameter's default; e.g.
        // {"day":10} leaves the mask at ~1, so month becomes 2 and year becomes 1.
        return localConstructor.newInstance(day, month, year, mask0, null)
    }

    override fun toString() = "GeneratedJsonAdapter(${"CalendarDate"})"

    override fun toJson(writer: JsonWriter, value_: CalendarDate?) {
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("day")
        intAdapter.toJson(writer, value_.day)
        writer.name("month")
        intAdapter.toJson(writer, value_.month)
        writer.name("year")
        intAdapter.toJson(writer, value_.year)
        writer.endObject()
    }
}
