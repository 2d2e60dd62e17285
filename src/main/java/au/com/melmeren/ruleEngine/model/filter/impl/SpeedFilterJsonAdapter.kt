/*
 * Converts SpeedFilter objects to and from JSON, reading the four constructor values plus the
 * cachedCriterionProviderKeys and lastEvaluation state. All four constructor parameters have
 * defaults, so each key that is present clears its own bit in mask0. When all four keys appear,
 * the plain constructor is used; otherwise a reflective constructor taking the mask fills in the
 * missing ones. The two state fields are assigned after construction and keep the constructor's
 * values when absent. The two speed keys share one Double adapter, and the two string keys share
 * one String adapter.
 */
package au.com.melmeren.ruleEngine.model.filter.impl

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

class SpeedFilterJsonAdapter(moshi: Moshi) : JsonAdapter<SpeedFilter>() {
    /**
     * selectName returns indexes into this list, and fromJson's branches 0 to 5 rely on this
     * order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("maximumSpeed", "minimumSpeed",
            "criterionProviderKey", "filterType", "cachedCriterionProviderKeys", "lastEvaluation")
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(),
            "maximumSpeed")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "criterionProviderKey")
    private val cachedCriterionProviderKeysAdapter: JsonAdapter<Set<String>> =
            moshi.adapter(Types.newParameterizedType(Set::class.java, String::class.java),
                    emptySet(), "cachedCriterionProviderKeys")
    private val lastEvaluationAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "lastEvaluation")

    @Volatile
    private var constructorRef: Constructor<SpeedFilter>? = null

    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("SpeedFilter").append(')')
    }

    override fun fromJson(reader: JsonReader): SpeedFilter {
        // These start at 0.0 rather than null so that, when a key is absent, the reflective call
        // still passes a non-null value for a primitive double parameter. Reflection rejects null
        // for a primitive parameter; the mask makes the constructor ignore the 0.0.
        var maximumSpeed: Double? = 0.0
        var minimumSpeed: Double? = 0.0
        var criterionProviderKey: String? = null
        var filterType: String? = null
        var cachedCriterionProviderKeys: Set<String>? = null
        var lastEvaluation: Boolean? = null
        // Bits 1, 2, 4 and 8 stand for maximumSpeed, minimumSpeed, criterionProviderKey and
        // filterType, and each read clears its own bit.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for either speed throws unexpectedNull rather than falling back
                    // to 0.0.
                    maximumSpeed = this.doubleAdapter.fromJson(reader) ?: throw unexpectedNull("maximumSpeed",
                            "maximumSpeed", reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    minimumSpeed = this.doubleAdapter.fromJson(reader) ?: throw unexpectedNull("minimumSpeed",
                            "minimumSpeed", reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    criterionProviderKey = this.stringAdapter.fromJson(reader)
                            ?: throw unexpectedNull("criterionProviderKey", "criterionProviderKey",
                                    reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    filterType = this.stringAdapter.fromJson(reader) ?: throw unexpectedNull("filterType",
                            "filterType", reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> cachedCriterionProviderKeys = this.cachedCriterionProviderKeysAdapter.fromJson(reader)
                        ?: throw unexpectedNull("cachedCriterionProviderKeys",
                                "cachedCriterionProviderKeys", reader)
                5 -> lastEvaluation = this.lastEvaluationAdapter.fromJson(reader)
                        ?: throw unexpectedNull("lastEvaluation", "lastEvaluation", reader)
            }
        }
        reader.endObject()
        // -16 is -1 with the low four bits cleared, meaning all four keys were read. If only
        // maximumSpeed and filterType are present, the mask is -1 and not 1 and not 8 = -10. Bits
        // 2 and 4 then stay set, so the reflective path defaults minimumSpeed and
        // criterionProviderKey.
        if (mask0 == -16) {
            @Suppress("UNCHECKED_CAST")
            return SpeedFilter(
                maximumSpeed!!,
                minimumSpeed!!,
                criterionProviderKey as String,
                filterType as String).also {
                it.cachedCriterionProviderKeys = cachedCriterionProviderKeys ?:
                        it.cachedCriterionProviderKeys
                it.lastEvaluation = lastEvaluation ?: it.lastEvaluation
            }
        } else {
            // The synthetic constructor takes the four values, the mask and a marker; it is looked
            // up once and cached in constructorRef.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<SpeedFilter> = this.constructorRef ?:
                    SpeedFilter::class.java.getDeclaredConstructor(Double::class.javaPrimitiveType,
                            Double::class.javaPrimitiveType, String::class.java, String::class.java,
                            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it }
            // Absent string values go in as null; their bits are still set, so the constructor
            // replaces them with its defaults.
            return localConstructor.newInstance(
                    maximumSpeed,
                    minimumSpeed,
                    criterionProviderKey,
                    filterType,
                    mask0,
                    null
            ).also {
                // Keeps the constructor's value when the key was absent; an explicit JSON null was
                // already rejected by unexpectedNull in the loop.
                it.cachedCriterionProviderKeys = cachedCriterionProviderKeys ?:
                        it.cachedCriterionProviderKeys
                it.lastEvaluation = lastEvaluation ?: it.lastEvaluation
            }
        }
    }

    /**
     * All six keys are written, so output read back by fromJson reaches the mask0 == -16 path and
     * restores both state fields.
     */
    override fun toJson(writer: JsonWriter, value_: SpeedFilter?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("maximumSpeed")
        this.doubleAdapter.toJson(writer, value_.maximumSpeed)
        writer.name("minimumSpeed")
        this.doubleAdapter.toJson(writer, value_.minimumSpeed)
        writer.name("criterionProviderKey")
        this.stringAdapter.toJson(writer, value_.criterionProviderKey)
        writer.name("filterType")
        this.stringAdapter.toJson(writer, value_.filterType)
        writer.name("cachedCriterionProviderKeys")
        this.cachedCriterionProviderKeysAdapter.toJson(writer, value_.cachedCriterionProviderKeys)
        writer.name("lastEvaluation")
        this.lastEvaluationAdapter.toJson(writer, value_.lastEvaluation)
        writer.endObject()
    }
}
