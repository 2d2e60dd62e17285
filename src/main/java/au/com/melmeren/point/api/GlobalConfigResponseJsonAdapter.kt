/*
 * Moshi adapter that reads and writes GlobalConfigResponse as a flat JSON object of three string
 * URLs. fromJson reads fields in any order into locals and skips unknown names. It builds the
 * object only after the closing brace, so a missing field throws JsonDataException naming that
 * property. toJson writes the three fields in a fixed order and rejects a null value.
 */
package au.com.melmeren.point.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class GlobalConfigResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GlobalConfigResponse>() {
  /**
   * Index order here must match the when branches in fromJson: 0 is pointApiUrl, 1 is
   * notificationUrl and 2 is sdkConfigUrl.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("pointApiUrl", "notificationUrl", "sdkConfigUrl")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "pointApiUrl")

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("GlobalConfigResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): GlobalConfigResponse {
    var pointApiUrl: String? = null
    var notificationUrl: String? = null
    var sdkConfigUrl: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null fails here at once instead of being treated as absent.
        0 -> pointApiUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pointApiUrl", "pointApiUrl", reader)
        1 -> notificationUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("notificationUrl", "notificationUrl", reader)
        2 -> sdkConfigUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sdkConfigUrl", "sdkConfigUrl", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"pointApiUrl":"a","notificationUrl":"b"} arrives here with sdkConfigUrl still
    // null, so missingProperty throws.
    return GlobalConfigResponse(
        pointApiUrl = pointApiUrl ?: throw Util.missingProperty("pointApiUrl", "pointApiUrl", reader),
        notificationUrl = notificationUrl ?: throw Util.missingProperty("notificationUrl", "notificationUrl", reader),
        sdkConfigUrl = sdkConfigUrl ?: throw Util.missingProperty("sdkConfigUrl", "sdkConfigUrl", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: GlobalConfigResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("pointApiUrl")
    stringAdapter.toJson(writer, value.pointApiUrl)
    writer.name("notificationUrl")
    stringAdapter.toJson(writer, value.notificationUrl)
    writer.name("sdkConfigUrl")
    stringAdapter.toJson(writer, value.sdkConfigUrl)
    writer.endObject()
  }
}
