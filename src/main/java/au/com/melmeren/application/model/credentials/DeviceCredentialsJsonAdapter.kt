/*
 * Converts DeviceCredentials to and from JSON objects with the keys apiKey and platformName.
 * Reading matches each name against a prebuilt options table, fills nullable locals, and builds
 * the object only when both keys were seen. Writing emits both keys in a fixed order through one
 * shared String adapter.
 */
package au.com.melmeren.application.model.credentials

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DeviceCredentialsJsonAdapter(moshi: Moshi) : JsonAdapter<DeviceCredentials>() {

    /**
     * The position in this table is what selectName returns: 0 for apiKey, 1 for platformName, and
     * -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("apiKey", "platformName")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "apiKey")

    override fun toString(): String = buildString(39) {
            append("GeneratedJsonAdapter(").append("DeviceCredentials").append(')')
        }

    override fun fromJson(reader: JsonReader): DeviceCredentials {
        var apiKey: String? = null
        var platformName: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated key overwrites the earlier value, and an explicit JSON null fails at
                // once instead of being stored.
                0 -> apiKey = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("apiKey", "apiKey", reader)
                1 -> platformName = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("platformName", "platformName", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absent keys are detected only here, after the whole object has been consumed, and raise
        // a missing-property error.
        return DeviceCredentials(
            apiKey = apiKey ?: throw Util.missingProperty("apiKey", "apiKey", reader),
            platformName = platformName ?: throw Util.missingProperty("platformName", "platformName", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: DeviceCredentials?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("apiKey")
        stringAdapter.toJson(writer, value_.apiKey)
        writer.name("platformName")
        stringAdapter.toJson(writer, value_.platformName)
        writer.endObject()
    }
}
