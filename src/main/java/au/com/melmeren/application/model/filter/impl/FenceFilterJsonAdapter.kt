/*
 * Converts FenceFilter objects to and from JSON objects with Moshi, handing each property to a
 * nested adapter built once from the Moshi instance. Reading collects the nine known properties
 * into local variables. A bit mask records which arguments that have defaults were seen. The
 * filter is then built either through its ordinary constructor or through a constructor looked up
 * by reflection that fills in the defaults. The two properties outside the constructor are
 * assigned afterwards, and writing emits all nine properties in a fixed order.
 */
package au.com.melmeren.application.model.filter.impl

import au.com.melmeren.application.model.geo.Fence
import au.com.melmeren.model.geo.ISpatialObject
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FenceFilterJsonAdapter(moshi: Moshi) : JsonAdapter<FenceFilter>() {

    /**
     * The order of these names matters: selectName returns an index into this list, and the
     * branches in fromJson depend on those indexes.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "fence", "name", "id", "filterType", "criterionProviderKey", "fences", "spatialObject", "cachedCriterionProviderKeys", "lastEvaluation",
    )

    private val fenceAdapter: JsonAdapter<Fence> = moshi.adapter(Fence::class.java, emptySet(), "fence")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")
    private val setOfFenceAdapter: JsonAdapter<Set<Fence>> = moshi.adapter(Types.newParameterizedType(MutableSet::class.java, Fence::class.java), emptySet(), "fences")
    private val iSpatialObjectAdapter: JsonAdapter<ISpatialObject> = moshi.adapter(ISpatialObject::class.java, emptySet(), "spatialObject")
    private val mutableSetOfStringAdapter: JsonAdapter<Set<String>> = moshi.adapter(Types.newParameterizedType(MutableSet::class.java, String::class.java), emptySet(), "cachedCriterionProviderKeys")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "lastEvaluation")

    override fun toString() = "GeneratedJsonAdapter(FenceFilter)"

    override fun fromJson(reader: JsonReader): FenceFilter {
        var fence: Fence? = null
        var name: String? = null
        var id: String? = null
        var filterType: String? = null
        var criterionProviderKey: String? = null
        var fences: Set<Fence>? = null
        var spatialObject: ISpatialObject? = null
        var cachedCriterionProviderKeys: Set<String>? = null
        var lastEvaluation: Boolean? = null
        // Every bit starts set. Bits 2 to 6 are cleared as id, filterType, criterionProviderKey,
        // fences and spatialObject are read, so a bit that is still set marks an argument that
        // should take its default.
        var mask0 = 0xffffffff.toInt()

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown names and their values are skipped, so extra JSON properties are
                    // tolerated.
                    reader.skipName()
                    reader.skipValue()
                }

                // fence and name clear no bit because they have no default and must be present,
                // which is checked after the loop. An explicit JSON null for any property throws
                // here rather than falling back to a default.
                0 -> fence = fenceAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fence", "fence", reader)

                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)

                2 -> {
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                    mask0 = mask0 and 0x00000004.inv()
                }

                3 -> {
                    filterType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("filterType", "filterType", reader)
                    mask0 = mask0 and 0x00000008.inv()
                }

                4 -> {
                    criterionProviderKey = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("criterionProviderKey", "criterionProviderKey", reader)
                    mask0 = mask0 and 0x00000010.inv()
                }

                5 -> {
                    fences = setOfFenceAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fences", "fences", reader)
                    mask0 = mask0 and 0x00000020.inv()
                }

                6 -> {
                    spatialObject = iSpatialObjectAdapter.fromJson(reader) ?: throw Util.unexpectedNull("spatialObject", "spatialObject", reader)
                    mask0 = mask0 and 0x00000040.inv()
                }

                7 -> cachedCriterionProviderKeys = mutableSetOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cachedCriterionProviderKeys", "cachedCriterionProviderKeys", reader)

                8 -> lastEvaluation = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastEvaluation", "lastEvaluation", reader)
            }
        }
        reader.endObject()

        // 0xFFFFFF83 is all ones with bits 2 to 6 cleared (0x04+0x08+0x10+0x20+0x40 = 0x7C). So
        // this branch runs only when all five arguments with defaults were read, and the casts
        // below cannot see null.
        val result = if (mask0 == 0xFFFFFF83.toInt()) {
            FenceFilter(
                fence = fence ?: throw Util.missingProperty("fence", "fence", reader),
                name = name ?: throw Util.missingProperty("name", "name", reader),
                id = id as String,
                filterType = filterType as String,
                criterionProviderKey = criterionProviderKey as String,
                fences = fences as Set<Fence>,
                spatialObject = spatialObject as ISpatialObject,
            )
        } else {
            // Example: JSON with only fence, name and id leaves mask0 at 0xFFFFFFFB. This path
            // then passes null for the four unread arguments, and the mask's set bits make the
            // constructor use their defaults. The constructor lookup is cached; two threads racing
            // may both look it up, and either result is stored.
            val constructorRef = this.constructorRef ?: FenceFilter::class.java.getDeclaredConstructor(
                Fence::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, Set::class.java, ISpatialObject::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructorRef = it }
            constructorRef.newInstance(
                fence ?: throw Util.missingProperty("fence", "fence", reader),
                name ?: throw Util.missingProperty("name", "name", reader),
                id,
                filterType,
                criterionProviderKey,
                fences,
                spatialObject,
                mask0,
                null as Any?,
            )
        }

        // These two properties are not constructor arguments. When they are absent from the JSON,
        // the value the constructor set is kept.
        result.cachedCriterionProviderKeys = cachedCriterionProviderKeys ?: result.cachedCriterionProviderKeys
        result.lastEvaluation = lastEvaluation ?: result.lastEvaluation
        return result
    }

    override fun toJson(writer: JsonWriter, value_: FenceFilter?) {
        if (value_ == null) {
            // A null value is rejected rather than written as JSON null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.run {
            // All nine properties are always written, including the two assigned after
            // construction, so fromJson can read back everything written here.
            beginObject()
            name("fence")
            fenceAdapter.toJson(this, value_.fence)
            name("name")
            stringAdapter.toJson(this, value_.name)
            name("id")
            stringAdapter.toJson(this, value_.id)
            name("filterType")
            stringAdapter.toJson(this, value_.filterType)
            name("criterionProviderKey")
            stringAdapter.toJson(this, value_.criterionProviderKey)
            name("fences")
            setOfFenceAdapter.toJson(this, value_.fences)
            name("spatialObject")
            iSpatialObjectAdapter.toJson(this, value_.spatialObject)
            name("cachedCriterionProviderKeys")
            mutableSetOfStringAdapter.toJson(this, value_.cachedCriterionProviderKeys)
            name("lastEvaluation")
            booleanAdapter.toJson(this, value_.lastEvaluation)
            endObject()
        }
    }

    /**
     * Volatile so that a constructor stored by one thread is seen by other threads calling
     * fromJson.
     */
    @Volatile
    private var constructorRef: Constructor<FenceFilter>? = null
}
