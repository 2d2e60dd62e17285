/*
 * Reads and writes a Circle as a JSON object with "center" and "radius" members. While reading, a
 * bit mask records which members appeared. When both appear, the primary constructor is called
 * directly. Otherwise Kotlin's default-arguments constructor is found by reflection and called, so
 * each missing member takes its declared default. An explicit JSON null for either member throws
 * rather than falling back to a default.
 */
package au.com.melmeren.model.geo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CircleJsonAdapter(moshi: Moshi) : JsonAdapter<Circle>() {
    private val options: JsonReader.Options = JsonReader.Options.of("center", "radius")
    private val centerAdapter: JsonAdapter<Point> = moshi.adapter<Point>(Point::class.java, emptySet(), "center")
    private val radiusAdapter: JsonAdapter<Double> = moshi.adapter<Double>(Double::class.javaPrimitiveType, emptySet(),
        "radius")

    /**
     * Found on first use of the slow path and then reused. Volatile so other threads see the
     * stored value; a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<Circle>? = null

    override fun toString() = "GeneratedJsonAdapter(Circle)"

    override fun fromJson(reader: JsonReader): Circle {
        var center: Point? = null
        var radius: Double? = 0.0
        reader.beginObject()
        // All bits set means every argument takes its default; reading a member clears that
        // member's bit.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    center = this.centerAdapter.fromJson(reader)
                    if (center == null) {
                        throw Util.unexpectedNull("center", "center", reader)
                    }
                    // Clears bit 0, which marks center as read.
                    mask = mask and 4294967294.toInt()
                }
                1 -> {
                    radius = this.radiusAdapter.fromJson(reader)
                    if (radius == null) {
                        throw Util.unexpectedNull("radius", "radius", reader)
                    }
                    // Clears bit 1, which marks radius as read.
                    mask = mask and 4294967293.toInt()
                }
            }
        }
        reader.endObject()
        // Both low bits clear means both members were read. If only radius was read, the mask is
        // -3: bit 0 stays set and center gets its default Point(0.0, 0.0).
        if (mask == 4294967292.toInt()) {
            // All parameters in place, no defaults necessary. Use the direct constructor for speed.
            return Circle(center = center as Point, radius = radius!!)
        } else {
            // Slow path, at least one argument is absent. Use the reflection constructor.
            var localConstructorRef = this.constructorRef
            if (localConstructorRef == null) {
                localConstructorRef = Circle::class.java.getDeclaredConstructor(Point::class.java, Double::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = localConstructorRef
            }
            // The trailing null fills the marker parameter. A null center passed here is ignored
            // because its mask bit is still set.
            return localConstructorRef.newInstance(center, radius, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: Circle?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("center")
        this.centerAdapter.toJson(writer, value_.center)
        writer.name("radius")
        this.radiusAdapter.toJson(writer, value_.radius)
        writer.endObject()
    }
}
