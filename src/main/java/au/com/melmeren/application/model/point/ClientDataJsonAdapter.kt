/*
 * Converts ClientData to and from a JSON object through Moshi. Each field's value goes through a
 * String, nullable String or Float adapter, all taken from the supplied Moshi once at
 * construction. Reading accepts keys in any order and stores them in nullable locals. ClientData
 * is built only after the object closes, so an absent required key is detected at the end. Writing
 * emits the seven keys in a fixed order.
 */
package au.com.melmeren.application.model.point

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ClientDataJsonAdapter(moshi: Moshi) : JsonAdapter<ClientData>() {
     /**
      * The position of each name here is the index that selectName returns, and that index picks a
      * branch in fromJson. The list and the branches must be reordered together.
      */
     private val options: JsonReader.Options = JsonReader.Options.of("installationRef", "locationMethod", "batteryStatus", "backLightStatus", "deviceType", "osVersion", "speed")
     private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "installationRef")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "backLightStatus")
    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java, emptySet(), "speed")

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "ClientData" + ")"
    }
    override open fun fromJson(reader: JsonReader): ClientData {
        var installationRef: String? = null
        var locationMethod: String? = null
        var batteryStatus: String? = null
        var backLightStatus: String? = null
        var deviceType: String? = null
        var osVersion: String? = null
        var speed: Float? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for any key not in options, so extra keys are tolerated.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue also discards a nested object or array, so an unknown key never
                    // breaks parsing.
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null for a required field throws at once. If a key repeats,
                    // each later value overwrites the earlier one, so the last occurrence wins.
                    installationRef = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("installationRef", "installationRef", reader)
                }
                1 -> {
                    locationMethod = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("locationMethod", "locationMethod", reader)
                }
                2 -> {
                    batteryStatus = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("batteryStatus", "batteryStatus", reader)
                }
                3 -> {
                    // This is the only field that may be null, so an explicit null and an absent
                    // key both end up as null.
                    backLightStatus = nullableStringAdapter.fromJson(reader)
                }
                4 -> {
                    deviceType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deviceType", "deviceType", reader)
                }
                5 -> {
                    osVersion = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("osVersion", "osVersion", reader)
                }
                6 -> {
                    speed = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("speed", "speed", reader)
                }
            }
        }
        reader.endObject()
        // A required local that is still null here means its key never appeared, and
        // missingProperty throws naming that property. For example, an object without "speed"
        // fails even when every other key is present.
        return ClientData(installationRef ?: throw Util.missingProperty("installationRef", "installationRef", reader), locationMethod ?: throw Util.missingProperty("locationMethod", "locationMethod", reader), batteryStatus ?: throw Util.missingProperty("batteryStatus", "batteryStatus", reader), backLightStatus, deviceType ?: throw Util.missingProperty("deviceType", "deviceType", reader), osVersion ?: throw Util.missingProperty("osVersion", "osVersion", reader), speed ?: throw Util.missingProperty("speed", "speed", reader))
    }

     override fun toJson(writer: JsonWriter, value_: ClientData?) {
        // A top-level null is rejected instead of being written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("installationRef")
        stringAdapter.toJson(writer, value_.installationRef)
        writer.name("locationMethod")
        stringAdapter.toJson(writer, value_.locationMethod)
        writer.name("batteryStatus")
        stringAdapter.toJson(writer, value_.batteryStatus)
        writer.name("backLightStatus")
        nullableStringAdapter.toJson(writer, value_.backLightStatus)
        writer.name("deviceType")
        stringAdapter.toJson(writer, value_.deviceType)
        writer.name("osVersion")
        stringAdapter.toJson(writer, value_.osVersion)
        writer.name("speed")
        // speed is written as a JSON number through the Float adapter, mirroring how fromJson
        // reads it.
        floatAdapter.toJson(writer, value_.speed)
        writer.endObject()
    }
}
