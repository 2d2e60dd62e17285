/*
 * Converts PointRequest.DataLogRequest to and from a JSON object with four named properties,
 * handing each value to an adapter taken from the Moshi instance at construction. fromJson reads
 * names in any order into locals and uses a bit mask to record whether requestType was seen. It
 * then builds the object through either the primary constructor or a cached reflective defaults
 * constructor. toJson writes all four properties back in a fixed order.
 */
package au.com.melmeren.application.model.point

import au.com.melmeren.application.model.credentials.DeviceCredentials
import au.com.melmeren.util.Version
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * [JsonAdapter] for [PointRequest.DataLogRequest]
 * */
internal class PointRequest_DataLogRequestJsonAdapter(moshi: Moshi) : JsonAdapter<PointRequest.DataLogRequest>() {
  /**
   * selectName returns an index into this list, so the numbered when branches in fromJson depend
   * on this exact order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("remoteDeviceDataLogEntry",
      "version", "credentials", "requestType")

  /**
   * Looked up on the first read that lacks requestType and reused afterwards; volatile makes a
   * stored constructor visible to other threads, though concurrent first reads may each look it
   * up.
   */
  @Volatile
  private var constructorRef: Constructor<PointRequest.DataLogRequest>? = null
  private val remoteDeviceDataLogEntryAdapter: JsonAdapter<RemoteDeviceDataLogEntry> =
      moshi.adapter(RemoteDeviceDataLogEntry::class.java, emptySet(), "remoteDeviceDataLogEntry")
  private val versionAdapter: JsonAdapter<Version> =
      moshi.adapter(Version::class.java, emptySet(), "version")
  private val deviceCredentialsAdapter: JsonAdapter<DeviceCredentials> =
      moshi.adapter(DeviceCredentials::class.java, emptySet(), "credentials")
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "requestType")

  /**
   * Capacity 49 is the exact output length: a 21-character prefix, the 27-character type name and
   * one closing parenthesis.
   */
  override fun toString(): String = StringBuilder(49).apply {
    append("GeneratedJsonAdapter(").append("PointRequest.DataLogRequest").append(')')
  }.toString()

  override fun fromJson(reader: JsonReader): PointRequest.DataLogRequest {
    var remoteDeviceDataLogEntry: RemoteDeviceDataLogEntry? = null
    var version: Version? = null
    var credentials: DeviceCredentials? = null
    var requestType: String? = null
    // A set bit means a defaulted constructor parameter was not read; bit 3 matches requestType,
    // the fourth parameter, so starting at -1 treats it as absent.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        // A JSON null here fails at once with unexpectedNull, an absent required name fails after
        // the loop with missingProperty, and a repeated name overwrites the earlier value.
        0 -> remoteDeviceDataLogEntry =
            remoteDeviceDataLogEntryAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("remoteDeviceDataLogEntry", "remoteDeviceDataLogEntry", reader)
        1 -> version = versionAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("version", "version", reader)
        2 -> credentials = deviceCredentialsAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("credentials", "credentials", reader)
        3 -> {
          requestType = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("requestType", "requestType", reader)
          mask0 = mask0 and 0xFFFFFFF7.toInt()
        }
      }
    }
    reader.endObject()
    // This equals 0xFFFFFFF7 only once requestType has been assigned, so the cast to String below
    // holds.
    return if (mask0 == 0xFFFFFFF7.toInt()) {
      PointRequest.DataLogRequest(
          remoteDeviceDataLogEntry =
              remoteDeviceDataLogEntry ?: throw
              Util.missingProperty("remoteDeviceDataLogEntry", "remoteDeviceDataLogEntry", reader),
          version = version ?: throw Util.missingProperty("version", "version", reader),
          credentials = credentials ?: throw Util.missingProperty("credentials", "credentials",
              reader),
          requestType = requestType as String
      )
    } else {
      // With bit 3 still set, the synthetic constructor ignores the null passed for requestType
      // and applies its own default.
      @Suppress("UNCHECKED_CAST") val localConstructor = constructorRef ?: PointRequest.DataLogRequest::class.java.getDeclaredConstructor(
          RemoteDeviceDataLogEntry::class.java, Version::class.java, DeviceCredentials::class.java,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also { constructorRef = it }
      localConstructor.newInstance(
          remoteDeviceDataLogEntry ?: throw Util.missingProperty(
              "remoteDeviceDataLogEntry",
              "remoteDeviceDataLogEntry", reader),
          version ?: throw Util.missingProperty("version", "version", reader),
          credentials ?: throw Util.missingProperty("credentials", "credentials", reader),
          requestType,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: PointRequest.DataLogRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("remoteDeviceDataLogEntry")
    remoteDeviceDataLogEntryAdapter.toJson(writer, value_.remoteDeviceDataLogEntry)
    writer.name("version")
    versionAdapter.toJson(writer, value_.version)
    writer.name("credentials")
    deviceCredentialsAdapter.toJson(writer, value_.credentials)
    writer.name("requestType")
    stringAdapter.toJson(writer, value_.requestType)
    writer.endObject()
  }
}
