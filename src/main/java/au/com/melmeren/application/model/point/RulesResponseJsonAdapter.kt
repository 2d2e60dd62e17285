/*
 * Reads and writes a RulesResponse as a JSON object with the keys rulesSet and version, handing
 * each value to the adapter Moshi supplies for RuleSet or Version. fromJson gathers both into
 * nullable locals, skips unknown keys, and builds the object only after the closing brace. toJson
 * writes the same two keys in the same order.
 */
package au.com.melmeren.application.model.point

import au.com.melmeren.ruleEngine.model.rule.RuleSet
import au.com.melmeren.util.Version
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RulesResponseJsonAdapter(moshi: Moshi) : JsonAdapter<RulesResponse>() {
    /**
     * Indices 0 and 1 here are the values the when branches in fromJson match on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("rulesSet", "version")
    private val ruleSetAdapter: JsonAdapter<RuleSet> = moshi.adapter(RuleSet::class.java,
            emptySet(), "rulesSet")

    private val versionAdapter: JsonAdapter<Version> = moshi.adapter(Version::class.java,
            emptySet(), "version")
    override fun toString(): String {
        return "GeneratedJsonAdapter(${"RulesResponse"})"
    }

    /**
     * A JSON null for either key throws at once through Util.unexpectedNull, while a key that
     * never appears throws Util.missingProperty after the object is read; a repeated key keeps the
     * last value.
     */
    override fun fromJson(reader: JsonReader): RulesResponse {
        var rulesSet: RuleSet? = null
        var version: Version? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> rulesSet = ruleSetAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rulesSet",
                        "rulesSet", reader)
                1 -> version = versionAdapter.fromJson(reader) ?: throw Util.unexpectedNull("version",
                        "version", reader)
            }
        }
        reader.endObject()
        return RulesResponse(
                rulesSet = rulesSet ?: throw Util.missingProperty("rulesSet",
                        "rulesSet", reader),
                version = version ?: throw Util.missingProperty("version", "version", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: RulesResponse?) {
        // Null input throws instead of being written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("rulesSet")
        ruleSetAdapter.toJson(writer, value_.rulesSet)
        writer.name("version")
        versionAdapter.toJson(writer, value_.version)
        writer.endObject()
    }
}
