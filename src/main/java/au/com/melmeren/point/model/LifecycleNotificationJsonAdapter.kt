/*
 * Reads and writes LifecycleNotification as a JSON object with eight named fields, passing each
 * value to a Moshi adapter that the constructor fetches once per field type. fromJson accepts
 * fields in any order and records in an int bit mask which of the defaultable fields were present.
 * It then builds the object through the primary constructor or, when a default is needed, through
 * a defaults constructor found by reflection and cached in constructorRef. toJson writes all eight
 * fields in one fixed order.
 */
package au.com.melmeren.point.model

import au.com.melmeren.point.net.engine.AppInfo
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import org.threeten.bp.Instant
import java.lang.reflect.Constructor
import java.util.UUID

internal class LifecycleNotificationJsonAdapter(
        moshi: Moshi
) : JsonAdapter<LifecycleNotification>() {
  /**
   * selectName returns a name's index in this list, so this order must match the branch numbers in
   * fromJson: 1 is appInfo, 5 is projectId, and so on.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("notificationType",
      "appInfo", "triggerEvents", "installRef", "deviceInfo", "projectId", "submissionTime",
      "retryCount")

  private val notificationTypeAdapter: JsonAdapter<NotificationType> =
      moshi.adapter(NotificationType::class.java, emptySet(), "notificationType")

  private val appInfoAdapter: JsonAdapter<AppInfo> =
      moshi.adapter(AppInfo::class.java, emptySet(), "appInfo")

  private val listOfTriggerEventAdapter: JsonAdapter<List<TriggerEvent>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, TriggerEvent::class.java),
      emptySet(), "triggerEvents")

  private val uuidAdapter: JsonAdapter<UUID> = moshi.adapter(UUID::class.java, emptySet(),
      "installRef")

  private val deviceInfoAdapter: JsonAdapter<DeviceInfo> = moshi.adapter(DeviceInfo::class.java,
      emptySet(), "deviceInfo")

  private val instantAdapter: JsonAdapter<Instant> = moshi.adapter(Instant::class.java, emptySet(),
      "submissionTime")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "retryCount")

  @Volatile
  private var constructorRef: Constructor<LifecycleNotification>? = null

  /**
   * Capacity 43 is the exact length of the result: 21 characters of prefix, 21 for the class name
   * and one parenthesis.
   */
  override fun toString(): String = buildString(43) {
    append("GeneratedJsonAdapter(").append("LifecycleNotification").append(')') } 

  override fun fromJson(reader: JsonReader): LifecycleNotification {
    // Every bit starts set, meaning "use the default". Only bits 0 (notificationType), 6
    // (submissionTime) and 7 (retryCount) are ever cleared, because only those parameters have
    // defaults that JSON can replace.
    var mask0 = -1
    var notificationType: NotificationType? = null
    var appInfo: AppInfo? = null
    var triggerEvents: List<TriggerEvent>? = null
    var installRef: UUID? = null
    var deviceInfo: DeviceInfo? = null
    var projectId: UUID? = null
    var submissionTime: Instant? = null
    var retryCount: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // An explicit JSON null for any known name throws unexpectedNull instead of falling back to
      // a default, so only an absent name can leave a field unset.
      when (reader.selectName(options)) {
        0 -> {
          notificationType = notificationTypeAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("notificationType", "notificationType", reader)
          // Clear the default bit of parameter 0.
          mask0 = mask0 and 1.inv()
        }
        1 -> appInfo = appInfoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("appInfo",
            "appInfo", reader)
        2 -> triggerEvents = listOfTriggerEventAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("triggerEvents", "triggerEvents", reader)
        3 -> installRef = uuidAdapter.fromJson(reader) ?: throw Util.unexpectedNull("installRef",
            "installRef", reader)
        4 -> deviceInfo = deviceInfoAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("deviceInfo", "deviceInfo", reader)
        5 -> projectId = uuidAdapter.fromJson(reader) ?: throw Util.unexpectedNull("projectId",
            "projectId", reader)
        6 -> {
          submissionTime = instantAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("submissionTime", "submissionTime", reader)
          // Clear the default bit of parameter 6.
          mask0 = mask0 and 0x40.inv()
        }
        7 -> {
          retryCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("retryCount",
              "retryCount", reader)
          // Clear the default bit of parameter 7.
          mask0 = mask0 and 0x80.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the name and its value must be consumed, or the next selectName would land on the
          // leftover value.
          reader.skipValue()
        }
      }
    }
    // From here on, both construction paths throw missingProperty if appInfo, triggerEvents,
    // installRef, deviceInfo or projectId is still null.
    reader.endObject()
    // notificationType, submissionTime and retryCount were read, so their defaults are not needed.
    if (mask0 == -194) {
      // Any parameter not passed here, such as the ninth one that the defaults constructor below
      // takes, gets its Kotlin default.
      return LifecycleNotification(
          notificationType = notificationType as NotificationType,
          appInfo = appInfo ?: throw Util.missingProperty("appInfo", "appInfo", reader),
          triggerEvents = triggerEvents ?: throw Util.missingProperty("triggerEvents",
              "triggerEvents", reader),
          installRef = installRef ?: throw Util.missingProperty("installRef", "installRef", reader),
          deviceInfo = deviceInfo ?: throw Util.missingProperty("deviceInfo", "deviceInfo", reader),
          projectId = projectId ?: throw Util.missingProperty("projectId", "projectId", reader),
          submissionTime = submissionTime as Instant,
          retryCount = retryCount ?: throw Util.missingProperty("retryCount", "retryCount", reader)
      )
    }
    // Some defaults are needed, so go through the synthetic defaults constructor.
    val localConstructor: Constructor<LifecycleNotification> = this.constructorRef
        ?: LifecycleNotification::class.java.getDeclaredConstructor(NotificationType::class.java,
        AppInfo::class.java, List::class.java, UUID::class.java, DeviceInfo::class.java,
        UUID::class.java, Instant::class.java, Int::class.javaPrimitiveType, UUID::class.java,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it }
    // Arguments follow parameter order, and null fills each slot that uses its default. The ninth
    // slot is always null because its mask bit 8 is never cleared. mask0 tells the constructor
    // which defaults to compute, and the last null fills the marker slot.
    return localConstructor.newInstance(
        notificationType,
        appInfo ?: throw Util.missingProperty("appInfo", "appInfo", reader),
        triggerEvents ?: throw Util.missingProperty("triggerEvents", "triggerEvents", reader),
        installRef ?: throw Util.missingProperty("installRef", "installRef", reader),
        deviceInfo ?: throw Util.missingProperty("deviceInfo", "deviceInfo", reader),
        projectId ?: throw Util.missingProperty("projectId", "projectId", reader),
        submissionTime,
        retryCount ?: throw Util.missingProperty("retryCount", "retryCount", reader),
        null,
        mask0,
        null
    )
  }

  /**
   * Every field is written, including defaultable ones, in the same order as options; a null value
   * throws and has to go through nullSafe() to come out as JSON null.
   */
  override fun toJson(writer: JsonWriter, value_: LifecycleNotification?) {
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
    uuidAdapter.toJson(writer, value_.installRef)
    writer.name("deviceInfo")
    deviceInfoAdapter.toJson(writer, value_.deviceInfo)
    writer.name("projectId")
    uuidAdapter.toJson(writer, value_.projectId)
    writer.name("submissionTime")
    instantAdapter.toJson(writer, value_.submissionTime)
    writer.name("retryCount")
    intAdapter.toJson(writer, value_.retryCount)
    writer.endObject()
  }
}
