/*
 * Converts a URLAction to and from a JSON object with "url" and "actionType" string members,
 * reading them by name through one options table and one shared String adapter. Reading accepts
 * members in any order and skips unknown ones, while writing always emits both members.
 */
package au.com.melmeren.ruleEngine.model.action

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/** [JsonAdapter] implementation for [URLAction].
 */
class URLActionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<URLAction>() {

    /**
     * selectName returns an index into this list, so branch 0 in fromJson is "url" and branch 1 is
     * "actionType"; the two must change together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("url", "actionType")

    private val stringAdapter: JsonAdapter<String> = moshi
        .adapter(String::class.java, emptySet(), "url")

    override fun toString(): String = "GeneratedJsonAdapter(URLAction)"

    override fun fromJson(reader: JsonReader): URLAction {
        reader.beginObject()
        var url: String? = null
        var actionType: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader)
                1 -> actionType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("actionType", "actionType", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // "url" is required, but a missing "actionType" falls back to the one-argument URLAction
        // constructor; a member present with JSON null has already failed at its read.
        url ?: throw Util.missingProperty("url", "url", reader)
        return if(actionType == null) URLAction(url) else URLAction(url, actionType)
    }

    override fun toJson(writer: JsonWriter, value: URLAction?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("url")
        stringAdapter.toJson(writer, value.url)
        writer.name("actionType")
        stringAdapter.toJson(writer, value.actionType)
        writer.endObject()
    }

}
