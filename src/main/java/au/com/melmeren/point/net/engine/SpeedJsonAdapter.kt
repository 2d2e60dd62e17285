/*
 * Reads and writes a Speed as a JSON object with two float fields, "magnitude" and "accuracy", and
 * skips any other keys. While reading, fromJson clears one bit of a mask for each property it
 * finds. When both properties are present, it calls Speed's constructor directly. Otherwise it
 * passes the mask to a constructor found by reflection, so the properties that were not read take
 * Speed's default values. That constructor is looked up once and then kept in a volatile field.
 */
package au.com.melmeren.point.net.engine

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SpeedJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Speed>() {
    /**
     * The index of each name is the branch that selectName chooses below: 0 is magnitude and 1 is
     * accuracy.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("magnitude", "accuracy")

    /**
     * One primitive-float adapter serves both properties. If it yields null, unexpectedNull throws
     * an exception that names the property and the reader path.
     */
    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.javaPrimitiveType,
        emptySet(), "magnitude")

    /**
     * Filled on first need. Two threads racing here only repeat the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<Speed>? = null

    override fun toString(): String = buildString(27) {
        append("GeneratedJsonAdapter(").append("Speed").append(')') }

    override fun fromJson(reader: JsonReader): Speed {
        var magnitude: Float = 0.0f
        var accuracy: Float = 0.0f

        // Each cleared bit marks a property that was read from the JSON
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    magnitude = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("magnitude",
                        "magnitude", reader)
                    // Clears bit 0, the bit for magnitude.
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    accuracy = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("accuracy",
                        "accuracy", reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                -1 -> {
                    // An unknown key has both its name and its value skipped, so the loop stays
                    // aligned on the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -1 with bits 0 and 1 cleared is -4, so both properties were read. If only magnitude was
        // read, the mask is -2 and the code takes the else branch.
        if (mask0 == -4) {
            return Speed(
                magnitude = magnitude,
                accuracy = accuracy
            )
        } else {
            val localConstructor: Constructor<Speed> = this.constructorRef ?:
            Speed::class.java.getDeclaredConstructor(Float::class.javaPrimitiveType,
                Float::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Set bits in mask0 tell Kotlin's defaults constructor which arguments to replace with
            // defaults. The trailing null fills the marker parameter.
            return localConstructor.newInstance(magnitude, accuracy, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: Speed?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("magnitude")
        floatAdapter.toJson(writer, value_.magnitude)
        writer.name("accuracy")
        floatAdapter.toJson(writer, value_.accuracy)
        writer.endObject()
    }
}
