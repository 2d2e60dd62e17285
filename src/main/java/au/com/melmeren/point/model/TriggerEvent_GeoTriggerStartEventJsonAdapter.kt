/*
 * Converts TriggerEvent.GeoTriggerStartEvent to and from a JSON object with Moshi.
 * applicationState is required, while eventTime and localEventTime have constructor defaults, and
 * bits 1 and 2 of an int mask record whether each was read. When both were read the constructor
 * runs directly; otherwise a lazily cached reflective constructor applies the defaults. toJson
 * always writes all three keys.
 */
package au.com.melmeren.point.model

import au.com.melmeren.point.net.engine.AppState
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import org.threeten.bp.Instant

internal class TriggerEvent_GeoTriggerStartEventJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TriggerEvent.GeoTriggerStartEvent>() {
  /**
   * Positions 0 to 2 returned by selectName map to the when branches in fromJson, so this order
   * must not change.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("applicationState", "eventTime",
      "localEventTime")

  private val appStateAdapter: JsonAdapter<AppState> = moshi.adapter<AppState>(AppState::class.java,
      emptySet(), "applicationState")

  private val instantAdapter: JsonAdapter<Instant> = moshi.adapter<Instant>(Instant::class.java,
      emptySet(), "eventTime")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "localEventTime")

  @Volatile
  private var constructorRef: Constructor<TriggerEvent.GeoTriggerStartEvent>? = null

  /**
   * Capacity 55 is the exact finished length: 21 + 33 + 1 characters.
   */
  override fun toString(): String = buildString(55) {
      append("GeneratedJsonAdapter(").append("TriggerEvent.GeoTriggerStartEvent").append(')')
    }

  @Suppress("UNCHECKED_CAST")
  override fun fromJson(reader: JsonReader): TriggerEvent.GeoTriggerStartEvent {
    // Starts with all bits set. Bit 1 is cleared for eventTime and bit 2 for localEventTime,
    // matching their constructor positions.
    var mask0 = -1
    var applicationState: AppState? = null
    var eventTime: Instant? = null
    var localEventTime: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys are discarded, so JSON carrying extra keys still parses.
          reader.skipValue()
        }
        0 -> {
          applicationState = appStateAdapter.fromJson(reader)
          // An explicit null throws immediately, while an absent applicationState fails only after
          // the loop, through missingProperty.
          if (applicationState == null) {
            throw Util.unexpectedNull("applicationState", "applicationState", reader)
          }
        }
        1 -> {
          eventTime = instantAdapter.fromJson(reader)
          if (eventTime == null) {
            throw Util.unexpectedNull("eventTime", "eventTime", reader)
          }
          // 0xfffffffd is -1 with bit 1 (0x2) removed.
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          localEventTime = stringAdapter.fromJson(reader)
          if (localEventTime == null) {
            throw Util.unexpectedNull("localEventTime", "localEventTime", reader)
          }
          mask0 = mask0 and 0xfffffffb.toInt()
        }
      }
    }
    reader.endObject()
    // 0xfffffff9 has bits 1 and 2 cleared. If neither timestamp is sent, mask0 stays -1 and the
    // reflective path runs with both bits set, so both defaults apply.
    if (mask0 == 0xfffffff9.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return TriggerEvent.GeoTriggerStartEvent(
          applicationState = applicationState ?: throw
              Util.missingProperty("applicationState", "applicationState", reader),
          eventTime = eventTime as Instant,
          localEventTime = localEventTime as String
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("LocalVariableName")
      val localConstructor: Constructor<TriggerEvent.GeoTriggerStartEvent> =
          this.constructorRef ?:
          TriggerEvent.GeoTriggerStartEvent::class.java.getDeclaredConstructor(AppState::class.java,
              Instant::class.java, String::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The arguments are the three fields, then mask0, then null for the marker parameter. A null
      // timestamp is passed only where its mask bit is still set, so the default replaces it.
      return localConstructor.newInstance(
          applicationState ?: throw
              Util.missingProperty("applicationState", "applicationState", reader),
          eventTime,
          localEventTime,
          mask0,
          null
      )
    }
  }

  /**
   * Writes all three keys on every call, including the defaulted timestamps.
   */
  override fun toJson(writer: JsonWriter, value_: TriggerEvent.GeoTriggerStartEvent?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("applicationState")
    appStateAdapter.toJson(writer, value_.applicationState)
    writer.name("eventTime")
    instantAdapter.toJson(writer, value_.eventTime)
    writer.name("localEventTime")
    stringAdapter.toJson(writer, value_.localEventTime)
    writer.endObject()
  }
}
