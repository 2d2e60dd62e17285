/*
 * Converts DateRange to and from a JSON object with the keys start and interval. Both keys are
 * required because DateRange has no default for either. fromJson accepts the keys in any order
 * before constructing the range, and toJson writes only those two fields, leaving out the end date
 * that DateRange computes from them.
 */
package au.com.melmeren.schedule.model.range

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Date

/**
 * JSON mapping [DateRange]
 * @see DateRange
 */
class DateRangeJsonAdapter(moshi: Moshi) : JsonAdapter<DateRange>() {
    private val options: JsonReader.Options = JsonReader.Options.of("start", "interval")

    private val startAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(), "start")

    private val intervalAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType, emptySet(), "interval")

    /**
     * The result is never null: a JSON null for either field throws through unexpectedNull, and an
     * absent field throws through missingProperty.
     */
    override fun fromJson(reader: JsonReader): DateRange {
        var start: Date? = null
        // Kept nullable so that a missing interval is reported as missing instead of silently
        // becoming 0.0.
        var interval: Double? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> start = startAdapter.fromJson(reader) ?: throw Util.unexpectedNull("start", "start", reader)
                1 -> interval = intervalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("interval", "interval", reader)
                -1 -> {
                    // Unknown keys are skipped with their values; a repeated key keeps its last
                    // value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return DateRange(
                start ?: throw Util.missingProperty("start", "start", reader),
                interval ?: throw Util.missingProperty("interval", "interval", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: DateRange?) {
        // Null throws instead of writing JSON null; wrap the adapter with nullSafe for nullable
        // values.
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
        return StringBuilder(31)
                .append("GeneratedJsonAdapter(")
                .append("DateRange")
                .append(')')
                .toString()
    }
}
