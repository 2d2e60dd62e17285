/*
 * Reads and writes a Polygon as a JSON object whose only field is a vertices array, handing the
 * list to the adapter Moshi supplies for List<Point>. Unknown names are skipped, and latLongPairs
 * is neither read nor written. A missing vertices field falls back to constructor defaults through
 * a cached reflective constructor.
 */
package au.com.melmeren.model.geo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PolygonJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Polygon>() {
  private val options: JsonReader.Options = JsonReader.Options.of("vertices")

  private val vertexListAdapter: JsonAdapter<List<Point>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Point::class.java), emptySet(),
      "vertices")

  @Volatile
  private var constructorRef: Constructor<Polygon>? = null

  override fun fromJson(reader: JsonReader): Polygon {
    // Stays null when the field is absent, and the reflective path passes that null with a set
    // mask bit so the constructor uses its default.
    var vertices: List<Point>? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          vertices = vertexListAdapter.fromJson(reader)
          if (vertices == null) {
            throw Util.unexpectedNull("vertices", "vertices", reader)
          }
          // Clears bit 0 only, and bit 1 for latLongPairs stays set because JSON never supplies
          // it.
          mask0 = mask0 and 0x00000000fffffffe.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Present vertices give 0xfffffffe (-2) and the direct constructor, which leaves latLongPairs
    // empty. Absent vertices leave -1, so both parameters default to an empty ArrayList and an
    // empty DoubleArray.
    if (mask0 == 0x00000000fffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return Polygon(
          vertices as MutableList<Point>)
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?: Polygon::class.java.getDeclaredConstructor(
          List::class.java,
          DoubleArray::class.java,
          Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          vertices,
          null,
          mask0,
          null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: Polygon?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("vertices")
    vertexListAdapter.toJson(writer, value_.vertices)
    writer.endObject()
  }

  override fun toString(): String = buildString(29) {
    append("GeneratedJsonAdapter(").append("Polygon").append(')') }
}
