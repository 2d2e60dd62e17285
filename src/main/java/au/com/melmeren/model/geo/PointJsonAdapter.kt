/*
 * Reads and writes a Point as a JSON object with the double fields latitude and longitude.
 * fromJson matches names by their index in options and records in a bit mask which fields
 * appeared. When both fields appear, it calls the plain constructor. Otherwise it calls a cached
 * reflective constructor that fills in defaults. toJson writes both fields in a fixed order.
 */
package au.com.melmeren.model.geo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PointJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Point>() {
  private val options: JsonReader.Options = JsonReader.Options.of("latitude", "longitude")

  /**
   * One primitive double adapter serves both fields, and a JSON null from it raises an error.
   */
  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType,
      emptySet(), "latitude")

  @Volatile
  private var constructorRef: Constructor<Point>? = null

  override fun fromJson(reader: JsonReader): Point {
    var latitude: Double? = 0.0
    var longitude: Double? = 0.0
    // All bits start set, latitude clears bit 0 and longitude clears bit 1, so a set bit marks a
    // parameter left to its default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          latitude = doubleAdapter.fromJson(reader)
          if (latitude == null) {
            throw Util.unexpectedNull("latitude", "latitude", reader)
          }
          mask0 = mask0 and 0x0000000000000001.inv()
        }
        1 -> {
          longitude = doubleAdapter.fromJson(reader)
          if (longitude == null) {
            throw Util.unexpectedNull("longitude", "longitude", reader)
          }
          mask0 = mask0 and 0x0000000000000002.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both fields read gives -1 and ~1 and ~2, which is 0xfffffffc. Only latitude read gives -2,
    // and that mask goes to the reflective constructor, which fills longitude from its declared
    // default.
    if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return Point(
          latitude!!,
          longitude!!)
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?: Point::class.java.getDeclaredConstructor(
          Double::class.javaPrimitiveType,
          Double::class.javaPrimitiveType,
          Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          latitude,
          longitude,
          mask0,
          null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: Point?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("latitude")
    doubleAdapter.toJson(writer, value_.latitude)
    writer.name("longitude")
    doubleAdapter.toJson(writer, value_.longitude)
    writer.endObject()
  }

  override fun toString(): String = buildString(27) {
    append("GeneratedJsonAdapter(").append("Point").append(')') }
}
