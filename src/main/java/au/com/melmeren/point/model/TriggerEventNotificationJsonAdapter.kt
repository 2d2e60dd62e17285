/*
 * Converts TriggerEventNotification to and from a JSON object, delegating each property to an
 * adapter fetched once from the supplied Moshi instance. Reading matches names against a fixed
 * option table and collects values into locals. It records in a bit mask which defaulted
 * properties (deviceInfo and submissionTime) appeared. It then builds the object with the plain
 * constructor, or with a reflectively found defaults constructor cached in a volatile field.
 * Writing emits all ten properties in a fixed order, and the option order, the when branches and
 * the mask bits must change together.
 */
package au.com.melmeren.point.model

import au.com.melmeren.point.net.engine.AppInfo
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import org.threeten.bp.Instant
import java.lang.reflect.Constructor
import java.util.UUID

internal class TriggerEventNotificationJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TriggerEventNotification>() {
  /**
   * Positions here are what selectName returns, so index 0 must stay notificationType through
   * index 9 for retryCount, and mask bits 5 and 6 follow the same positions.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("notificationType", "appInfo",
      "triggerEvents", "installRef", "projectId", "deviceInfo", "submissionTime",
      "triggerChainId", "zoneInfo", "retryCount")

  private val notificationTypeAdapter: JsonAdapter<NotificationType> =
      moshi.adapter(NotificationType::class.java, emptySet(), "notificationType")

  private val appInfoAdapter: JsonAdapter<AppInfo> = moshi.adapter(AppInfo::class.java,
      emptySet(), "appInfo")

  private val listOfTriggerEventAdapter: JsonAdapter<List<TriggerEvent>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, TriggerEvent::class.java),
      emptySet(), "triggerEvents")

  /**
   * One UUID adapter serves installRef, projectId and triggerChainId; the name passed here only
   * labels the lookup.
   */
  private val uUIDAdapter: JsonAdapter<UUID> = moshi.adapter(UUID::class.java, emptySet(),
      "installRef")

  private val deviceInfoAdapter: JsonAdapter<DeviceInfo> = moshi.adapter(DeviceInfo::class.java,
      emptySet(), "deviceInfo")

  private val instantAdapter: JsonAdapter<Instant> = moshi.adapter(Instant::class.java, emptySet(),
      "submissionTime")

  private val notificationZoneInfoAdapter: JsonAdapter<NotificationZoneInfo> =
      moshi.adapter(NotificationZoneInfo::class.java, emptySet(), "zoneInfo")

  /**
   * Uses the primitive int type, so a JSON null for retryCount is rejected as an unexpected null.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "retryCount")

  /**
   * Filled on the first read that needs defaults; threads that still see null each look the
   * constructor up and store it, and later reads reuse it.
   */
  @Volatile
  private var constructorRef: Constructor<TriggerEventNotification>? = null

  override fun fromJson(reader: JsonReader): TriggerEventNotification? {
    // Each cleared bit marks a defaulted parameter that was read from the JSON.
    var mask0 = -1
    // Locals stay null until their name is seen; a name that appears twice is read twice and the
    // later value wins.
    var notificationType: NotificationType? = null
    var appInfo: AppInfo? = null
    var triggerEvents: List<TriggerEvent>? = null
    var installRef: UUID? = null
    var projectId: UUID? = null
    var deviceInfo: DeviceInfo? = null
    var submissionTime: Instant? = null
    var triggerChainId: UUID? = null
    var zoneInfo: NotificationZoneInfo? = null
    var retryCount: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both name and value keeps the reader aligned on the next property.
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null is an error for every property, the defaulted ones included,
          // rather than a fallback to the default.
          notificationType = notificationTypeAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("notificationType", "notificationType", reader)
        }
        1 -> {
          appInfo = appInfoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("appInfo",
              "appInfo", reader)
        }
        2 -> {
          triggerEvents = listOfTriggerEventAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("triggerEvents", "triggerEvents", reader)
        }
        3 -> {
          installRef = uUIDAdapter.fromJson(reader) ?: throw Util.unexpectedNull("installRef",
              "installRef", reader)
        }
        4 -> {
          projectId = uUIDAdapter.fromJson(reader) ?: throw Util.unexpectedNull("projectId",
              "projectId", reader)
        }
        5 -> {
          deviceInfo = deviceInfoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deviceInfo",
              "deviceInfo", reader)
          // Clearing bit 5 (value 32) makes the defaults constructor keep the JSON value for
          // deviceInfo instead of its default.
          mask0 = mask0 and (1 shl 5).inv()
        }
        6 -> {
          submissionTime = instantAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("submissionTime", "submissionTime", reader)
          mask0 = mask0 and (1 shl 6).inv()
        }
        7 -> {
          triggerChainId = uUIDAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("triggerChainId", "triggerChainId", reader)
        }
        8 -> {
          zoneInfo = notificationZoneInfoAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("zoneInfo", "zoneInfo", reader)
        }
        9 -> {
          retryCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("retryCount",
              "retryCount", reader)
        }
      }
    }
    // The object is fully consumed before any missing-property error below is raised.
    reader.endObject()
    // From -1, clearing bit 5 (32) and bit 6 (64) gives -1 - 96 = -97, so this holds only when
    // both deviceInfo and submissionTime were read as non-null values, which lets the casts below
    // go through. Required properties are checked in parameter order, so the first missing one in
    // that order is the one reported.
    if (mask0 == -97) {
      // All parameters with defaults are set, invoke the constructor directly.
      return TriggerEventNotification(
          notificationType = notificationType ?: throw Util.missingProperty("notificationType",
              "notificationType", reader),
          appInfo = appInfo ?: throw Util.missingProperty("appInfo", "appInfo", reader),
          triggerEvents = triggerEvents ?: throw Util.missingProperty("triggerEvents",
              "triggerEvents", reader),
          installRef = installRef ?: throw Util.missingProperty("installRef", "installRef", reader),
          projectId = projectId ?: throw Util.missingProperty("projectId", "projectId", reader),
          deviceInfo = deviceInfo as DeviceInfo,
          submissionTime = submissionTime as Instant,
          triggerChainId = triggerChainId ?: throw Util.missingProperty("triggerChainId",
              "triggerChainId", reader),
          zoneInfo = zoneInfo ?: throw Util.missingProperty("zoneInfo", "zoneInfo", reader),
          retryCount = retryCount ?: throw Util.missingProperty("retryCount", "retryCount", reader)
      )
    } else {
      // Some defaulted parameters are missing, use the synthetic defaults constructor.
      val localConstructor: Constructor<TriggerEventNotification> = this.constructorRef
          ?: TriggerEventNotification::class.java.getDeclaredConstructor(
              NotificationType::class.java, AppInfo::class.java, List::class.java,
              UUID::class.java, UUID::class.java, DeviceInfo::class.java, Instant::class.java,
              UUID::class.java, NotificationZoneInfo::class.java, Int::class.javaPrimitiveType,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
          ).also { this.constructorRef = it }
      // Besides the ten values, the constructor looked up above takes mask0, whose set bits choose
      // which of deviceInfo and submissionTime to default, and a null for the marker parameter.
      // For example, if only submissionTime was read, mask0 is -1 with bit 6 cleared, -65, so bit
      // 5 stays set and deviceInfo gets its default while the null passed for it is ignored.
      return localConstructor.newInstance(
          notificationType ?: throw Util.missingProperty("notificationType",
              "notificationType", reader),
          appInfo ?: throw Util.missingProperty("appInfo", "appInfo", reader),
          triggerEvents ?: throw Util.missingProperty("triggerEvents", "triggerEvents", reader),
          installRef ?: throw Util.missingProperty("installRef", "installRef", reader),
          projectId ?: throw Util.missingProperty("projectId", "projectId", reader),
          deviceInfo,
          submissionTime,
          triggerChainId ?: throw Util.missingProperty("triggerChainId", "triggerChainId",
              reader),
          zoneInfo ?: throw Util.missingProperty("zoneInfo", "zoneInfo", reader),
          retryCount ?: throw Util.missingProperty("retryCount", "retryCount", reader),
          mask0,
          null
      )
    }
  }

  /**
   * Writes every property with its own adapter in the option-table order; a null notification is
   * refused instead of written as JSON null, so nullable callers wrap this adapter with nullSafe.
   */
  override fun toJson(writer: JsonWriter, value_: TriggerEventNotification?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("notificationType")
    notificationTypeAdapter.toJson(writer, value_.notificationType)
    writer.name("appInfo")
    appInfoAdapter.toJson(writer, value_.appInfo)
    writer.name("triggerEvents")
    listOfTriggerEventAdapter.toJson(writer, value_.triggerEvents)
    writer.name("installRef")
    uUIDAdapter.toJson(writer, value_.installRef)
    writer.name("projectId")
    uUIDAdapter.toJson(writer, value_.projectId)
    writer.name("deviceInfo")
    deviceInfoAdapter.toJson(writer, value_.deviceInfo)
    writer.name("submissionTime")
    instantAdapter.toJson(writer, value_.submissionTime)
    writer.name("triggerChainId")
    uUIDAdapter.toJson(writer, value_.triggerChainId)
    writer.name("zoneInfo")
    notificationZoneInfoAdapter.toJson(writer, value_.zoneInfo)
    writer.name("retryCount")
    intAdapter.toJson(writer, value_.retryCount)
    writer.endObject()
  }

  override fun toString(): String {
    // The capacity equals the result's length: 21 characters of prefix, 24 of class name and 1
    // closing parenthesis.
    val builder = StringBuilder(46)
    builder.append("GeneratedJsonAdapter(").append("TriggerEventNotification").append(')')
    return builder.toString()
  }
}
