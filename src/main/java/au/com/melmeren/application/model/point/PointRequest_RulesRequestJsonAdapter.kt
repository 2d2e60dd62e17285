/*
 * Converts PointRequest.RulesRequest to and from a JSON object with seven properties, using one
 * nested adapter per value type, with a single Int adapter shared by two properties. fromJson
 * collects values in any order and records in a bit mask which of the two defaulted properties,
 * radius and requestType, arrived. If both arrived it calls the primary constructor; otherwise it
 * calls a cached reflective defaults constructor. Required properties that are missing or null
 * abort the read with a Moshi exception, and toJson writes all seven properties in declaration
 * order.
 */
package au.com.melmeren.application.model.point

import au.com.melmeren.application.model.credentials.DeviceCredentials
import au.com.melmeren.model.geo.Point
import au.com.melmeren.util.Version
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * [JsonAdapter] for [PointRequest.RulesRequest]
 * */
internal class PointRequest_RulesRequestJsonAdapter(moshi: Moshi) : JsonAdapter<PointRequest.RulesRequest>() {
  /**
   * selectName returns the position in this list, 0 to 6, and the when branches in fromJson are
   * numbered to match.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("clientData",
      "currentDevicePosition", "maxNumberOfFencesToReturn", "radius", "version", "credentials",
      "requestType")

  /**
   * Looked up only when a read lacks radius or requestType, then kept for later reads; volatile
   * makes the stored value visible across threads.
   */
  @Volatile
  private var constructorRef: Constructor<PointRequest.RulesRequest>? = null
  private val clientDataAdapter: JsonAdapter<ClientData> =
      moshi.adapter(ClientData::class.java, emptySet(), "clientData")
  private val pointAdapter: JsonAdapter<Point> = moshi.adapter(Point::class.java, emptySet(),
      "currentDevicePosition")
  /**
   * One instance serves both maxNumberOfFencesToReturn and radius, so both Int properties are read
   * and written by the same rules.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "maxNumberOfFencesToReturn")
  private val versionAdapter: JsonAdapter<Version> = moshi.adapter(Version::class.java,
      emptySet(), "version")
  private val deviceCredentialsAdapter: JsonAdapter<DeviceCredentials> =
      moshi.adapter(DeviceCredentials::class.java, emptySet(), "credentials")
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "requestType")

  /**
   * Capacity 47 fits the result exactly: a 21-character prefix, the 25-character type name and the
   * closing parenthesis.
   */
  override fun toString(): String = StringBuilder(47).apply {
    append("GeneratedJsonAdapter(").append("PointRequest.RulesRequest").append(')')
  }.toString()

  override fun fromJson(reader: JsonReader): PointRequest.RulesRequest {
    var clientData: ClientData? = null
    var currentDevicePosition: Point? = null
    var maxNumberOfFencesToReturn: Int? = null
    // The 0 is only a placeholder for the non-null Int argument; if radius is absent, bit 3 stays
    // set and the defaults constructor ignores this value.
    var radius = 0
    var version: Version? = null
    var credentials: DeviceCredentials? = null
    var requestType: String? = null
    // Bit 3 tracks radius and bit 6 tracks requestType, matching their positions among the seven
    // constructor parameters; a set bit means the value was not read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> clientData = clientDataAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("clientData", "clientData", reader)
        1 -> currentDevicePosition = pointAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("currentDevicePosition", "currentDevicePosition", reader)
        // This property has no mask bit, so leaving it out fails with missingProperty after the
        // loop, while an explicit null fails here.
        2 -> maxNumberOfFencesToReturn = intAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("maxNumberOfFencesToReturn", "maxNumberOfFencesToReturn", reader)
        3 -> {
          radius = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("radius", "radius",
              reader)
          mask0 = mask0 and 0xFFFFFFF7.toInt()
        }
        4 -> version = versionAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("version", "version", reader)
        5 -> credentials = deviceCredentialsAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("credentials", "credentials", reader)
        6 -> {
          requestType = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("requestType", "requestType", reader)
          // 0xFFFFFFBF clears bit 6, the value 0x40.
          mask0 = mask0 and 0xFFFFFFBF.toInt()
        }
      }
    }
    reader.endObject()
    // Clearing both bits removes 8 and 64 from -1, giving 0xFFFFFFB7. For example, JSON with
    // radius but no requestType leaves 0xFFFFFFF7, so the reflective path runs and bit 6 tells it
    // to default requestType.
    return if (mask0 == 0xFFFFFFB7.toInt()) {
      PointRequest.RulesRequest(
          clientData = clientData ?: throw Util.missingProperty("clientData", "clientData", reader),
          currentDevicePosition =
              currentDevicePosition ?: throw Util.missingProperty("currentDevicePosition",
                  "currentDevicePosition", reader),
          maxNumberOfFencesToReturn =
              maxNumberOfFencesToReturn ?: throw
              Util.missingProperty("maxNumberOfFencesToReturn", "maxNumberOfFencesToReturn", reader),
          radius = radius,
          version = version ?: throw Util.missingProperty("version", "version", reader),
          credentials = credentials ?: throw Util.missingProperty("credentials", "credentials",
              reader),
          requestType = requestType as String
      )
    } else {
      // The parameter types are the seven properties, then the Int mask, then the
      // default-constructor marker type, for which null is passed.
      @Suppress("UNCHECKED_CAST") val localConstructor = constructorRef ?: PointRequest.RulesRequest::class.java.getDeclaredConstructor(
          ClientData::class.java, Point::class.java, Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, Version::class.java, DeviceCredentials::class.java,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also { constructorRef = it }
      // The required properties are checked again here, so a missing clientData fails the same way
      // on either path.
      localConstructor.newInstance(
          clientData ?: throw Util.missingProperty("clientData", "clientData", reader),
          currentDevicePosition ?: throw Util.missingProperty("currentDevicePosition",
              "currentDevicePosition", reader),
          maxNumberOfFencesToReturn ?: throw
          Util.missingProperty("maxNumberOfFencesToReturn", "maxNumberOfFencesToReturn", reader),
          radius,
          version ?: throw Util.missingProperty("version", "version", reader),
          credentials ?: throw Util.missingProperty("credentials", "credentials", reader),
          requestType,
          mask0,
          null
      )
    }
  }

  /**
   * A null object throws instead of producing JSON null, and properties are written in the same
   * order as the options list, requestType included.
   */
  override fun toJson(writer: JsonWriter, value_: PointRequest.RulesRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("clientData")
    clientDataAdapter.toJson(writer, value_.clientData)
    writer.name("currentDevicePosition")
    pointAdapter.toJson(writer, value_.currentDevicePosition)
    writer.name("maxNumberOfFencesToReturn")
    intAdapter.toJson(writer, value_.maxNumberOfFencesToReturn)
    writer.name("radius")
    intAdapter.toJson(writer, value_.radius)
    writer.name("version")
    versionAdapter.toJson(writer, value_.version)
    writer.name("credentials")
    deviceCredentialsAdapter.toJson(writer, value_.credentials)
    writer.name("requestType")
    stringAdapter.toJson(writer, value_.requestType)
    writer.endObject()
  }
}
