/*
 * Converts a TempoEventNotification to and from a JSON object with eight named fields, handing
 * each field's value to an adapter taken from the Moshi instance at construction. fromJson matches
 * keys against a fixed option list, gathers values into locals and uses a bitmask to record
 * whether submissionTime was seen. It calls the primary constructor when submissionTime was seen,
 * and otherwise a reflectively looked-up constructor that applies the default. toJson writes every
 * field back in one fixed order, and the cached constructor is the only mutable state.
 */
package au.com.melmeren.point.model

import au.com.melmeren.point.net.engine.AppInfo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor
import java.util.UUID

import org.threeten.bp.Instant

internal class TempoEventNotificationJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TempoEventNotification>() {
    /**
     * selectName returns a key's index in this list, or -1 for an unknown key, so the order here
     * must match the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("notificationType",
        "appInfo", "triggerEvents", "installRef", "deviceInfo", "projectId", "submissionTime",
        "triggerChainId")

    private val notificationTypeAdapter: JsonAdapter<NotificationType> =
        moshi.adapter(NotificationType::class.java, emptySet(), "notificationType")

    private val appInfoAdapter: JsonAdapter<AppInfo> =
        moshi.adapter(AppInfo::class.java, emptySet(), "appInfo")

    private val listOfTriggerEventAdapter: JsonAdapter<List<TriggerEvent>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, TriggerEvent::class.java),
            emptySet(), "triggerEvents")

    /**
     * One UUID adapter serves installRef, projectId and triggerChainId.
     */
    private val uUIDAdapter: JsonAdapter<UUID> =
        moshi.adapter(UUID::class.java, emptySet(), "installRef")

    private val deviceInfoAdapter: JsonAdapter<DeviceInfo> =
        moshi.adapter(DeviceInfo::class.java, emptySet(), "deviceInfo")

    private val instantAdapter: JsonAdapter<Instant> =
        moshi.adapter(Instant::class.java, emptySet(), "submissionTime")

    @Volatile
    private var constructorRef: Constructor<TempoEventNotification>? = null

    /**
     * 44 is just the builder's initial capacity.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("TempoEventNotification").append(')')
    }

    /**
     * An explicit JSON null for any known key throws unexpectedNull, a missing key throws
     * missingProperty, and a repeated key keeps its last value.
     */
    override fun fromJson(reader: JsonReader): TempoEventNotification {
        var notificationType: NotificationType? = null
        var appInfo: AppInfo? = null
        var triggerEvents: List<TriggerEvent>? = null
        var installRef: UUID? = null
        var deviceInfo: DeviceInfo? = null
        var projectId: UUID? = null
        var submissionTime: Instant? = null
        var triggerChainId: UUID? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Both the name and its value must be skipped to keep the reader positioned on
                    // the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> notificationType = notificationTypeAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("notificationType", "notificationType", reader)
                1 -> appInfo = appInfoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("appInfo", "appInfo", reader)
                2 -> triggerEvents = listOfTriggerEventAdapter.fromJson(reader) ?: throw Util.unexpectedNull("triggerEvents", "triggerEvents", reader)
                3 -> installRef = uUIDAdapter.fromJson(reader) ?: throw Util.unexpectedNull("installRef", "installRef", reader)
                4 -> deviceInfo = deviceInfoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deviceInfo", "deviceInfo", reader)
                5 -> projectId = uUIDAdapter.fromJson(reader) ?: throw Util.unexpectedNull("projectId", "projectId", reader)
                6 -> {
                    submissionTime = instantAdapter.fromJson(reader) ?: throw Util.unexpectedNull("submissionTime", "submissionTime", reader)
                    // Clear bit 6: submissionTime was supplied
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> triggerChainId = uUIDAdapter.fromJson(reader) ?: throw Util.unexpectedNull("triggerChainId", "triggerChainId", reader)
            }
        }
        reader.endObject()
        // mask0 starts as -1 (all bits set); reading submissionTime gives -1 and 0xffffffbf = -65,
        // which selects this branch, while an absent submissionTime leaves -1 and falls to the
        // else branch.
        if (mask0 == 0xffffffbf.toInt()) {
            return TempoEventNotification(
                notificationType = notificationType ?: throw Util.missingProperty("notificationType", "notificationType", reader),
                appInfo = appInfo ?: throw Util.missingProperty("appInfo", "appInfo", reader),
                triggerEvents = triggerEvents ?: throw Util.missingProperty("triggerEvents", "triggerEvents", reader),
                installRef = installRef ?: throw Util.missingProperty("installRef", "installRef", reader),
                deviceInfo = deviceInfo ?: throw Util.missingProperty("deviceInfo", "deviceInfo", reader),
                projectId = projectId ?: throw Util.missingProperty("projectId", "projectId", reader),
                submissionTime = submissionTime as Instant,
                triggerChainId = triggerChainId ?: throw Util.missingProperty("triggerChainId", "triggerChainId", reader)
            )
        } else {
            // submissionTime was absent: use the synthetic defaults constructor so its default value applies
            val localConstructor: Constructor<TempoEventNotification> = this.constructorRef
                ?: TempoEventNotification::class.java.getDeclaredConstructor(NotificationType::class.java,
                    AppInfo::class.java, List::class.java, UUID::class.java, DeviceInfo::class.java,
                    UUID::class.java, Instant::class.java, UUID::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // submissionTime may be null in this call; the set bit 6 in mask0 tells the
            // constructor to use the default instead, and the trailing null fills the
            // DEFAULT_CONSTRUCTOR_MARKER parameter.
            return localConstructor.newInstance(
                notificationType ?: throw Util.missingProperty("notificationType", "notificationType", reader),
                appInfo ?: throw Util.missingProperty("appInfo", "appInfo", reader),
                triggerEvents ?: throw Util.missingProperty("triggerEvents", "triggerEvents", reader),
                installRef ?: throw Util.missingProperty("installRef", "installRef", reader),
                deviceInfo ?: throw Util.missingProperty("deviceInfo", "deviceInfo", reader),
                projectId ?: throw Util.missingProperty("projectId", "projectId", reader),
                submissionTime,
                triggerChainId ?: throw Util.missingProperty("triggerChainId", "triggerChainId", reader),
                mask0,
                null
            )
        }
    }

    /**
     * Every key is always written, including submissionTime, so output read back by fromJson takes
     * the primary-constructor branch.
     */
    override fun toJson(writer: JsonWriter, value_: TempoEventNotification?) {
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
        writer.name("deviceInfo")
        deviceInfoAdapter.toJson(writer, value_.deviceInfo)
        writer.name("projectId")
        uUIDAdapter.toJson(writer, value_.projectId)
        writer.name("submissionTime")
        instantAdapter.toJson(writer, value_.submissionTime)
        writer.name("triggerChainId")
        uUIDAdapter.toJson(writer, value_.triggerChainId)
        writer.endObject()
    }
}
