/*
 * Reads and writes a RemoteDeviceDataLogEntry as a flat JSON object of fourteen named properties,
 * using one Moshi adapter each for dates, strings and locations. fromJson collects values into
 * nullable locals and records in an int bitmask which of six optional properties appeared. It then
 * either calls the constructor directly, when all six were present, or uses a reflectively found
 * constructor that takes the mask and fills defaults for the missing ones. That constructor is
 * looked up once and cached in a volatile field. toJson writes every property back in a fixed
 * order.
 */
package au.com.melmeren.application.model.point

import au.com.melmeren.model.geo.Location
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Date

class RemoteDeviceDataLogEntryJsonAdapter(moshi: Moshi) : JsonAdapter<RemoteDeviceDataLogEntry>() {
    /**
     * Each name's position in this list is the index selectName returns, so every when branch in
     * fromJson depends on this order; reordering or inserting a name shifts all branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("timeStamp", "osVersion",
            "sdkVersion", "geoLocation", "apiKey", "installationRef", "batteryStatus",
            "backLightStatus", "platform", "speed", "deviceType", "lastUpdateTime",
            "exceptionTraceLog", "state")

    /**
     * One date adapter serves both timeStamp and lastUpdateTime.
     */
    private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(),
            "timeStamp")

    /**
     * The same string adapter handles all eleven String properties, not only osVersion.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "osVersion")

    private val locationAdapter: JsonAdapter<Location> = moshi.adapter(Location::class.java,
            emptySet(), "geoLocation")

    /**
     * Cache for the mask-taking constructor, filled by the first fromJson call that needs it;
     * volatile so other threads see the stored reference, and a race only means the lookup runs
     * more than once.
     */
    @Volatile
    private var constructorRef: Constructor<RemoteDeviceDataLogEntry>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(${"RemoteDeviceDataLogEntry"})"
    }

    override fun fromJson(reader: JsonReader): RemoteDeviceDataLogEntry {
        // A null local means the key has not been seen yet; a JSON null never lands here because
        // every branch throws Util.unexpectedNull instead.
        var timeStamp: Date? = null
        var osVersion: String? = null
        var sdkVersion: String? = null
        var geoLocation: Location? = null
        var apiKey: String? = null
        var installationRef: String? = null
        var batteryStatus: String? = null
        var backLightStatus: String? = null
        var platform: String? = null
        var speed: String? = null
        var deviceType: String? = null
        var lastUpdateTime: Date? = null
        var exceptionTraceLog: String? = null
        var state: String? = null
        // Each bit cleared here marks a property with a default value that was present in the JSON
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys give -1; a repeated key overwrites the earlier value and leaves its
            // mask bit cleared.
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName consumes no name when it returns -1, so the name must be skipped
                    // before its value.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    timeStamp = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timeStamp",
                            "timeStamp", reader)
                    // Clears bit 0 for timeStamp; the other tracked properties clear bits 1, 2, 8,
                    // 11 and 13, matching each one's position in the constructor parameter list
                    // used below.
                    mask0 = mask0 and 0xFFFFFFFE.toInt()
                }
                1 -> {
                    osVersion = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("osVersion",
                            "osVersion", reader)
                    mask0 = mask0 and 0xFFFFFFFD.toInt()
                }
                2 -> {
                    sdkVersion = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sdkVersion",
                            "sdkVersion", reader)
                    mask0 = mask0 and 0xFFFFFFFB.toInt()
                }
                // Properties outside the mask change no bit; their absence is only detected after
                // the object ends, through Util.missingProperty.
                3 -> geoLocation = locationAdapter.fromJson(reader) ?: throw Util.unexpectedNull("geoLocation",
                        "geoLocation", reader)
                4 -> apiKey = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("apiKey",
                        "apiKey", reader)
                5 -> installationRef = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("installationRef",
                        "installationRef", reader)
                6 -> batteryStatus = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("batteryStatus",
                        "batteryStatus", reader)
                7 -> backLightStatus = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("backLightStatus",
                        "backLightStatus", reader)
                8 -> {
                    platform = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("platform",
                            "platform", reader)
                    mask0 = mask0 and 0xFFFFFEFF.toInt()
                }
                9 -> speed = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("speed",
                        "speed", reader)
                10 -> deviceType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deviceType",
                        "deviceType", reader)
                11 -> {
                    lastUpdateTime = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastUpdateTime",
                            "lastUpdateTime", reader)
                    mask0 = mask0 and 0xFFFFF7FF.toInt()
                }
                12 -> exceptionTraceLog = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("exceptionTraceLog",
                        "exceptionTraceLog", reader)
                13 -> {
                    state = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("state",
                            "state", reader)
                    mask0 = mask0 and 0xFFFFDFFF.toInt()
                }
            }
        }
        reader.endObject()
        // All defaulted properties were present: call the primary constructor directly
        if (mask0 == 0xFFFFD6F8.toInt()) {
            // The as casts cannot fail here because the mask proves those six locals were assigned
            // non-null values; the other eight still need their missingProperty checks.
            return RemoteDeviceDataLogEntry(
                    timeStamp = timeStamp as Date,
                    osVersion = osVersion as String,
                    sdkVersion = sdkVersion as String,
                    geoLocation = geoLocation ?: throw Util.missingProperty("geoLocation",
                            "geoLocation", reader),
                    apiKey = apiKey ?: throw Util.missingProperty("apiKey", "apiKey", reader),
                    installationRef = installationRef ?: throw Util.missingProperty("installationRef",
                            "installationRef", reader),
                    batteryStatus = batteryStatus ?: throw Util.missingProperty("batteryStatus",
                            "batteryStatus", reader),
                    backLightStatus = backLightStatus ?: throw Util.missingProperty("backLightStatus",
                            "backLightStatus", reader),
                    platform = platform as String,
                    speed = speed ?: throw Util.missingProperty("speed", "speed", reader),
                    deviceType = deviceType ?: throw Util.missingProperty("deviceType",
                            "deviceType", reader),
                    lastUpdateTime = lastUpdateTime as Date,
                    exceptionTraceLog = exceptionTraceLog ?: throw Util.missingProperty("exceptionTraceLog",
                            "exceptionTraceLog", reader),
                    state = state as String
            )
        }
        // Otherwise use the synthetic defaults constructor, passing the mask of missing properties
        val localConstructor: Constructor<RemoteDeviceDataLogEntry> = this.constructorRef
                ?: RemoteDeviceDataLogEntry::class.java.getDeclaredConstructor(
                        Date::class.java, String::class.java, String::class.java, Location::class.java,
                        String::class.java, String::class.java, String::class.java, String::class.java,
                        String::class.java, String::class.java, String::class.java, Date::class.java,
                        String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                        .also { this.constructorRef = it }
        // Set bits in mask0 tell the constructor which arguments to replace with defaults, and the
        // final null fills the marker parameter. Example: JSON lacking only platform leaves bit 8
        // set, so mask0 is 0xFFFFD7F8, and platform, passed as null, takes its default while the
        // other thirteen come from the JSON.
        return localConstructor.newInstance(
                timeStamp,
                osVersion,
                sdkVersion,
                geoLocation ?: throw Util.missingProperty("geoLocation", "geoLocation", reader),
                apiKey ?: throw Util.missingProperty("apiKey", "apiKey", reader),
                installationRef ?: throw Util.missingProperty("installationRef", "installationRef", reader),
                batteryStatus ?: throw Util.missingProperty("batteryStatus", "batteryStatus", reader),
                backLightStatus ?: throw Util.missingProperty("backLightStatus", "backLightStatus", reader),
                platform,
                speed ?: throw Util.missingProperty("speed", "speed", reader),
                deviceType ?: throw Util.missingProperty("deviceType", "deviceType", reader),
                lastUpdateTime,
                exceptionTraceLog ?: throw Util.missingProperty("exceptionTraceLog", "exceptionTraceLog", reader),
                state,
                mask0,
                null
        )
    }

    override fun toJson(writer: JsonWriter, value_: RemoteDeviceDataLogEntry?) {
        // Null input is rejected rather than written as JSON null, so nullable values need a
        // nullSafe() wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All fourteen properties are written in options order, including ones filled with
        // defaults on reading, so a round trip can add keys the source JSON lacked.
        writer.beginObject()
        writer.name("timeStamp")
        dateAdapter.toJson(writer, value_.timeStamp)
        writer.name("osVersion")
        stringAdapter.toJson(writer, value_.osVersion)
        writer.name("sdkVersion")
        stringAdapter.toJson(writer, value_.sdkVersion)
        writer.name("geoLocation")
        locationAdapter.toJson(writer, value_.geoLocation)
        writer.name("apiKey")
        stringAdapter.toJson(writer, value_.apiKey)
        writer.name("installationRef")
        stringAdapter.toJson(writer, value_.installationRef)
        writer.name("batteryStatus")
        stringAdapter.toJson(writer, value_.batteryStatus)
        writer.name("backLightStatus")
        stringAdapter.toJson(writer, value_.backLightStatus)
        writer.name("platform")
        stringAdapter.toJson(writer, value_.platform)
        writer.name("speed")
        stringAdapter.toJson(writer, value_.speed)
        writer.name("deviceType")
        stringAdapter.toJson(writer, value_.deviceType)
        writer.name("lastUpdateTime")
        dateAdapter.toJson(writer, value_.lastUpdateTime)
        writer.name("exceptionTraceLog")
        stringAdapter.toJson(writer, value_.exceptionTraceLog)
        writer.name("state")
        stringAdapter.toJson(writer, value_.state)
        writer.endObject()
    }
}
