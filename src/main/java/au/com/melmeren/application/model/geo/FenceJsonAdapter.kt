/*
 * Moshi adapter that turns a JSON object into a Fence and back. fromJson reads fields by name
 * through per-type delegate adapters and records in a bitmask which defaulted properties were
 * present. It then calls the primary constructor when all were present, or else Kotlin's synthetic
 * defaults constructor so that absent fields take Fence's declared defaults. toJson writes the
 * nine constructor properties in a fixed order, and the defaults constructor is looked up by
 * reflection once and cached.
 */
package au.com.melmeren.application.model.geo

import au.com.melmeren.model.geo.Geometry
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Date

internal class FenceJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Fence>() {
  /**
   * Indices in this list are the values selectName returns below, so its order must match the when
   * branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name",
      "description", "color", "applicationId", "accuracy", "id", "geometry", "lastUpdateTime",
      "creationTime")

  /**
   * Shared by name, description, color, applicationId and id; likewise dateAdapter serves both
   * timestamps.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, kotlin.collections.emptySet(),
      "name")

  private val accuracyAdapter: JsonAdapter<Accuracy> = moshi.adapter(Accuracy::class.java,
      kotlin.collections.emptySet(), "accuracy")

  private val geometryAdapter: JsonAdapter<Geometry> = moshi.adapter(Geometry::class.java,
      kotlin.collections.emptySet(), "geometry")

  private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java,
      kotlin.collections.emptySet(), "lastUpdateTime")

  /**
   * Capacity 27 is the exact length of GeneratedJsonAdapter(Fence).
   */
  override fun toString(): String = buildString(27) {
      append("GeneratedJsonAdapter(").append("Fence").append(')') }

  @Volatile
  private var constructorRef: Constructor<Fence>? = null

  override fun fromJson(reader: JsonReader): Fence {
    var name: String? = null
    var description: String? = null
    var color: String? = null
    var applicationId: String? = null
    var accuracy: Accuracy? = null
    var id: String? = null
    var geometry: Geometry? = null
    var lastUpdateTime: Date? = null
    var creationTime: Date? = null
    // Starts with every bit set; each present optional property clears its bit, whose position is
    // that parameter's index in Fence's constructor, e.g. color at index 2 clears 0x4.
    var mask0: Int = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A present key holding JSON null throws, even for defaulted properties; a repeated key
        // overwrites the earlier value.
        0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        1 -> {
          description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description",
              "description", reader)
          // $mask = $mask and (1 shl 1).inv()
          mask0 = mask0 and 0x00000002.inv()
        }
        2 -> {
          color = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("color", "color",
              reader)
          mask0 = mask0 and 0x00000004.inv()
        }
        3 -> {
          applicationId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("applicationId", "applicationId",
              reader)
          mask0 = mask0 and 0x00000008.inv()
        }
        4 -> {
          accuracy = accuracyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("accuracy",
              "accuracy", reader)
          mask0 = mask0 and 0x00000010.inv()
        }
        5 -> {
          id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
          mask0 = mask0 and 0x00000020.inv()
        }
        // geometry, like name, clears no bit because it has no default and must be present.
        6 -> geometry = geometryAdapter.fromJson(reader) ?: throw Util.unexpectedNull("geometry",
            "geometry", reader)
        7 -> {
          lastUpdateTime = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastUpdateTime",
              "lastUpdateTime", reader)
          mask0 = mask0 and 0x00000080.inv()
        }
        8 -> {
          creationTime = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("creationTime",
              "creationTime", reader)
          mask0 = mask0 and 0x00000100.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // All optional properties were present, so the primary constructor can be used directly
    return if (mask0 == 0x000001be.inv()) {
      // Casts cannot fail here: the mask shows every optional variable was assigned a non-null
      // value, 0x1BE being bits 1 to 5, 7 and 8 (2+4+8+16+32+128+256=446).
      Fence(
          name = name ?: throw Util.missingProperty("name", "name", reader),
          description = description as String,
          color = color as String,
          applicationId = applicationId as String,
          accuracy = accuracy as Accuracy,
          id = id as String,
          geometry = geometry ?: throw Util.missingProperty("geometry", "geometry", reader),
          lastUpdateTime = lastUpdateTime as Date,
          creationTime = creationTime as Date
      )
    } else {
      // Reached when any optional key was absent, e.g. only color missing leaves bit 2 set, so
      // mask0 is ~0x1BA.
      @Suppress("DEPRECATION")
      val localConstructor: Constructor<Fence> = this.constructorRef ?:
          Fence::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, String::class.java, Accuracy::class.java, String::class.java,
          Geometry::class.java, Date::class.java, Date::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Absent optional values are passed as null; the set mask bits tell the defaults constructor
      // to substitute Fence's defaults for them, and the trailing null fills the marker parameter.
      localConstructor.newInstance(
          name ?: throw Util.missingProperty("name", "name", reader),
          description,
          color,
          applicationId,
          accuracy,
          id,
          geometry ?: throw Util.missingProperty("geometry", "geometry", reader),
          lastUpdateTime,
          creationTime,
          mask0,
          null
      )
    }
  }

  /**
   * Writes every property, defaults included, in constructor order; objectType is not written.
   */
  override fun toJson(writer: JsonWriter, value_: Fence?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("description")
    stringAdapter.toJson(writer, value_.description)
    writer.name("color")
    stringAdapter.toJson(writer, value_.color)
    writer.name("applicationId")
    stringAdapter.toJson(writer, value_.applicationId)
    writer.name("accuracy")
    accuracyAdapter.toJson(writer, value_.accuracy)
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("geometry")
    geometryAdapter.toJson(writer, value_.geometry)
    writer.name("lastUpdateTime")
    dateAdapter.toJson(writer, value_.lastUpdateTime)
    writer.name("creationTime")
    dateAdapter.toJson(writer, value_.creationTime)
    writer.endObject()
  }
}
