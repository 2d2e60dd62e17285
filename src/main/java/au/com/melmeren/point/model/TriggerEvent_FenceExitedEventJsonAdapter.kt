/*
 * Converts a fence-exit trigger event between a JSON object and TriggerEvent.FenceExitedEvent
 * using Moshi. fromJson reads each known key through a child adapter that Moshi supplies at
 * construction. It throws on explicit nulls, skips unknown keys, and checks the required values
 * once the object closes. An int mask records whether the two defaulted fields, eventTime and
 * localEventTime, were present: if both were, the constructor is called directly, otherwise a
 * cached reflective constructor lets Kotlin fill in the defaults. toJson writes all nine fields
 * back in a fixed order.
 */
package au.com.melmeren.point.model

import au.com.melmeren.point.net.engine.AppState
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.UUID
import org.threeten.bp.Instant

internal class TriggerEvent_FenceExitedEventJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TriggerEvent.FenceExitedEvent>() {
  /**
   * selectName returns the position of the matched key in this list, so positions 0 to 8 must stay
   * aligned with the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("fenceId", "fenceName",
      "distance", "distanceRequired", "dwellTime", "locations", "applicationState", "eventTime",
      "localEventTime")

  private val uUIDAdapter: JsonAdapter<UUID> = moshi.adapter<UUID>(UUID::class.java, emptySet(),
      "fenceId")

  /**
   * This one String adapter serves both fenceName and localEventTime, just as doubleAdapter below
   * serves both distance and distanceRequired.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "fenceName")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter<Double>(Double::class.java,
      emptySet(), "distance")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.java, emptySet(),
      "dwellTime")

  /**
   * Built with Types.newParameterizedType so that the element type RealLocationDetails is kept,
   * which the raw List class alone would not carry.
   */
  private val listOfRealLocationDetailsAdapter: JsonAdapter<List<RealLocationDetails>> =
      moshi.adapter<List<RealLocationDetails>>(Types.newParameterizedType(List::class.java,
      RealLocationDetails::class.java), emptySet(), "locations")

  private val appStateAdapter: JsonAdapter<AppState> = moshi.adapter<AppState>(AppState::class.java,
      emptySet(), "applicationState")

  private val instantAdapter: JsonAdapter<Instant> = moshi.adapter<Instant>(Instant::class.java,
      emptySet(), "eventTime")

  @Volatile
  private var constructorRef: Constructor<TriggerEvent.FenceExitedEvent>? = null

  /**
   * Capacity 51 is the exact finished length: 21 characters for "GeneratedJsonAdapter(", 29 for
   * the type name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("TriggerEvent.FenceExitedEvent").append(')')
    }

  @Suppress("UNCHECKED_CAST")
  override fun fromJson(reader: JsonReader): TriggerEvent.FenceExitedEvent {
    // All 32 bits start set. A bit is cleared only when the constructor parameter at that index is
    // read from JSON, which is 7 for eventTime and 8 for localEventTime. Required fields leave no
    // mark here and are checked by their null value later.
    var mask0 = -1
    var fenceId: UUID? = null
    var fenceName: String? = null
    var distance: Double? = null
    var distanceRequired: Double? = null
    var dwellTime: Long? = null
    var locations: List<RealLocationDetails>? = null
    var applicationState: AppState? = null
    var eventTime: Instant? = null
    var localEventTime: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName has to run before skipValue because selectName does not consume a name it
          // fails to match.
          reader.skipValue()
        }
        0 -> {
          fenceId = uUIDAdapter.fromJson(reader)
          // An explicit JSON null fails here at once, while an absent key is caught only after
          // endObject by missingProperty. A duplicate key simply overwrites the earlier value.
          if (fenceId == null) {
            throw Util.unexpectedNull("fenceId", "fenceId", reader)
          }
        }
        1 -> {
          fenceName = stringAdapter.fromJson(reader)
          if (fenceName == null) {
            throw Util.unexpectedNull("fenceName", "fenceName", reader)
          }
        }
        2 -> {
          distance = doubleAdapter.fromJson(reader)
          if (distance == null) {
            throw Util.unexpectedNull("distance", "distance", reader)
          }
        }
        3 -> {
          distanceRequired = doubleAdapter.fromJson(reader)
          if (distanceRequired == null) {
            throw Util.unexpectedNull("distanceRequired", "distanceRequired", reader)
          }
        }
        4 -> {
          dwellTime = longAdapter.fromJson(reader)
          if (dwellTime == null) {
            throw Util.unexpectedNull("dwellTime", "dwellTime", reader)
          }
        }
        5 -> {
          locations = listOfRealLocationDetailsAdapter.fromJson(reader)
          if (locations == null) {
            throw Util.unexpectedNull("locations", "locations", reader)
          }
        }
        6 -> {
          applicationState = appStateAdapter.fromJson(reader)
          if (applicationState == null) {
            throw Util.unexpectedNull("applicationState", "applicationState", reader)
          }
        }
        7 -> {
          eventTime = instantAdapter.fromJson(reader)
          if (eventTime == null) {
            throw Util.unexpectedNull("eventTime", "eventTime", reader)
          }
          // Clears bit 7 (0x80) to mark eventTime as supplied. Repeating this for a duplicate key
          // changes nothing.
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          localEventTime = stringAdapter.fromJson(reader)
          if (localEventTime == null) {
            throw Util.unexpectedNull("localEventTime", "localEventTime", reader)
          }
          // Clears bit 8 (0x100) to mark localEventTime as supplied.
          mask0 = mask0 and 0xfffffeff.toInt()
        }
      }
    }
    reader.endObject()
    // 0xfffffe7f is -1 with bits 7 and 8 cleared, so it matches only when both defaulted fields
    // were read. This also means the casts of eventTime and localEventTime below cannot fail. For
    // example, with only eventTime present the mask is 0xffffff7f, which fails this test and takes
    // the reflective branch with bit 8 still set.
    if (mask0 == 0xfffffe7f.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return TriggerEvent.FenceExitedEvent(
          fenceId = fenceId ?: throw Util.missingProperty("fenceId", "fenceId", reader),
          fenceName = fenceName ?: throw Util.missingProperty("fenceName", "fenceName", reader),
          distance = distance ?: throw Util.missingProperty("distance", "distance", reader),
          distanceRequired = distanceRequired ?: throw
              Util.missingProperty("distanceRequired", "distanceRequired", reader),
          dwellTime = dwellTime ?: throw Util.missingProperty("dwellTime", "dwellTime", reader),
          locations = locations ?: throw Util.missingProperty("locations", "locations", reader),
          applicationState = applicationState ?: throw
              Util.missingProperty("applicationState", "applicationState", reader),
          eventTime = eventTime as Instant,
          localEventTime = localEventTime as String
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("LocalVariableName")
      val localConstructor: Constructor<TriggerEvent.FenceExitedEvent> =
          this.constructorRef ?:
          TriggerEvent.FenceExitedEvent::class.java.getDeclaredConstructor(UUID::class.java,
              String::class.java, Double::class.javaPrimitiveType, Double::class.javaPrimitiveType,
              Long::class.javaPrimitiveType, List::class.java, AppState::class.java,
              Instant::class.java, String::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The constructor lookup and these arguments follow Kotlin's synthetic defaults constructor:
      // the nine fields, then the mask, then null for the marker parameter. Each set bit tells it
      // to substitute that parameter's default, so a null eventTime or localEventTime passed here
      // is replaced rather than used.
      return localConstructor.newInstance(
          fenceId ?: throw Util.missingProperty("fenceId", "fenceId", reader),
          fenceName ?: throw Util.missingProperty("fenceName", "fenceName", reader),
          distance ?: throw Util.missingProperty("distance", "distance", reader),
          distanceRequired ?: throw Util.missingProperty("distanceRequired", "distanceRequired",
              reader),
          dwellTime ?: throw Util.missingProperty("dwellTime", "dwellTime", reader),
          locations ?: throw Util.missingProperty("locations", "locations", reader),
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
   * Every field, the defaulted ones included, is always written, so the output always carries all
   * nine keys in the same order as options.
   */
  override fun toJson(writer: JsonWriter, value_: TriggerEvent.FenceExitedEvent?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("fenceId")
    uUIDAdapter.toJson(writer, value_.fenceId)
    writer.name("fenceName")
    stringAdapter.toJson(writer, value_.fenceName)
    writer.name("distance")
    doubleAdapter.toJson(writer, value_.distance)
    writer.name("distanceRequired")
    doubleAdapter.toJson(writer, value_.distanceRequired)
    writer.name("dwellTime")
    longAdapter.toJson(writer, value_.dwellTime)
    writer.name("locations")
    listOfRealLocationDetailsAdapter.toJson(writer, value_.locations)
    writer.name("applicationState")
    appStateAdapter.toJson(writer, value_.applicationState)
    writer.name("eventTime")
    instantAdapter.toJson(writer, value_.eventTime)
    writer.name("localEventTime")
    stringAdapter.toJson(writer, value_.localEventTime)
    writer.endObject()
  }
}
