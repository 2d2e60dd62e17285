/*
 * Converts DeviceInfo to and from a JSON object with Moshi, using one shared string adapter for
 * all three fields. fromJson records in a bit mask which keys appeared. When any key is missing,
 * it calls DeviceInfo's synthetic defaults constructor by reflection so the data class defaults
 * fill the gaps.
 */
package au.com.melmeren.point.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DeviceInfoJsonAdapter(moshi: Moshi) : JsonAdapter<DeviceInfo>() {
    /**
     * The key order fixes the indexes selectName returns: os is 0, osVersion is 1 and deviceType
     * is 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("os", "osVersion", "deviceType")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(),
        "os"
    )

    @Volatile
    private var constructorRef: Constructor<DeviceInfo>? = null

    override fun toString(): String {
        return buildString(32) {
            append("GeneratedJsonAdapter(").append("DeviceInfo").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): DeviceInfo {
        var os: String? = null
        var osVersion: String? = null
        var deviceType: String? = null
        // Bits 0 to 2 stay set while the matching key is absent; each key that is read clears its
        // bit.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    os = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("os", "os", reader)
                    mask0 = mask0 and -2
                }
                1 -> {
                    osVersion = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("osVersion", "osVersion", reader)
                    mask0 = mask0 and -3
                }
                2 -> {
                    deviceType = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("deviceType", "deviceType", reader)
                    mask0 = mask0 and -5
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -1 and -2 and -3 and -5 gives -8, so this branch runs only when all three keys were
        // read; a JSON null throws earlier instead of falling back to a default.
        if (mask0 == -8) {
            // All parameters with defaults are set, invoke the constructor directly
            @Suppress("UNCHECKED_CAST")
            return DeviceInfo(
                os = os as String,
                osVersion = osVersion as String,
                deviceType = deviceType as String
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<DeviceInfo> =
                this.constructorRef ?:
                    DeviceInfo::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                        .also { this.constructorRef = it }
            // For example, with only os present, mask0 is -1 and -2, which is -2. Bits 1 and 2
            // stay set, so the constructor uses the defaults for osVersion and deviceType, and the
            // trailing null fills the marker parameter.
            return localConstructor.newInstance(
                os,
                osVersion,
                deviceType,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: DeviceInfo?) {
        if (value == null) {
            // Null values are rejected here; wrapping the adapter with nullSafe() is the way to
            // write them.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("os")
        stringAdapter.toJson(writer, value.os)

        writer.name("osVersion")
        stringAdapter.toJson(writer, value.osVersion)

        writer.name("deviceType")
        stringAdapter.toJson(writer, value.deviceType)

        writer.endObject()
    }
}
