/*
 * Converts RemoteConfig objects to and from JSON objects with Moshi, one property per key.
 * fromJson matches each key against a fixed name table and decodes its value with an adapter for
 * that type. It clears one bit of a local mask for every property it reads. If all seventeen were
 * read it calls the primary constructor. Otherwise it passes the mask to Kotlin's synthetic
 * defaults constructor, which is looked up by reflection once and cached, so absent keys take the
 * class defaults. toJson writes all seventeen keys in the same fixed order.
 */
package au.com.melmeren.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RemoteConfigJsonAdapter(moshi: Moshi) : JsonAdapter<RemoteConfig>() {
    /**
     * Order matters here. selectName returns a key's position in this list, and fromJson uses that
     * position both as its when branch and as its mask bit. Inserting or reordering a name means
     * shifting both to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("applicationLoggingEnabled",
        "beaconActivationCoefficient",
        "beaconActivationDistance",
        "beaconCooloffCycleSecs",
        "beaconDiscoveyCycleSecs",
        "beaconReevaluationDistance",
        "checkoutDistanceAccuracy",
        "checkoutTimeAccuracy",
        "enableAlarmClock",
        "filteringEnabled",
        "heartbeat",
        "tempo",
        "trackingOnGpsAccuracyThreshold",
        "triggeringOnGpsAccuracyThreshold",
        "triggeringOnWifiAccuracyThreshold",
        "useCaseType",
        "remoteConfigUpdateInterval")

    /**
     * One adapter serves all three Boolean properties: applicationLoggingEnabled, enableAlarmClock
     * and filteringEnabled. It is created with the first property's name only.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
            "applicationLoggingEnabled")

    /**
     * Shared by all eight Double properties, even though it is created with the first one's name.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(),
            "beaconActivationCoefficient")

    /**
     * Shared by the three Int properties: beaconCooloffCycleSecs, beaconDiscoveyCycleSecs and
     * remoteConfigUpdateInterval.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "beaconCooloffCycleSecs")

    private val heartBeatConfigAdapter: JsonAdapter<HeartBeatConfig> =
            moshi.adapter(HeartBeatConfig::class.java, emptySet(), "heartbeat")

    private val tempoConfigAdapter: JsonAdapter<TempoConfig> =
            moshi.adapter(TempoConfig::class.java, emptySet(), "tempo")

    private val useCaseTypeAdapter: JsonAdapter<VenueType> =
            moshi.adapter(VenueType::class.java, emptySet(), "useCaseType")

    /**
     * Holds the synthetic defaults constructor, filled on the first fromJson call that meets a
     * missing key. It is volatile so a value stored by one thread is seen by others. If two
     * threads race on the first lookup, each finds an equivalent constructor and either one may be
     * stored.
     */
    @Volatile
    private var constructorRef: Constructor<RemoteConfig>? = null

    override fun fromJson(reader: JsonReader): RemoteConfig {
        // These are placeholders. A value still here when its key was absent goes only to the
        // defaults constructor, and that constructor uses the class default instead because the
        // matching mask bit is still set.
        var applicationLoggingEnabled: Boolean? = false
        var beaconActivationCoefficient: Double? = 0.0
        var beaconActivationDistance: Double? = 0.0
        var beaconCooloffCycleSecs: Int? = 0
        var beaconDiscoveyCycleSecs: Int? = 0
        var beaconReevaluationDistance: Double? = 0.0
        var checkoutDistanceAccuracy: Double? = 0.0
        var checkoutTimeAccuracy: Double? = 0.0
        var enableAlarmClock: Boolean? = false
        var filteringEnabled: Boolean? = false
        var heartbeat: HeartBeatConfig? = null
        var tempo: TempoConfig? = null
        var trackingOnGpsAccuracyThreshold: Double? = 0.0
        var triggeringOnGpsAccuracyThreshold: Double? = 0.0
        var triggeringOnWifiAccuracyThreshold: Double? = 0.0
        var useCaseType: VenueType? = null
        var remoteConfigUpdateInterval: Int? = 0
        // Every bit starts set, meaning "not read", and reading a key clears its bit. For example,
        // reading only heartbeat (bit 10) turns -1 into -1 & ~1024 = -1025.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // In every branch, a JSON null throws an error naming the property, so a stored
                // value is never null. A duplicated key overwrites the earlier value and clears
                // the same bit again, with no other effect.
                0 -> {
                    applicationLoggingEnabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("applicationLoggingEnabled", "applicationLoggingEnabled", reader)
                    mask0 = mask0 and (1 shl 0).inv()
                }
                1 -> {
                    beaconActivationCoefficient = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("beaconActivationCoefficient", "beaconActivationCoefficient", reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }
                2 -> {
                    beaconActivationDistance = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("beaconActivationDistance", "beaconActivationDistance", reader)
                    mask0 = mask0 and (1 shl 2).inv()
                }
                3 -> {
                    beaconCooloffCycleSecs = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("beaconCooloffCycleSecs", "beaconCooloffCycleSecs", reader)
                    mask0 = mask0 and (1 shl 3).inv()
                }
                4 -> {
                    beaconDiscoveyCycleSecs = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("beaconDiscoveyCycleSecs", "beaconDiscoveyCycleSecs", reader)
                    mask0 = mask0 and (1 shl 4).inv()
                }
                5 -> {
                    beaconReevaluationDistance = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("beaconReevaluationDistance", "beaconReevaluationDistance", reader)
                    mask0 = mask0 and (1 shl 5).inv()
                }
                6 -> {
                    checkoutDistanceAccuracy = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("checkoutDistanceAccuracy", "checkoutDistanceAccuracy", reader)
                    mask0 = mask0 and (1 shl 6).inv()
                }
                7 -> {
                    checkoutTimeAccuracy = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("checkoutTimeAccuracy", "checkoutTimeAccuracy", reader)
                    mask0 = mask0 and (1 shl 7).inv()
                }
                8 -> {
                    enableAlarmClock = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("enableAlarmClock", "enableAlarmClock", reader)
                    mask0 = mask0 and (1 shl 8).inv()
                }
                9 -> {
                    filteringEnabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("filteringEnabled", "filteringEnabled", reader)
                    mask0 = mask0 and (1 shl 9).inv()
                }
                10 -> {
                    // The nested object is handed whole to the HeartBeatConfig adapter, which
                    // reads up to the object's end.
                    heartbeat = heartBeatConfigAdapter.fromJson(reader) ?: throw Util.unexpectedNull("heartbeat", "heartbeat", reader)
                    mask0 = mask0 and (1 shl 10).inv()
                }
                11 -> {
                    tempo = tempoConfigAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tempo", "tempo", reader)
                    mask0 = mask0 and (1 shl 11).inv()
                }
                12 -> {
                    trackingOnGpsAccuracyThreshold = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("trackingOnGpsAccuracyThreshold", "trackingOnGpsAccuracyThreshold", reader)
                    mask0 = mask0 and (1 shl 12).inv()
                }
                13 -> {
                    triggeringOnGpsAccuracyThreshold = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("triggeringOnGpsAccuracyThreshold", "triggeringOnGpsAccuracyThreshold", reader)
                    mask0 = mask0 and (1 shl 13).inv()
                }
                14 -> {
                    triggeringOnWifiAccuracyThreshold = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("triggeringOnWifiAccuracyThreshold", "triggeringOnWifiAccuracyThreshold", reader)
                    mask0 = mask0 and (1 shl 14).inv()
                }
                15 -> {
                    useCaseType = useCaseTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("useCaseType", "useCaseType", reader)
                    mask0 = mask0 and (1 shl 15).inv()
                }
                16 -> {
                    remoteConfigUpdateInterval = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("remoteConfigUpdateInterval", "remoteConfigUpdateInterval", reader)
                    mask0 = mask0 and (1 shl 16).inv()
                }
            }
        }
        reader.endObject()
        // -131072 has bits 0 to 16 clear and every higher bit set. That is -1 with all seventeen
        // property bits cleared, so every key was present and non-null. Only then can the !! and
        // the casts below not fail.
        return if (mask0 == -131072) {
            // All parameters with defaults are set, invoke the constructor directly
            RemoteConfig(applicationLoggingEnabled!!,
            beaconActivationCoefficient!!,
            beaconActivationDistance!!,
            beaconCooloffCycleSecs!!,
            beaconDiscoveyCycleSecs!!,
            beaconReevaluationDistance!!,
            checkoutDistanceAccuracy!!,
            checkoutTimeAccuracy!!,
            enableAlarmClock!!,
            filteringEnabled!!,
            heartbeat as HeartBeatConfig,
            tempo as TempoConfig,
            trackingOnGpsAccuracyThreshold!!,
            triggeringOnGpsAccuracyThreshold!!,
            triggeringOnWifiAccuracyThreshold!!,
            useCaseType as VenueType,
            remoteConfigUpdateInterval!!)
        } else {
            // Reflectively invoke the synthetic defaults constructor (and cache it for future calls)
            val type = this.constructorRef
            val localType: Constructor<RemoteConfig>
            if (type == null) {
                // The parameters are the seventeen property types in constructor order, then one
                // Int for the mask, then the DefaultConstructorMarker that Kotlin appends to a
                // constructor with default arguments. Changing a RemoteConfig parameter means
                // changing this list to match.
                localType = RemoteConfig::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType, Double::class.javaPrimitiveType, Double::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Double::class.javaPrimitiveType, Double::class.javaPrimitiveType, Double::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, HeartBeatConfig::class.java, TempoConfig::class.java, Double::class.javaPrimitiveType, Double::class.javaPrimitiveType, Double::class.javaPrimitiveType, VenueType::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = localType
            } else {
                localType = type
            }
            // A set bit n in the mask makes parameter n take its default, and the trailing null
            // fills the marker slot. Any exception the constructor throws arrives wrapped in
            // InvocationTargetException, as java.lang.reflect does.
            localType.newInstance(applicationLoggingEnabled,
            beaconActivationCoefficient,
            beaconActivationDistance,
            beaconCooloffCycleSecs,
            beaconDiscoveyCycleSecs,
            beaconReevaluationDistance,
            checkoutDistanceAccuracy,
            checkoutTimeAccuracy,
            enableAlarmClock,
            filteringEnabled,
            heartbeat,
            tempo,
            trackingOnGpsAccuracyThreshold,
            triggeringOnGpsAccuracyThreshold,
            triggeringOnWifiAccuracyThreshold,
            useCaseType,
            remoteConfigUpdateInterval,
            mask0,
            null)
        }
    }

    /**
     * Every property is written, even those equal to their defaults. A null RemoteConfig is
     * rejected instead of being written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: RemoteConfig?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("applicationLoggingEnabled")
        booleanAdapter.toJson(writer, value_.applicationLoggingEnabled)
        writer.name("beaconActivationCoefficient")
        doubleAdapter.toJson(writer, value_.beaconActivationCoefficient)
        writer.name("beaconActivationDistance")
        doubleAdapter.toJson(writer, value_.beaconActivationDistance)
        writer.name("beaconCooloffCycleSecs")
        intAdapter.toJson(writer, value_.beaconCooloffCycleSecs)
        writer.name("beaconDiscoveyCycleSecs")
        intAdapter.toJson(writer, value_.beaconDiscoveyCycleSecs)
        writer.name("beaconReevaluationDistance")
        doubleAdapter.toJson(writer, value_.beaconReevaluationDistance)
        writer.name("checkoutDistanceAccuracy")
        doubleAdapter.toJson(writer, value_.checkoutDistanceAccuracy)
        writer.name("checkoutTimeAccuracy")
        doubleAdapter.toJson(writer, value_.checkoutTimeAccuracy)
        writer.name("enableAlarmClock")
        booleanAdapter.toJson(writer, value_.enableAlarmClock)
        writer.name("filteringEnabled")
        booleanAdapter.toJson(writer, value_.filteringEnabled)
        writer.name("heartbeat")
        // heartbeat, tempo and useCaseType are written by their own adapters, so the shape of
        // their JSON is decided there.
        heartBeatConfigAdapter.toJson(writer, value_.heartbeat)
        writer.name("tempo")
        tempoConfigAdapter.toJson(writer, value_.tempo)
        writer.name("trackingOnGpsAccuracyThreshold")
        doubleAdapter.toJson(writer, value_.trackingOnGpsAccuracyThreshold)
        writer.name("triggeringOnGpsAccuracyThreshold")
        doubleAdapter.toJson(writer, value_.triggeringOnGpsAccuracyThreshold)
        writer.name("triggeringOnWifiAccuracyThreshold")
        doubleAdapter.toJson(writer, value_.triggeringOnWifiAccuracyThreshold)
        writer.name("useCaseType")
        useCaseTypeAdapter.toJson(writer, value_.useCaseType)
        writer.name("remoteConfigUpdateInterval")
        intAdapter.toJson(writer, value_.remoteConfigUpdateInterval)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity of 34 is exactly the length of "GeneratedJsonAdapter(RemoteConfig)": 21 +
        // 12 + 1 characters.
        return StringBuilder(34).apply {
            append("GeneratedJsonAdapter(").append("RemoteConfig").append(')') }.toString()
    }
}
