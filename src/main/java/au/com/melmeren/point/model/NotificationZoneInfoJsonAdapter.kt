/*
 * Converts NotificationZoneInfo to and from a JSON object with id, name and customData, passing
 * each value to a Moshi adapter that the constructor fetches once. Reading accepts keys in any
 * order, skips unknown ones and requires all three. Writing emits all three in a fixed order.
 */
package au.com.melmeren.point.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.util.UUID

class NotificationZoneInfoJsonAdapter(
        moshi: Moshi
) : JsonAdapter<NotificationZoneInfo>() {
  /**
   * Index order matches the branches in fromJson: 0 is id, 1 is name, 2 is customData.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "customData")

  private val uuidAdapter: JsonAdapter<UUID> = moshi.adapter(UUID::class.java, emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val mapOfStringStringAdapter: JsonAdapter<Map<String, String>> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
      String::class.java), emptySet(), "customData")

  /**
   * 42 is the exact length of the result: 21 prefix characters, 20 for the class name and one
   * parenthesis.
   */
  override fun toString(): String = buildString(42) {
    append("GeneratedJsonAdapter(").append("NotificationZoneInfo").append(')') } 

  override fun fromJson(reader: JsonReader): NotificationZoneInfo {
    var id: UUID? = null
    var name: String? = null
    var customData: Map<String, String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A JSON null for any of the three names throws unexpectedNull at once, while an absent name
      // is caught after the loop by missingProperty.
      when (reader.selectName(options)) {
        0 -> id = uuidAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        2 -> customData = mapOfStringStringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("customData", "customData", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return NotificationZoneInfo(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        customData = customData ?: throw Util.missingProperty("customData", "customData", reader)
    )
  }

  /**
   * A null value throws; wrap the adapter with nullSafe() to write JSON null instead.
   */
  override fun toJson(writer: JsonWriter, value_: NotificationZoneInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    uuidAdapter.toJson(writer, value_.id)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("customData")
    mapOfStringStringAdapter.toJson(writer, value_.customData)
    writer.endObject()
  }
}
