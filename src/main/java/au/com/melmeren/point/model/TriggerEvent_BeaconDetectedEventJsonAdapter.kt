/*
 * Converts BeaconDetectedEvent to and from JSON objects with Moshi. The constructor gets one
 * delegate adapter per property type from the given Moshi instance. fromJson matches each key to
 * an index in options, hands the value to the matching delegate, and keeps a bit mask of which
 * defaultable fields (eventTime, localEventTime) were present. From that mask it picks either the
 * primary constructor or a defaults-aware constructor found by reflection and cached in
 * constructorRef. toJson writes all seven properties in a fixed order.
 */
package au.com.melmeren.point.model

import au.com.melmeren.application.model.Proximity
import au.com.melmeren.point.model.TriggerEvent.BeaconDetectedEvent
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

@Suppress("DEPRECATION", "unused")
internal class TriggerEvent_BeaconDetectedEventJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BeaconDetectedEvent>() {
    /**
     * The position of each name here is the index that selectName returns, so fromJson's when
     * branches 0 to 6 depend on this order and it must not be reordered by itself.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("beaconId", "beaconName",
            "proximity", "locations", "applicationState", "eventTime", "localEventTime")

    private val uUIDAdapter: JsonAdapter<UUID> = moshi.adapter<UUID>(UUID::class.java,
            emptySet(), "beaconId")

    /**
     * Reused for both beaconName and localEventTime, because both are plain strings.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "beaconName")

    private val proximityAdapter: JsonAdapter<Proximity> = moshi.adapter<Proximity>(Proximity::class.java, emptySet(), "proximity")

    private val listOfRealLocationDetailsAdapter: JsonAdapter<List<RealLocationDetails>> =
            moshi.adapter<List<RealLocationDetails>>(Types.newParameterizedType(List::class.java, RealLocationDetails::class.java), emptySet(),"locations")

    private val appStateAdapter: JsonAdapter<AppState> =
            moshi.adapter<AppState>(AppState::class.java, emptySet(), "applicationState")

    private val instantAdapter: JsonAdapter<Instant> = moshi.adapter<Instant>(Instant::class.java, emptySet(), "eventTime")

    /**
     * Cached on the first decode that lacks a defaulted field. If two threads race, each looks up
     * the same constructor and either write is fine.
     */
    @Volatile
    private var constructorRef: Constructor<BeaconDetectedEvent>? = null

    override fun toString(): String = buildString(54) {
        append("GeneratedJsonAdapter(").append("TriggerEvent.BeaconDetectedEvent")
        append(')') }


    override fun fromJson(reader: JsonReader): BeaconDetectedEvent {
        var beaconId: UUID? = null
        var beaconName: String? = null
        var proximity: Proximity? = null
        var locations: List<RealLocationDetails>? = null
        var applicationState: AppState? = null
        var eventTime: Instant? = null
        var localEventTime: String? = null
        // Starts with every bit set. A set bit tells the defaults constructor to use the default
        // value for that parameter position, so fields that are found clear their bit.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for any key not in options, which sends it to the skip branch.
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null fails at once with unexpectedNull, even for fields
                    // that have defaults. A missing key is reported later with missingProperty.
                    beaconId = uUIDAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("beaconId", "beaconId", reader)

                }
                1 -> {
                    beaconName = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("beaconName", "beaconName", reader)

                }
                2 -> {
                    proximity = proximityAdapter.fromJson(reader) ?: throw Util.unexpectedNull("proximity", "proximity", reader)
                }
                3 -> {
                    locations = listOfRealLocationDetailsAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("locations", "locations", reader)
                }
                4 -> {
                    applicationState = appStateAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("applicationState", "applicationState", reader)

                }
                5 -> {
                    eventTime = instantAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("eventTime", "eventTime", reader)
                    // Clears bit 5, which is the position of eventTime in the constructor's
                    // parameter list.
                    mask0 = mask0 and 0x0000.inv() and 0x20.inv()
                }
                6 -> {
                    localEventTime = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("localEventTime", "localEventTime", reader)
                    // Clears bit 6 for localEventTime. For example, with only eventTime present
                    // the mask is 0xffffffdf, so the comparison below fails and localEventTime
                    // takes its default.
                    mask0 = mask0 and 0x0000.inv() and 0x40.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both defaulted properties were present: use the primary constructor.
        if (mask0 == 0xffffff9f.toInt()) {
            return BeaconDetectedEvent(
                    beaconId = beaconId ?: throw Util.missingProperty("beaconId", "beaconId", reader),
                    beaconName = beaconName ?: throw Util.missingProperty("beaconName", "beaconName", reader),
                    proximity = proximity ?: throw Util.missingProperty("proximity", "proximity", reader),
                    locations = locations ?: throw Util.missingProperty("locations", "locations", reader),
                    applicationState = applicationState ?: throw Util.missingProperty("applicationState", "applicationState", reader),
                    eventTime = eventTime as Instant,
                    localEventTime = localEventTime as String
            )
        } else {
            // The parameters are the seven property types, then the Int mask, then the marker
            // type. This matches the signature of the defaults constructor that Kotlin generates
            // for a class with default arguments.
            @Suppress("UNCHECKED_CAST")
            val localConstructor = constructorRef ?: BeaconDetectedEvent::class.java.getDeclaredConstructor(UUID::class.java, String::class.java, Proximity::class.java, List::class.java, AppState::class.java, Instant::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                constructorRef = it
            }
            // eventTime and localEventTime may still be null here. The constructor swaps in
            // defaults for each position whose mask bit is set. The final null fills the marker
            // parameter.
            return localConstructor.newInstance(
                    beaconId ?: throw Util.missingProperty("beaconId", "beaconId", reader), // 1
                    beaconName ?: throw Util.missingProperty("beaconName", "beaconName", reader), // 2
                    proximity ?: throw Util.missingProperty("proximity", "proximity", reader), // 3
                    locations ?: throw Util.missingProperty("locations", "locations", reader), // 4
                    applicationState ?: throw Util.missingProperty("applicationState", "applicationState", reader), // 5
                    eventTime, // 6
                    localEventTime,
                    mask0, // 8
                    null // 9
            )
        }
    }


    /**
     * Writes every property, including the defaulted ones, so a decoded event encodes with all
     * seven keys.
     */
    override fun toJson(writer: JsonWriter, value_: BeaconDetectedEvent?) {
        if (value_ == null) {
            // Direct null input is rejected. Callers that need to write null should use
            // nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("beaconId")
        uUIDAdapter.toJson(writer, value_.beaconId)
        writer.name("beaconName")
        stringAdapter.toJson(writer, value_.beaconName)
        writer.name("proximity")
        proximityAdapter.toJson(writer, value_.proximity)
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
