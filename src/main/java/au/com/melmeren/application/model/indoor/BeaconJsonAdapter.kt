/*
 * Converts Beacon objects to and from JSON objects with the Moshi streaming reader and writer,
 * handing each field to a Moshi adapter for its type. Reading collects the fields into local
 * variables and tracks in a bit mask which defaulted constructor parameters were present. If all
 * of them were present, the primary constructor is called directly. Otherwise the Kotlin defaults
 * constructor is looked up by reflection once, cached, and called with the mask, so Beacon's own
 * defaults fill the gaps. Writing always emits all fourteen fields in a fixed order.
 */
package au.com.melmeren.application.model.indoor

import au.com.melmeren.model.geo.Location
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Date

/**
 * The translator class between Beacon class and its JSON form.
 */

class BeaconJsonAdapter(moshi: Moshi) : JsonAdapter<Beacon>() {
    /**
     * The position of each name here is the index that selectName returns, and the when branches
     * in fromJson depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("range", "major", "minor", "txPower", "name",
            "description", "type", "macAddress", "status", "isPrivate", "location", "id", "lastUpdateTime",
            "creationTime")

    /**
     * A single adapter per value type serves every field of that type, for example intAdapter for
     * range, major, minor and txPower.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType, emptySet(), "range")

    private val stringAdapter: JsonAdapter<String> = moshi
            .adapter<String>(String::class.java, emptySet(), "name")

    private val beaconTypeAdapter: JsonAdapter<BeaconType> = moshi
            .adapter<BeaconType>(BeaconType::class.java, emptySet(), "type")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi
            .adapter<Boolean>(Boolean::class.javaPrimitiveType, emptySet(), "isPrivate")

    private val locationAdapter: JsonAdapter<Location> = moshi.adapter<Location>(Location::class.java, emptySet(),
        "location")

    private val dateAdapter: JsonAdapter<Date> = moshi.adapter<Date>(Date::class.java, emptySet(), "lastUpdateTime")

    /**
     * Filled in on the first read that lacks a defaulted field and reused afterwards; being
     * volatile, a constructor stored by one thread is visible to other threads.
     */
    @Volatile private var constructorRef: Constructor<Beacon>? = null

    /**
     * The result "GeneratedJsonAdapter(Beacon)" is exactly 28 characters, which matches the
     * initial capacity.
     */
    override fun toString(): String = buildString(28) {
        append("GeneratedJsonAdapter(").append("Beacon").append(')')
    }

    /**
     * Duplicate keys are not rejected: the later value overwrites the earlier one. An explicit
     * JSON null for any known field throws at once, and the initial values of the defaulted locals
     * are only placeholders when their mask bit stays set.
     */
    override fun fromJson(reader: JsonReader): Beacon {
        var range: Int? = 0
        var major: Int? = 0
        var minor: Int? = 0
        var txPower: Int? = 0
        var name: String? = null
        var description: String? = null
        var type: BeaconType? = null
        var macAddress: String? = null
        var status: String? = null
        var isPrivate: Boolean? = false
        var location: Location? = null
        var id: String? = null
        var lastUpdateTime: Date? = null
        var creationTime: Date? = null
        // All bits start set; bit n stands for the n-th constructor parameter, and it is cleared
        // once that value has been read.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Returns the index into options for a known name and -1 for an unknown one.
            when (reader.selectName(this.options)) {
                0 -> {
                    range = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("range", "range",
                            reader)
                    // 0xfffffffe clears bit 0 (range); the next cases clear bits 1, 2, 3 and so on
                    // in parameter order.
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    major = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("major", "major",
                            reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    minor = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("minor", "minor",
                            reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    txPower = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("txPower", "txPower",
                            reader)
                    mask = mask and 0xfffffff7.toInt()
                }
                // name has no default in Beacon, so no bit is cleared; a missing name is caught
                // when the object is built.
                4 -> name = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
                        reader)
                5 -> {
                    description = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description",
                            "description", reader)
                    mask = mask and 0xffffffdf.toInt()
                }
                6 -> type = this.beaconTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
                        reader)
                7 -> macAddress = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("macAddress",
                        "macAddress", reader)
                8 -> status = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status",
                        reader)
                9 -> {
                    isPrivate = this.booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isPrivate",
                            "isPrivate", reader)
                    mask = mask and 0xfffffdff.toInt()
                }
                10 -> location = this.locationAdapter.fromJson(reader) ?: throw Util.unexpectedNull("location", "location",
                        reader)
                11 -> {
                    id = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                            reader)
                    mask = mask and 0xfffff7ff.toInt()
                }
                12 -> {
                    lastUpdateTime = this.dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastUpdateTime",
                            "lastUpdateTime", reader)
                    mask = mask and 0xffffefff.toInt()
                }
                13 -> {
                    creationTime = this.dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("creationTime",
                            "creationTime", reader)
                    mask = mask and 0xffffdfff.toInt()
                }
                -1 -> {
                    // Unknown name, skip.
                    reader.skipName()
                    // Skipping both name and value keeps the reader in step, so unknown fields are
                    // ignored without failing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Every property with a default value was present, so the primary constructor can be used.
        if (mask == 0xffffc5d0.toInt()) {
            @Suppress("UNCHECKED_CAST")
            return Beacon(
                range = range as Int,
                major = major as Int,
                minor = minor as Int,
                txPower = txPower as Int,
                name = name ?: throw Util.missingProperty("name", "name", reader),
                description = description as String,
                type = type ?: throw Util.missingProperty("type", "type", reader),
                macAddress = macAddress ?: throw Util.missingProperty("macAddress", "macAddress", reader),
                status = status ?: throw Util.missingProperty("status", "status", reader),
                isPrivate = isPrivate as Boolean,
                location = location ?: throw Util.missingProperty("location", "location", reader),
                id = id as String,
                lastUpdateTime = lastUpdateTime as Date,
                creationTime = creationTime as Date
            )
        } else {
            // Missing values are filled in by the defaults constructor according to the mask.
            @Suppress("UNCHECKED_CAST")
            var localConstructor: Constructor<Beacon>? = this.constructorRef
            // Besides the fourteen properties, the defaults constructor takes an int mask and a
            // marker argument, which is passed as the trailing null.
            if (localConstructor == null) {
                localConstructor = Beacon::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, String::class.java, String::class.java,
                        BeaconType::class.java, String::class.java, String::class.java,
                        Boolean::class.javaPrimitiveType, Location::class.java,
                    String::class.java, Date::class.java, Date::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = localConstructor
            }
            // Parameters whose mask bit is still set get Beacon's defaults instead of the values
            // passed. For example, if txPower is absent, bit 3 stays set and the beacon gets
            // txPower 1, not the placeholder 0. Required fields still throw if absent.
            return localConstructor!!.newInstance(
                    range,
                    major,
                    minor,
                    txPower,
                    name ?: throw Util.missingProperty("name", "name", reader),
                    description,
                    type ?: throw Util.missingProperty("type", "type", reader),
                    macAddress ?: throw Util.missingProperty("macAddress", "macAddress", reader),
                    status ?: throw Util.missingProperty("status", "status", reader),
                    isPrivate,
                    location ?: throw Util.missingProperty("location", "location", reader),
                    id,
                    lastUpdateTime,
                    creationTime,
                    mask,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, @Suppress("LocalVariableName") value: Beacon?) {
        // Null beacons are refused here; callers that need to write null must wrap the adapter
        // with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writes id and both timestamps as well, so a round trip through fromJson brings back the
        // same values instead of new defaults.
        writer.beginObject()
        writer.name("range")
        this.intAdapter.toJson(writer, value.range)
        writer.name("major")
        this.intAdapter.toJson(writer, value.major)
        writer.name("minor")
        this.intAdapter.toJson(writer, value.minor)
        writer.name("txPower")
        this.intAdapter.toJson(writer, value.txPower)
        writer.name("name")
        this.stringAdapter.toJson(writer, value.name)
        writer.name("description")
        this.stringAdapter.toJson(writer, value.description)
        writer.name("type")
        this.beaconTypeAdapter.toJson(writer, value.type)
        writer.name("macAddress")
        this.stringAdapter.toJson(writer, value.macAddress)
        writer.name("status")
        this.stringAdapter.toJson(writer, value.status)
        writer.name("isPrivate")
        this.booleanAdapter.toJson(writer, value.isPrivate)
        writer.name("location")
        this.locationAdapter.toJson(writer, value.location)
        writer.name("id")
        this.stringAdapter.toJson(writer, value.id)
        writer.name("lastUpdateTime")
        this.dateAdapter.toJson(writer, value.lastUpdateTime)
        writer.name("creationTime")
        this.dateAdapter.toJson(writer, value.creationTime)
        writer.endObject()
    }
}
