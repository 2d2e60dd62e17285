/*
 * Converts RealLocationDetails to and from a JSON object with Moshi. fromJson reads each key
 * through a per-type delegate adapter into a local variable and records in a bitmask which
 * optional keys appeared. It then builds the object either directly or through Kotlin's
 * default-arguments constructor, which it finds by reflection and caches. toJson writes all eight
 * properties in a fixed key order. Required values that are absent or null raise errors instead of
 * producing an object.
 */
package au.com.melmeren.point.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

import org.threeten.bp.Instant

/**
 * ```
 * // GENERATED CODE - DO NOT MODIFY BY HAND
 * ```
 */
class RealLocationDetailsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RealLocationDetails>() {
  /**
   * The key order here fixes the indices that selectName returns, so the when branches 0 to 7 in
   * fromJson depend on it; names not listed yield -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("longitude", "latitude",
      "horizontalAccuracy", "time", "altitude", "verticalAccuracy", "bearing", "speed")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(),
      "longitude")

  private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java, emptySet(),
      "horizontalAccuracy")

  private val instantAdapter: JsonAdapter<Instant> = moshi.adapter(Instant::class.java, emptySet(),
      "time")

  /**
   * The boxed javaObjectType lets these adapters return null for a JSON null. The primitive
   * adapters above turn a null result into an unexpectedNull error instead.
   */
  private val nullableDoubleAdapter: JsonAdapter<Double?> =
      moshi.adapter(Double::class.javaObjectType, emptySet(), "altitude")

  private val nullableFloatAdapter: JsonAdapter<Float?> =
      moshi.adapter(Float::class.javaObjectType, emptySet(), "verticalAccuracy")

  @Volatile
  private var constructorRef: Constructor<RealLocationDetails>? = null

  /**
   * Capacity 41 is the exact length: 21 characters for the prefix, 19 for the class name and 1 for
   * the closing paren.
   */
  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("RealLocationDetails").append(')') }

  override fun fromJson(reader: JsonReader): RealLocationDetails {
    var longitude: Double? = null
    var latitude: Double? = null
    var horizontalAccuracy: Float? = null
    var time: Instant? = null
    var altitude: Double? = null
    var verticalAccuracy: Float? = null
    var bearing: Float? = null
    var speed: Float? = null
    // All bits start set. Reading altitude, verticalAccuracy, bearing or speed clears bit 4, 5, 6
    // or 7, matching their parameter positions, even when the JSON value is null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          longitude = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("longitude",
              "longitude", reader)
        }
        1 -> {
          latitude = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("latitude",
              "latitude", reader)
        }
        2 -> {
          horizontalAccuracy = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "horizontalAccuracy", "horizontalAccuracy", reader)
        }
        3 -> {
          time = instantAdapter.fromJson(reader) ?: throw Util.unexpectedNull("time", "time",
              reader)
        }
        4 -> {
          altitude = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          verticalAccuracy = nullableFloatAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          bearing = nullableFloatAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          speed = nullableFloatAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffff0f means bits 4 to 7 are all cleared, so every optional key appeared. If only
    // altitude appeared, mask0 is 0xffffffef, so the else branch runs and the constructor applies
    // defaults for the still-set bits 5 to 7. Required properties never seen throw missingProperty
    // here, after the whole object has been read.
    if (mask0 == 0xffffff0f.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return RealLocationDetails(
        longitude = longitude ?: throw Util.missingProperty("longitude", "longitude", reader),
        latitude = latitude ?: throw Util.missingProperty("latitude", "latitude", reader),
        horizontalAccuracy = horizontalAccuracy ?: throw Util.missingProperty("horizontalAccuracy",
            "horizontalAccuracy", reader),
        time = time ?: throw Util.missingProperty("time", "time", reader),
        altitude = altitude,
        verticalAccuracy = verticalAccuracy,
        bearing = bearing,
        speed = speed
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?:
          RealLocationDetails::class.java.getDeclaredConstructor(Double::class.java, Double::class.java, Float::class.java, Instant::class.java, Double::class.javaObjectType, Float::class.javaObjectType, Float::class.javaObjectType, Float::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The argument order mirrors the constructor signature: the eight properties, then the mask,
      // then null for the marker parameter.
      return localConstructor.newInstance(
          longitude ?: throw Util.missingProperty("longitude", "longitude", reader),
          latitude ?: throw Util.missingProperty("latitude", "latitude", reader),
          horizontalAccuracy ?: throw Util.missingProperty("horizontalAccuracy",
              "horizontalAccuracy", reader),
          time ?: throw Util.missingProperty("time", "time", reader),
          altitude,
          verticalAccuracy,
          bearing,
          speed,
          mask0,
          null
      )
    }
  }

  /**
   * Writes all eight keys in the order of options; whether null optional values are emitted is
   * left to the writer's own settings.
   */
  override fun toJson(writer: JsonWriter, value_: RealLocationDetails?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("longitude")
    doubleAdapter.toJson(writer, value_.longitude)
    writer.name("latitude")
    doubleAdapter.toJson(writer, value_.latitude)
    writer.name("horizontalAccuracy")
    floatAdapter.toJson(writer, value_.horizontalAccuracy)
    writer.name("time")
    instantAdapter.toJson(writer, value_.time)
    writer.name("altitude")
    nullableDoubleAdapter.toJson(writer, value_.altitude)
    writer.name("verticalAccuracy")
    nullableFloatAdapter.toJson(writer, value_.verticalAccuracy)
    writer.name("bearing")
    nullableFloatAdapter.toJson(writer, value_.bearing)
    writer.name("speed")
    nullableFloatAdapter.toJson(writer, value_.speed)
    writer.endObject()
  }
}
