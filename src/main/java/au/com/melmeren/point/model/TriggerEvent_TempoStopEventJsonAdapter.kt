/*
 * Converts TriggerEvent.TempoStopEvent to and from a JSON object with five fields. Each field's
 * value is handled by an adapter that is taken from the Moshi instance when this adapter is built.
 * fromJson collects the fields into locals in any order and skips unknown names. It then builds
 * the event through the primary constructor, or through a cached Kotlin defaults constructor when
 * a field that has a default was absent. toJson writes the same five names in a fixed order.
 */
package au.com.melmeren.point.model

import au.com.melmeren.point.net.engine.AppState
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import org.threeten.bp.Instant
import java.lang.reflect.Constructor

internal class TriggerEvent_TempoStopEventJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<TriggerEvent.TempoStopEvent>() {
  /**
   * selectName returns the position of the matched name in this list, so the indices 0 to 4 in
   * fromJson depend on this order; a name that matches nothing gives -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("destinationId", "stopReason",
      "applicationState", "eventTime", "localEventTime")

  /**
   * Used for both destinationId and localEventTime; the name passed here only labels the lookup.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "destinationId")

  private val stopReasonAdapter: JsonAdapter<TriggerEvent.TempoStopEvent.StopReason> =
      moshi.adapter(TriggerEvent.TempoStopEvent.StopReason::class.java, emptySet(), "stopReason")

  private val appStateAdapter: JsonAdapter<AppState> = moshi.adapter(AppState::class.java,
      emptySet(), "applicationState")

  private val instantAdapter: JsonAdapter<Instant> = moshi.adapter(Instant::class.java, emptySet(),
      "eventTime")

  /**
   * Looked up on the first read that lacks a field with a default, then reused. It is volatile so
   * other threads see the stored value, though concurrent first calls may each look it up and
   * store it.
   */
  @Volatile
  private var constructorRef: Constructor<TriggerEvent.TempoStopEvent>? = null

  /**
   * The capacity of 49 is exactly the length of the text built here.
   */
  public override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("TriggerEvent.TempoStopEvent)")
      }

  public override fun fromJson(reader: JsonReader): TriggerEvent.TempoStopEvent {
    var destinationId: String? = null
    var stopReason: TriggerEvent.TempoStopEvent.StopReason? = null
    var applicationState: AppState? = null
    var eventTime: Instant? = null
    var localEventTime: String? = null
    // A set bit i means constructor parameter i takes its default. The mask starts as all ones,
    // and reading eventTime clears bit 3 while reading localEventTime clears bit 4. The first
    // three parameters get no bit because they are required.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null throws here at once, while an absent required key is only reported
        // after the object has ended.
        0 -> destinationId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "destinationId", "destinationId", reader)
        1 -> stopReason = stopReasonAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "stopReason", "stopReason", reader)
        2 -> applicationState = appStateAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "applicationState", "applicationState", reader)
        3 -> {
          eventTime = instantAdapter.fromJson(reader) ?: throw Util.unexpectedNull("eventTime",
              "eventTime", reader)
          mask0 = mask0 and 0xFFFFFFF7.toInt()
        }

        4 -> {
          localEventTime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "localEventTime", "localEventTime", reader)
          mask0 = mask0 and 0xFFFFFFEF.toInt()
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xFFFFFFE7 is -1 with bits 3 and 4 cleared, so both optional fields were present and the
    // casts below cannot fail. If only eventTime was present, mask0 is 0xFFFFFFF7 and the else
    // branch runs.
    if (mask0 == 0xFFFFFFE7.toInt()) {
      // Every property with a default was read, so call the constructor directly.
      return TriggerEvent.TempoStopEvent(
        destinationId = destinationId ?: throw Util.missingProperty("destinationId",
            "destinationId", reader),
        stopReason = stopReason ?: throw Util.missingProperty("stopReason", "stopReason", reader),
        applicationState = applicationState ?: throw Util.missingProperty("applicationState",
            "applicationState", reader),
        eventTime = eventTime as Instant,
        localEventTime = localEventTime as String,
      )
    }
    else {
      // Otherwise let the synthetic defaults constructor fill in the missing values.
      val localConstructor: Constructor<TriggerEvent.TempoStopEvent> = this.constructorRef ?:
          TriggerEvent.TempoStopEvent::class.java.getDeclaredConstructor(String::class.java,
          TriggerEvent.TempoStopEvent.StopReason::class.java, AppState::class.java,
          Instant::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      // In that example localEventTime is still null, and the set bit 4 makes the constructor use
      // its default instead. The trailing null fills the marker parameter.
      return localConstructor.newInstance(
        destinationId ?: throw Util.missingProperty("destinationId", "destinationId", reader),
        stopReason ?: throw Util.missingProperty("stopReason", "stopReason", reader),
        applicationState ?: throw Util.missingProperty("applicationState", "applicationState",
            reader),
        eventTime,
        localEventTime,
        mask0,
        null,
      )
    }
  }

  /**
   * Accepts only a non-null value and writes all five fields, including those that still hold
   * their defaults.
   */
  public override fun toJson(writer: JsonWriter, value_: TriggerEvent.TempoStopEvent?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("destinationId")
    stringAdapter.toJson(writer, value_.destinationId)
    writer.name("stopReason")
    stopReasonAdapter.toJson(writer, value_.stopReason)
    writer.name("applicationState")
    appStateAdapter.toJson(writer, value_.applicationState)
    writer.name("eventTime")
    instantAdapter.toJson(writer, value_.eventTime)
    writer.name("localEventTime")
    stringAdapter.toJson(writer, value_.localEventTime)
    writer.endObject()
  }
}
