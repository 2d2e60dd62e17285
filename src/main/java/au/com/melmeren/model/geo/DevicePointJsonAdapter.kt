/*
 * Reads and writes DevicePoint as a JSON object with latitude, longitude and geometryType keys,
 * using Moshi's double and string adapters. fromJson records which keys appeared in a bitmask.
 * When all three appear it calls the primary constructor; otherwise it calls Kotlin's synthetic
 * defaults constructor, found by reflection once and cached, so missing keys take the class
 * defaults. Because the constructor normalizes longitude, a value read back can differ from the
 * JSON, e.g. 370 is read as 10.
 */
package au.com.melmeren.model.geo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DevicePointJsonAdapter(moshi: Moshi) : JsonAdapter<DevicePoint>() {
    private val options: JsonReader.Options = JsonReader.Options.of("latitude","longitude","geometryType")
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType, kotlin.collections.emptySet(), "latitude")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, kotlin.collections.emptySet(), "geometryType")

    /**
     * Volatile so that a constructor cached by one thread is seen by the others; a race only
     * repeats the lookup.
     */
    @Volatile
    private var constructorCache: Constructor<DevicePoint>? = null

    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("DevicePoint").append(')')
    }

    override fun fromJson(reader: JsonReader): DevicePoint {
        // Starts with all bits set. Reading latitude, longitude and geometryType clears bits 0, 1
        // and 2 in turn, and a bit still set tells the defaults constructor to use that
        // parameter's default.
        var mask0 = -1
        var latitude: Double? = 0.0
        var longitude: Double? = 0.0
        var geometryType: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    latitude = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("latitude", "latitude", reader)
                    mask0 = mask0 and -2
                }
                1 -> {
                    longitude = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("longitude", "longitude", reader)
                    mask0 = mask0 and -3
                }
                2 -> {
                    geometryType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("geometryType", "geometryType", reader)
                    mask0 = mask0 and -5
                }
            }
        }
        reader.endObject()
        // -8 means bits 0 to 2 are all cleared. With only latitude present, mask0 is -2 and the
        // reflective path runs.
        if (mask0 == -8) {
            return DevicePoint(latitude!!, longitude!!, geometryType!!)
        }

        val constructorToUse = constructorCache ?: run {
            val newConstructor: Constructor<DevicePoint> = DevicePoint::class.java.getDeclaredConstructor(Double::class.javaPrimitiveType, Double::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            this.constructorCache = newConstructor
            newConstructor
        }
        return constructorToUse.newInstance(latitude, longitude, geometryType, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: DevicePoint?) {
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("latitude")
        doubleAdapter.toJson(writer, value_.latitude)
        writer.name("longitude")
        doubleAdapter.toJson(writer, value_.longitude)
        writer.name("geometryType")
        stringAdapter.toJson(writer, value_.geometryType)
        writer.endObject()
    }
}
