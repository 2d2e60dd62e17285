/*
 * Converts TempoConfig to and from a two-key JSON object. fromJson records in a bitmask which keys
 * it read. If both were read it calls the constructor directly; otherwise it calls the cached
 * synthetic defaults constructor so that missing keys take TempoConfig's defaults. toJson always
 * writes both keys.
 */
package au.com.melmeren.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TempoConfigJsonAdapter(moshi: Moshi) : JsonAdapter<TempoConfig>() {
    private val options: JsonReader.Options = JsonReader.Options.of("tempoTimeoutPeriod",
        "tempoUpdateInterval")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "tempoTimeoutPeriod")

    @Volatile
    private var constructorRef: Constructor<TempoConfig>? = null

    override fun fromJson(reader: JsonReader): TempoConfig {
        var tempoTimeoutPeriod: Int? = 0
        var tempoUpdateInterval: Int? = 0
        // Bit 0 tracks tempoTimeoutPeriod and bit 1 tracks tempoUpdateInterval. A set bit means
        // that key has not been read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    tempoTimeoutPeriod = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tempoTimeoutPeriod", "tempoTimeoutPeriod", reader)
                    mask0 = mask0 and (1 shl 0).inv()
                }
                1 -> {
                    tempoUpdateInterval = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tempoUpdateInterval", "tempoUpdateInterval", reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }
            }
        }
        reader.endObject()
        // -4 is -1 with bits 0 and 1 cleared, so both keys were read. With only
        // tempoUpdateInterval present the mask is -2, so the reflective path runs and
        // tempoTimeoutPeriod becomes 1800.
        return if (mask0 == -4) {
            // All parameters with defaults are set, invoke the constructor directly
            TempoConfig(tempoTimeoutPeriod!!, tempoUpdateInterval!!)
        } else {
            // Reflectively invoke the synthetic defaults constructor (and cache it for future calls)
            val type = this.constructorRef
            val localType: Constructor<TempoConfig>
            if (type == null) {
                // The parameters are the two property Ints, then the mask Int, then the
                // DefaultConstructorMarker, matching Kotlin's synthetic defaults constructor.
                localType = TempoConfig::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = localType
            } else {
                localType = type
            }
            // A placeholder 0 for a missing key is ignored, because its mask bit is still set.
            localType.newInstance(tempoTimeoutPeriod, tempoUpdateInterval, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: TempoConfig?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("tempoTimeoutPeriod")
        intAdapter.toJson(writer, value_.tempoTimeoutPeriod)
        writer.name("tempoUpdateInterval")
        intAdapter.toJson(writer, value_.tempoUpdateInterval)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity of 33 is exactly the length of "GeneratedJsonAdapter(TempoConfig)".
        return StringBuilder(33).apply {
            append("GeneratedJsonAdapter(").append("TempoConfig").append(')') }.toString()
    }
}
