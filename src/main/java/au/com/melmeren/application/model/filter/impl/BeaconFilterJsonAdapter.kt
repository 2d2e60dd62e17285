/*
 * Converts BeaconFilter objects to and from JSON with Moshi. fromJson reads the known keys in any
 * order into local variables and skips any others. It then builds the filter through either the
 * primary constructor or a default-arguments constructor found by reflection, chosen by a bitmask
 * that records which defaulted properties arrived. The two mutable properties are set afterwards.
 * toJson writes all ten keys in a fixed order using the same per-type adapters, which are taken
 * from the Moshi instance once when the adapter is created.
 */
package au.com.melmeren.application.model.filter.impl

import au.com.melmeren.application.model.Proximity
import au.com.melmeren.application.model.indoor.Beacon
import au.com.melmeren.model.geo.ISpatialObject
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BeaconFilterJsonAdapter(moshi: Moshi) : JsonAdapter<BeaconFilter>() {

    /**
     * The position of each name here is the index selectName returns, so the branch numbers in
     * fromJson must match this order; adding or reordering a name means renumbering those
     * branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "state", "beacon", "proximity", "filterName", "id", "filterType",
            "criterionProviderKey", "spatialObject", "cachedCriterionProviderKeys", "lastEvaluation")

    /**
     * This one String adapter serves all five string keys, not only state.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "state")

    private val beaconAdapter: JsonAdapter<Beacon> = moshi.adapter(Beacon::class.java, emptySet(),
            "beacon")

    private val proximityAdapter: JsonAdapter<Proximity> = moshi.adapter(Proximity::class.java,
            emptySet(), "proximity")

    private val iSpatialObjectAdapter: JsonAdapter<ISpatialObject> = moshi.adapter(ISpatialObject::class.java,
            emptySet(), "spatialObject")

    private val mutableSetOfStringAdapter: JsonAdapter<Set<String>> = moshi.adapter(
            Types.newParameterizedType(Set::class.java, String::class.java), emptySet(),
            "cachedCriterionProviderKeys")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "lastEvaluation")

    @Volatile
    private var constructorRef: Constructor<BeaconFilter>? = null

    override fun toString(): String {
        // Capacity 34 is the exact length of the result: 21 characters of prefix, 12 for
        // BeaconFilter and 1 for the closing parenthesis.
        return buildString(34) {
            append("GeneratedJsonAdapter(").append("BeaconFilter").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): BeaconFilter {
        var state: String? = null
        var beacon: Beacon? = null
        var proximity: Proximity? = null
        var filterName: String? = null
        var id: String? = null
        var filterType: String? = null
        var criterionProviderKey: String? = null
        var spatialObject: ISpatialObject? = null
        var cachedCriterionProviderKeys: Set<String>? = null
        var lastEvaluation: Boolean? = null
        // Bit i stands for constructor parameter i; all bits start set, and reading a defaulted
        // key clears its bit. Beacon (bit 1) is never cleared, and cachedCriterionProviderKeys and
        // lastEvaluation are not constructor parameters, so they have no bit.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // An explicit JSON null for any known key throws rather than falling back to a
            // default; a repeated key is read again and the last value wins.
            when (reader.selectName(this.options)) {
                0 -> {
                    state = this.stringAdapter.fromJson(reader)
                    if (state == null) {
                        throw Util.unexpectedNull("state", "state", reader)
                    }
                    // -2 is ~1, clearing bit 0; later branches clear bits 2 to 7 with -5, -9, -17,
                    // -33, -65 and -129.
                    mask = mask and -2
                }
                1 -> {
                    beacon = this.beaconAdapter.fromJson(reader)
                    if (beacon == null) {
                        throw Util.unexpectedNull("beacon", "beacon", reader)
                    }
                }
                2 -> {
                    proximity = this.proximityAdapter.fromJson(reader)
                    if (proximity == null) {
                        throw Util.unexpectedNull("proximity", "proximity", reader)
                    }
                    mask = mask and -5
                }
                3 -> {
                    filterName = this.stringAdapter.fromJson(reader)
                    if (filterName == null) {
                        throw Util.unexpectedNull("filterName", "filterName", reader)
                    }
                    mask = mask and -9
                }
                4 -> {
                    id = this.stringAdapter.fromJson(reader)
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                    mask = mask and -17
                }
                5 -> {
                    filterType = this.stringAdapter.fromJson(reader)
                    if (filterType == null) {
                        throw Util.unexpectedNull("filterType", "filterType", reader)
                    }
                    mask = mask and -33
                }
                6 -> {
                    criterionProviderKey = this.stringAdapter.fromJson(reader)
                    if (criterionProviderKey == null) {
                        throw Util.unexpectedNull("criterionProviderKey",
                                "criterionProviderKey", reader)
                    }
                    mask = mask and -65
                }
                7 -> {
                    spatialObject = this.iSpatialObjectAdapter.fromJson(reader)
                    if (spatialObject == null) {
                        throw Util.unexpectedNull("spatialObject", "spatialObject", reader)
                    }
                    mask = mask and -129
                }
                8 -> {
                    cachedCriterionProviderKeys = this.mutableSetOfStringAdapter.fromJson(reader)
                    if (cachedCriterionProviderKeys == null) {
                        throw Util.unexpectedNull("cachedCriterionProviderKeys",
                                "cachedCriterionProviderKeys", reader)
                    }
                }
                9 -> {
                    lastEvaluation = this.booleanAdapter.fromJson(reader)
                    if (lastEvaluation == null) {
                        throw Util.unexpectedNull("lastEvaluation", "lastEvaluation", reader)
                    }
                }
                -1 -> {
                    // Unknown keys are skipped with their whole value, so extra fields are
                    // ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        val localLocalConstructor: Constructor<BeaconFilter>?
        val result: BeaconFilter
        // Every property with a default value was read, so the primary constructor can be used directly
        if (mask == -254) {
            // -254 is -1 minus 253, that is, -1 with bits 0 and 2 through 7 cleared, so all seven
            // defaulted keys were present and the casts below cannot fail; beacon has no bit and
            // is still checked for absence.
            @Suppress("UNCHECKED_CAST")
            result = BeaconFilter(
                    state as String,
                    beacon ?: throw Util.missingProperty("beacon", "beacon", reader),
                    proximity as Proximity,
                    filterName as String,
                    id as String,
                    filterType as String,
                    criterionProviderKey as String,
                    spatialObject as ISpatialObject
            )
        } else {
            // Otherwise the default-arguments constructor receives the eight values, with null for
            // keys not read, then the mask and a marker; for each set bit it substitutes that
            // parameter's declared default.
            localLocalConstructor = this.constructorRef
            val localConstructor: Constructor<BeaconFilter>
            if (localLocalConstructor == null) {
                // These types must match BeaconFilter's primary constructor exactly, followed by
                // Int and the marker type, or getDeclaredConstructor throws NoSuchMethodException.
                localConstructor = BeaconFilter::class.java.getDeclaredConstructor(String::class.java, Beacon::class.java, Proximity::class.java, String::class.java, String::class.java, String::class.java, String::class.java, ISpatialObject::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = localConstructor
            } else {
                localConstructor = localLocalConstructor
            }

            @Suppress("UNCHECKED_CAST")
            result = localConstructor.newInstance(
                    state,
                    beacon ?: throw Util.missingProperty("beacon", "beacon", reader),
                    proximity,
                    filterName,
                    id,
                    filterType,
                    criterionProviderKey,
                    spatialObject,
                    mask,
                    null
            )
        }
        @Suppress("IfNullToElvis")
        return result.apply {
            // When a key was absent, the instance keeps the value its own initializer gave it.
            this.cachedCriterionProviderKeys = cachedCriterionProviderKeys ?: this.cachedCriterionProviderKeys
            this.lastEvaluation = lastEvaluation ?: this.lastEvaluation
        }
    }

    override fun toJson(writer: JsonWriter, value_: BeaconFilter?) {
        // A null filter throws instead of writing null; callers that need nulls must wrap this
        // adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("state")
        this.stringAdapter.toJson(writer, value_.state)
        writer.name("beacon")
        this.beaconAdapter.toJson(writer, value_.beacon)
        writer.name("proximity")
        this.proximityAdapter.toJson(writer, value_.proximity)
        writer.name("filterName")
        this.stringAdapter.toJson(writer, value_.filterName)
        writer.name("id")
        this.stringAdapter.toJson(writer, value_.id)
        writer.name("filterType")
        this.stringAdapter.toJson(writer, value_.filterType)
        writer.name("criterionProviderKey")
        this.stringAdapter.toJson(writer, value_.criterionProviderKey)
        writer.name("spatialObject")
        this.iSpatialObjectAdapter.toJson(writer, value_.spatialObject)
        writer.name("cachedCriterionProviderKeys")
        this.mutableSetOfStringAdapter.toJson(writer, value_.cachedCriterionProviderKeys)
        writer.name("lastEvaluation")
        this.booleanAdapter.toJson(writer, value_.lastEvaluation)
        writer.endObject()
    }
}
