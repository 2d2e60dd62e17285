/*
 * Converts a Version to and from a JSON object with integer fields major, minor and revision.
 * fromJson collects the three values into nullable locals while reading keys in any order, then
 * builds the Version only after the object is closed. toJson writes the fields in a fixed order. A
 * single Int adapter handles all three fields.
 */
package au.com.melmeren.util

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class VersionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Version>() {
    /**
     * The index order here matches the when branches below: 0 is major, 1 is minor, 2 is revision.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("major", "minor", "revision")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "major")

    override fun fromJson(reader: JsonReader): Version {
        var major: Int? = null
        var minor: Int? = null
        var revision: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails immediately, and a repeated key overwrites the
                // earlier value.
                0 -> major = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("major",
                        "major", reader)
                1 -> minor = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("minor",
                        "minor", reader)
                2 -> revision = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("revision",
                        "revision", reader)
                -1 -> {
                    // Unknown keys, for which selectName returns -1, are skipped with their
                    // values, so in {"major":1,"build":7} build is ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared throws here, so {"major":1,"minor":2} fails on revision.
        return Version(major ?: throw Util.missingProperty("major", "major", reader),
                minor ?: throw Util.missingProperty("minor", "minor", reader),
                revision ?: throw Util.missingProperty("revision", "revision", reader))
    }

    /**
     * 29 is the exact length of GeneratedJsonAdapter(Version), which is 21 + 7 + 1 characters.
     */
    override fun toString(): String = StringBuilder(29)
            .append("GeneratedJsonAdapter(").append("Version").append(')')
            .toString()

    override fun toJson(writer: JsonWriter, value_: Version?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("major")
        intAdapter.toJson(writer, value_.major)
        writer.name("minor")
        intAdapter.toJson(writer, value_.minor)
        writer.name("revision")
        intAdapter.toJson(writer, value_.revision)
        writer.endObject()
    }
}
