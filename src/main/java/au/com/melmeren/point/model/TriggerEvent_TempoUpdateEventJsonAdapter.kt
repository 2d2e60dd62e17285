/*
 * Reads and writes TriggerEvent.TempoUpdateEvent as a JSON object with five fields, including a
 * list of RealLocationDetails. Every field value goes through an adapter fetched from Moshi when
 * this adapter is constructed. During fromJson, a bit mask records which fields with defaults were
 * seen. That mask decides between a direct constructor call and a reflective call to the Kotlin
 * defaults constructor, which is cached after first use. toJson always emits all five fields in a
 * fixed order.
 */
package au.com.melmeren.point.model

import au.com.melmeren.point.net.engine.AppState
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import org.threeten.bp.Instant
import java.lang.reflect.Constructor

internal class TriggerEvent_TempoUpdateEventJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<TriggerEvent.TempoUpdateEvent>() {
  /**
   * The index that selectName returns for a name is its position in this list, and the branches of
   * fromJson rely on that order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("destinationId", "locations",
      "applicationState", "eventTime", "localEventTime")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "destinationId")

  /**
   * Built from the parameterized type List<RealLocationDetails> so that each element is decoded as
   * RealLocationDetails. The reflective lookup below uses raw List because generic arguments are
   * erased at runtime.
   */
  private val listOfRealLocationDetailsAdapter: JsonAdapter<List<RealLocationDetails>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, RealLocationDetails::class.java),
      emptySet(), "locations")

  private val appStateAdapter: JsonAdapter<AppState> = moshi.adapter(AppState::class.java,
      emptySet(), "applicationState")

  private val instantAdapter: JsonAdapter<Instant> = moshi.adapter(Instant::class.java, emptySet(),
      "eventTime")

  /**
   * Filled on the first decode that needs defaults and read without locking afterwards; volatile
   * makes the stored constructor visible to other threads.
   */
  @Volatile
  private var constructorRef: Constructor<TriggerEvent.TempoUpdateEvent>? = null

  /**
   * 51 is the exact length of the resulting text.
   */
  public override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("TriggerEvent.TempoUpdateEvent)")
      }

  public override fun fromJson(reader: JsonReader): TriggerEvent.TempoUpdateEvent {
    var destinationId: String? = null
    var locations: List<RealLocationDetails>? = null
    var applicationState: AppState? = null
    var eventTime: Instant? = null
    var localEventTime: String? = null
    // Starts with every bit set. Bits 3 and 4 match eventTime and localEventTime, the parameters
    // that have defaults, and each is cleared when that field is read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> destinationId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "destinationId", "destinationId", reader)
        // An empty JSON array is accepted as an empty list; only an explicit null is rejected.
        1 -> locations = listOfRealLocationDetailsAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("locations", "locations", reader)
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
    // The mask equals 0xFFFFFFE7 only when bits 3 and 4 were both cleared. For example, with
    // localEventTime absent the mask stays 0xFFFFFFEF and construction falls to the else branch.
    if (mask0 == 0xFFFFFFE7.toInt()) {
      // Every property with a default was read, so call the constructor directly.
      return TriggerEvent.TempoUpdateEvent(
        destinationId = destinationId ?: throw Util.missingProperty("destinationId",
            "destinationId", reader),
        locations = locations ?: throw Util.missingProperty("locations", "locations", reader),
        applicationState = applicationState ?: throw Util.missingProperty("applicationState",
            "applicationState", reader),
        eventTime = eventTime as Instant,
        localEventTime = localEventTime as String,
      )
    }
    else {
      // Otherwise let the synthetic defaults constructor fill in the missing values.
      val localConstructor: Constructor<TriggerEvent.TempoUpdateEvent> = this.constructorRef ?:
          TriggerEvent.TempoUpdateEvent::class.java.getDeclaredConstructor(String::class.java,
          List::class.java, AppState::class.java, Instant::class.java, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      // Required fields are checked for absence here, after the whole object has been consumed.
      // Optional locals may be null, in which case their set mask bits tell the constructor to
      // substitute defaults, and null fills the final marker parameter.
      return localConstructor.newInstance(
        destinationId ?: throw Util.missingProperty("destinationId", "destinationId", reader),
        locations ?: throw Util.missingProperty("locations", "locations", reader),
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
   * Throws on a null value; wrap this adapter with nullSafe to write JSON null instead.
   */
  public override fun toJson(writer: JsonWriter, value_: TriggerEvent.TempoUpdateEvent?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("destinationId")
    stringAdapter.toJson(writer, value_.destinationId)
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
