/*
 * Converts BeaconLostEvent objects to and from JSON objects with Moshi, using eight named fields.
 * Child adapters for each field type are looked up once when the adapter is built, then reused for
 * both reading and writing. fromJson collects fields in any order into locals. It tracks in a bit
 * mask which of the two defaulted fields, eventTime and localEventTime, were present. It then
 * calls either the primary constructor or, when a default is needed, the Kotlin synthetic defaults
 * constructor through reflection.
 */
package au.com.melmeren.point.model

import au.com.melmeren.application.model.Proximity
import au.com.melmeren.point.model.TriggerEvent.BeaconLostEvent
import au.com.melmeren.point.net.engine.AppState
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import org.threeten.bp.Instant
import java.lang.reflect.Constructor
import java.util.UUID

internal class TriggerEvent_BeaconLostEventJsonAdapter(moshi: Moshi) : JsonAdapter<BeaconLostEvent>() {

  /**
   * The order of names here fixes the indices that selectName returns, so the cases in fromJson
   * must keep the same order: 0 is beaconId, through 7 for localEventTime.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("beaconId", "beaconName",
      "proximity", "dwellTime", "locations", "applicationState", "eventTime", "localEventTime")

  private val uuidAdapter: JsonAdapter<UUID> = moshi.adapter(UUID::class.java, emptySet(),
      "beaconId")

  /**
   * Shared by beaconName and localEventTime, since both are String.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "beaconName")

  private val proximityAdapter: JsonAdapter<Proximity> = moshi.adapter(Proximity::class.java,
      emptySet(), "proximity")

  /**
   * Requested for the primitive long type, yet fromJson still yields a nullable boxed Long, which
   * is checked below.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "dwellTime")

  private val listOfRealLocationDetailsAdapter: JsonAdapter<List<RealLocationDetails>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, RealLocationDetails::class.java),
      emptySet(), "locations")

  private val appStateAdapter: JsonAdapter<AppState> = moshi.adapter(AppState::class.java,
      emptySet(), "applicationState")

  private val instantAdapter: JsonAdapter<Instant> = moshi.adapter(Instant::class.java, emptySet(),
      "eventTime")

  /**
   * Cache of the reflected defaults constructor, filled by the first decode that needs it and
   * volatile so other threads see the stored reference. Concurrent first calls may each do the
   * lookup, and the last write is kept.
   */
  @Volatile
  private var constructorRef: Constructor<BeaconLostEvent>? = null

  override fun toString(): String {
    return StringBuilder(50)
        .append("GeneratedJsonAdapter(")
        .append("TriggerEvent.BeaconLostEvent")
        .append(')')
        .toString()
  }

  override fun fromJson(reader: JsonReader): BeaconLostEvent? {
    // Every bit starts set, meaning use the default. Bit 6 (0x40) stands for eventTime and bit 7
    // (0x80) for localEventTime, matching their parameter positions, and reading a field clears
    // its bit.
    var mask0 = -1
    var beaconId: UUID? = null
    var beaconName: String? = null
    var proximity: Proximity? = null
    var dwellTime: Long? = null
    var locations: List<RealLocationDetails>? = null
    var applicationState: AppState? = null
    var eventTime: Instant? = null
    var localEventTime: String? = null
    reader.beginObject()
    // A repeated name overwrites the earlier value, so the last occurrence wins.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          beaconId = uuidAdapter.fromJson(reader)
          if (beaconId == null) {
            // An explicit JSON null is rejected at once for every field, while an absent field is
            // only checked after the object ends.
            throw Util.unexpectedNull("beaconId", "beaconId", reader)
          }
        }
        1 -> {
          beaconName = stringAdapter.fromJson(reader)
          if (beaconName == null) {
            throw Util.unexpectedNull("beaconName", "beaconName", reader)
          }
        }
        2 -> {
          proximity = proximityAdapter.fromJson(reader)
          if (proximity == null) {
            throw Util.unexpectedNull("proximity", "proximity", reader)
          }
        }
        3 -> {
          dwellTime = longAdapter.fromJson(reader)
          if (dwellTime == null) {
            throw Util.unexpectedNull("dwellTime", "dwellTime", reader)
          }
        }
        4 -> {
          locations = listOfRealLocationDetailsAdapter.fromJson(reader)
          if (locations == null) {
            throw Util.unexpectedNull("locations", "locations", reader)
          }
        }
        5 -> {
          applicationState = appStateAdapter.fromJson(reader)
          if (applicationState == null) {
            throw Util.unexpectedNull("applicationState", "applicationState", reader)
          }
        }
        6 -> {
          eventTime = instantAdapter.fromJson(reader)
          if (eventTime == null) {
            throw Util.unexpectedNull("eventTime", "eventTime", reader)
          }
          // Example: from -1 (0xffffffff) this gives 0xffffffbf, with only bit 6 cleared.
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          localEventTime = stringAdapter.fromJson(reader)
          if (localEventTime == null) {
            throw Util.unexpectedNull("localEventTime", "localEventTime", reader)
          }
          // If eventTime was also read, the mask is now 0xffffff3f, with both default bits
          // cleared.
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the name and the value must be skipped to leave the reader at the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Equality holds only when both defaulted fields were present, so the casts below cannot see
    // null and no reflection is needed.
    if (mask0 == 0xffffff3f.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      if (beaconId == null) {
        // Each required field that is absent from the JSON raises a missing-property error,
        // checked in parameter order, so the first absent field is the one reported.
        throw Util.missingProperty("beaconId", "beaconId", reader)
      } else {
        if (beaconName == null) {
          throw Util.missingProperty("beaconName", "beaconName", reader)
        } else {
          if (proximity == null) {
            throw Util.missingProperty("proximity", "proximity", reader)
          } else {
            if (dwellTime == null) {
              throw Util.missingProperty("dwellTime", "dwellTime", reader)
            } else {
              if (locations == null) {
                throw Util.missingProperty("locations", "locations", reader)
              } else {
                if (applicationState == null) {
                  throw Util.missingProperty("applicationState", "applicationState", reader)
                } else {
                  // dwellTime.toLong() unboxes the Long for the primitive parameter.
                  return BeaconLostEvent(beaconId, beaconName, proximity, dwellTime.toLong(),
                      locations, applicationState, eventTime as Instant, localEventTime as String)
                }
              }
            }
          }
        }
      }
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val constructorRef = constructorRef ?:
          BeaconLostEvent::class.java.getDeclaredConstructor(UUID::class.java,
          String::class.java, Proximity::class.java, Long::class.javaPrimitiveType,
          List::class.java, AppState::class.java, Instant::class.java, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also { this.constructorRef = it }
      // The trailing int is the mask that tells the constructor which parameters take their
      // defaults, and the final null fills the marker slot. A missing eventTime passes null here,
      // but its set bit makes the constructor use the default instead. Example: with only
      // eventTime present the mask is 0xffffff7f, so only localEventTime takes its default.
      val result = constructorRef.newInstance(
          beaconId ?: throw Util.missingProperty("beaconId", "beaconId", reader),
          beaconName ?: throw Util.missingProperty("beaconName", "beaconName", reader),
          proximity ?: throw Util.missingProperty("proximity", "proximity", reader),
          dwellTime ?: throw Util.missingProperty("dwellTime", "dwellTime", reader),
          locations ?: throw Util.missingProperty("locations", "locations", reader),
          applicationState ?: throw Util.missingProperty("applicationState", "applicationState",
              reader),
          eventTime,
          localEventTime,
          mask0,
          null
      )
      return result
    }
  }

  override fun toJson(writer: JsonWriter, value_: BeaconLostEvent?) {
    // Null is refused rather than written, so nullable output needs the nullSafe wrapper.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Writes all eight fields, including those holding default values, so reading this output back
    // takes the direct constructor path.
    writer.beginObject()
    writer.name("beaconId")
    uuidAdapter.toJson(writer, value_.beaconId)
    writer.name("beaconName")
    stringAdapter.toJson(writer, value_.beaconName)
    writer.name("proximity")
    proximityAdapter.toJson(writer, value_.proximity)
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
