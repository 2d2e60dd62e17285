/*
 * Reads and writes TimeOfDay as a JSON object with integer "hour", "minute" and "seconds" members,
 * sharing one Int adapter. fromJson records in a bitmask which members appeared. When all three
 * did, it uses the primary constructor; otherwise it passes the mask to the default-arguments
 * constructor, which is found by reflection on first need and then cached. Both paths run the
 * constructor's modulo reduction, so {"hour":25,"minute":0,"seconds":0} reads back as hour 1.
 */
package au.com.melmeren.schedule.model.value

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class TimeOfDayJsonAdapter(moshi: Moshi) : JsonAdapter<TimeOfDay>() {

    /**
     * selectName returns these indexes, 0 for hour, 1 for minute and 2 for seconds, and the
     * branches below and the mask bits 0x1, 0x2 and 0x4 follow them.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("hour", "minute", "seconds")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "hour")

    /**
     * Written once the lookup succeeds; volatile so a reference stored by one thread is visible to
     * others.
     */
    @Volatile
    private var constructorRef: Constructor<TimeOfDay>? = null

    override fun fromJson(reader: JsonReader): TimeOfDay {
        var hour: Int = 0
        var minute: Int = 0
        var seconds: Int = 0
        // Each cleared bit marks a field that was present in the JSON
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A null value throws instead of using the default, and a repeated name keeps
                    // the last value read.
                    hour = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hour", "hour", reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    minute = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("minute", "minute", reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    seconds = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("seconds", "seconds", reader)
                    mask0 = mask0 and 0x4.inv()
                }
                -1 -> {
                    // Names not in options are dropped together with their values, so unrelated
                    // members do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Equal to ~7 only when every one of the three low bits was cleared.
        if (mask0 == 0x7.inv()) {
            return TimeOfDay(hour, minute, seconds)
        }
        // Missing fields fall back to the constructor defaults
        val localConstructor: Constructor<TimeOfDay> = this.constructorRef
                ?: TimeOfDay::class.java.getDeclaredConstructor(
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
        // Bits still set mean "use the default", so {"hour":8} leaves the mask at ~1 and gives
        // minute 0 and seconds 0.
        return localConstructor.newInstance(hour, minute, seconds, mask0, null)
    }

    override fun toString() = "GeneratedJsonAdapter(${"TimeOfDay"})"

    override fun toJson(writer: JsonWriter, value_: TimeOfDay?) {
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("hour")
        // The values written are the stored, already reduced fields, so output never holds an hour
        // of 24 or more from a non-negative input.
        intAdapter.toJson(writer, value_.hour)
        writer.name("minute")
        intAdapter.toJson(writer, value_.minute)
        writer.name("seconds")
        intAdapter.toJson(writer, value_.seconds)
        writer.endObject()
    }
}
