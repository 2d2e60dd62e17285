/*
 * Reads and writes a BearingFilter as a JSON object with six named properties, using Moshi.
 * fromJson keeps each value it reads in a local variable and tracks in a bit mask which of the
 * four constructor arguments appeared. It then builds the filter through either the plain
 * constructor or the default-argument constructor, and copies the two non-constructor properties
 * onto the result. toJson writes the same six names in a fixed order. The only state kept between
 * calls is the cached reflective constructor.
 */
package au.com.melmeren.ruleEngine.model.filter.impl

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BearingFilterJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BearingFilter>() {
    /**
     * selectName returns the index of a name in this table, so this order must match the branches
     * in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("fromAngle",
        "toAngle", "filterType", "criterionProviderKey", "cachedCriterionProviderKeys",
        "lastEvaluation")

    /**
     * This one adapter serves both angles, and stringAdapter below serves both filterType and
     * criterionProviderKey.
     */
    private val doubleAdapter: JsonAdapter<Double> =
        moshi.adapter(Double::class.javaPrimitiveType,  emptySet(), "fromAngle")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "filterType")

    private val stringSetAdapter: JsonAdapter<Set<String>> =
        moshi.adapter(Types.newParameterizedType(MutableSet::class.java, String::class.java),
            emptySet(), "cachedCriterionProviderKeys")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType,  emptySet(), "lastEvaluation")

    /**
     * The constructor is looked up when first needed and then reused; Volatile makes the stored
     * reference visible to other threads.
     */
    @Volatile
    private var constructorRef: Constructor<BearingFilter>? = null

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("BearingFilter").append(')')
    }

    override fun fromJson(reader: JsonReader): BearingFilter {
        var fromAngle: Double? = 0.0
        var toAngle: Double? = 0.0
        var filterType: String? = null
        var criterionProviderKey: String? = null
        var cachedCriterionProviderKeys: Set<String>? = null
        var lastEvaluation: Boolean? = null
        // The mask starts with all bits set; bits 0 to 3 stand for fromAngle, toAngle, filterType
        // and criterionProviderKey, and each is cleared when its value is read. An explicit JSON
        // null for any field throws instead of clearing the bit.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    fromAngle = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "fromAngle",
                        "fromAngle", reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    toAngle = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "toAngle", "toAngle",
                        reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    filterType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "filterType", "filterType", reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    criterionProviderKey = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("criterionProviderKey",
                                "criterionProviderKey", reader)
                    mask = mask and 8.inv()
                }
                // These last two properties are not constructor parameters, so they leave the mask
                // alone and are applied after construction.
                4 -> cachedCriterionProviderKeys = stringSetAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("cachedCriterionProviderKeys",
                        "cachedCriterionProviderKeys", reader)
                5 -> lastEvaluation = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("lastEvaluation", "lastEvaluation",
                        reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: if all four arguments were read, -1 has bits 0 to 3 cleared, which is
        // 0xfffffff0, so the plain constructor runs. If toAngle is absent, the mask is 0xfffffff2
        // and the other branch runs.
        val result = if (mask == 0xfffffff0.toInt()) {
            BearingFilter(
                fromAngle = fromAngle!!,
                toAngle = toAngle!!,
                filterType = filterType!!,
                criterionProviderKey = criterionProviderKey!!
            )
        } else {
            // Kotlin's default-argument constructor takes the four values plus the mask and a
            // marker. Each set bit makes that parameter use its declared default, so a 0.0 left in
            // an unread local is ignored.
            val localConstructor = constructorRef ?:
                    BearingFilter::class.java.getDeclaredConstructor(
                    Double::class.java,
                    Double::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also {
                constructorRef = it
            }
            localConstructor.newInstance(
                fromAngle,
                toAngle,
                filterType,
                criterionProviderKey,
                mask,
                null
            )
        }
        // Keys that were absent keep the values construction gave: an empty set and false.
        return result.apply {
            this.cachedCriterionProviderKeys = cachedCriterionProviderKeys ?: this.cachedCriterionProviderKeys
            this.lastEvaluation = lastEvaluation ?: this.lastEvaluation
        }
    }

    /**
     * Properties such as id, name and cachedCriterionProviderKey are not written, so reading the
     * JSON back leaves them to the constructor defaults, and a new id is generated.
     */
    override fun toJson(writer: JsonWriter, value_: BearingFilter?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("fromAngle")
        doubleAdapter.toJson(writer, value_.fromAngle)
        writer.name("toAngle")
        doubleAdapter.toJson(writer, value_.toAngle)
        writer.name("filterType")
        stringAdapter.toJson(writer, value_.filterType)
        writer.name("criterionProviderKey")
        stringAdapter.toJson(writer, value_.criterionProviderKey)
        writer.name("cachedCriterionProviderKeys")
        stringSetAdapter.toJson(writer, value_.cachedCriterionProviderKeys)
        writer.name("lastEvaluation")
        booleanAdapter.toJson(writer, value_.lastEvaluation)
        writer.endObject()
    }
}
