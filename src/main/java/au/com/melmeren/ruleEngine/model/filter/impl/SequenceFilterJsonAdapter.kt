/*
 * Converts SequenceFilter objects to and from JSON objects with eight keys, using one Moshi
 * sub-adapter per key, each obtained once from the Moshi instance when the adapter is built.
 * Reading walks the object and stores each recognized value in a local. It then builds the filter
 * through its four-argument constructor and copies the mutable state fields onto the new instance
 * afterwards. Only filterType is tracked in a bit mask, because it is the one constructor value
 * that can fall back to a default. When filterType is absent, a reflective constructor taking that
 * mask is looked up and cached in constructorRef. Writing emits all eight keys in a fixed order.
 */
package au.com.melmeren.ruleEngine.model.filter.impl

import au.com.melmeren.ruleEngine.model.filter.Filter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

class SequenceFilterJsonAdapter(moshi: Moshi) : JsonAdapter<SequenceFilter>() {
    /**
     * selectName returns the index of the matching name in this list, so this order must stay
     * aligned with branches 0 to 7 in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("percentage", "timeOutSeconds", "filters",
            "filterType", "lastCrossedFilter", "crossedFilters", "cachedCriterionProviderKeys",
            "lastEvaluation")
    private val percentageAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(),
            "percentage")
    private val timeOutSecondsAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
            "timeOutSeconds")
    private val filtersAdapter: JsonAdapter<List<Filter>> = moshi.adapter(Types.newParameterizedType(List::class.java,
            Filter::class.java), emptySet(), "filters")
    private val filterTypeAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "filterType")
    /**
     * Typed as nullable because lastCrossedFilter is the only state field that fromJson accepts as
     * an explicit JSON null.
     */
    private val lastCrossedFilterAdapter: JsonAdapter<Filter?> = moshi.adapter(Filter::class.java,
            emptySet(), "lastCrossedFilter")
    /**
     * The map's value type uses Long::class.javaObjectType, the boxed type, because a type
     * argument of a parameterized type cannot be a primitive.
     */
    private val crossedFiltersAdapter: JsonAdapter<Map<String, Long>> =
            moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
                    Long::class.javaObjectType), emptySet(), "crossedFilters")
    private val cachedCriterionProviderKeysAdapter: JsonAdapter<Set<String>> =
            moshi.adapter(Types.newParameterizedType(Set::class.java, String::class.java),
                    emptySet(), "cachedCriterionProviderKeys")
    private val lastEvaluationAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "lastEvaluation")

    @Volatile
    private var constructorRef: Constructor<SequenceFilter>? = null

    /**
     * The capacity of 36 equals the length of the built text, 21 characters for the prefix, 14 for
     * the class name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("SequenceFilter").append(')')
    }

    override fun fromJson(reader: JsonReader): SequenceFilter {
        var percentage: Double? = null
        var timeOutSeconds: Long? = null
        var filters: List<Filter>? = null
        var filterType: String? = null
        var lastCrossedFilter: Filter? = null
        // Separates an absent key from an explicit null: lastCrossedFilter may legitimately be
        // null, so its local alone cannot show whether the key appeared.
        var lastCrossedFilter_set = false
        var crossedFilters: Map<String, Long>? = null
        var cachedCriterionProviderKeys: Set<String>? = null
        var lastEvaluation: Boolean? = null
        // Bit mask of constructor parameters still to be defaulted. All bits start set, and
        // reading filterType clears bit 8, giving -1 and not 8 = -9.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // For an unknown key, both the name and the value are skipped, so extra fields
                    // in the JSON are ignored instead of causing a failure.
                    reader.skipName()
                    reader.skipValue()
                }
                // A key present with a JSON null throws unexpectedNull; an absent required key is
                // caught after the loop by missingProperty.
                0 -> percentage = this.percentageAdapter.fromJson(reader) ?: throw unexpectedNull("percentage",
                        "percentage", reader)
                1 -> timeOutSeconds = this.timeOutSecondsAdapter.fromJson(reader)
                        ?: throw unexpectedNull("timeOutSeconds", "timeOutSeconds", reader)
                2 -> filters = this.filtersAdapter.fromJson(reader) ?: throw unexpectedNull("filters",
                        "filters", reader)
                3 -> {
                    filterType = this.filterTypeAdapter.fromJson(reader)
                            ?: throw unexpectedNull("filterType", "filterType", reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    lastCrossedFilter = this.lastCrossedFilterAdapter.fromJson(reader)
                    lastCrossedFilter_set = true
                }
                5 -> crossedFilters = this.crossedFiltersAdapter.fromJson(reader)
                        ?: throw unexpectedNull("crossedFilters", "crossedFilters", reader)
                6 -> cachedCriterionProviderKeys = this.cachedCriterionProviderKeysAdapter.fromJson(reader)
                        ?: throw unexpectedNull("cachedCriterionProviderKeys",
                                "cachedCriterionProviderKeys", reader)
                7 -> lastEvaluation = this.lastEvaluationAdapter.fromJson(reader)
                        ?: throw unexpectedNull("lastEvaluation", "lastEvaluation", reader)
            }
        }
        reader.endObject()
        // -9 means filterType was read, so the plain constructor is called and the cast of
        // filterType cannot see null; any other value goes through the reflective default
        // constructor.
        if (mask0 == -9) {
            @Suppress("UNCHECKED_CAST")
            return SequenceFilter(
                percentage ?: throw missingProperty("percentage", "percentage", reader),
                timeOutSeconds ?: throw missingProperty("timeOutSeconds", "timeOutSeconds", reader),
                filters ?: throw missingProperty("filters", "filters", reader),
                filterType as String).also {
                // Assigned only when the key was present, so an explicit null clears the value
                // while a missing key keeps whatever the constructor set.
                if (lastCrossedFilter_set) {
                    it.lastCrossedFilter = lastCrossedFilter
                }
                // crossedFilters is copied into a mutable map and stored as lastSeenTimestamps.
                // When it is absent, the constructor's value stays, and the same holds for the two
                // fields below.
                it.lastSeenTimestamps = crossedFilters?.toMutableMap() ?: it.lastSeenTimestamps
                it.cachedCriterionProviderKeys = cachedCriterionProviderKeys ?:
                        it.cachedCriterionProviderKeys
                it.lastEvaluation = lastEvaluation ?: it.lastEvaluation
            }
        } else {
            // Looks up the synthetic constructor that takes the four values, the int mask and a
            // marker; the first lookup is stored in constructorRef and reused.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<SequenceFilter> = this.constructorRef ?:
                    SequenceFilter::class.java.getDeclaredConstructor(Double::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType, List::class.java, String::class.java,
                            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it }
            // filterType goes in as null with bit 8 still set in mask0, so the constructor
            // substitutes its default; the three required values still throw missingProperty when
            // absent.
            return localConstructor.newInstance(
                    percentage ?: throw missingProperty("percentage", "percentage", reader),
                    timeOutSeconds ?: throw missingProperty("timeOutSeconds", "timeOutSeconds", reader),
                    filters ?: throw missingProperty("filters", "filters", reader),
                    filterType,
                    mask0,
                    null
            ).also {
                if (lastCrossedFilter_set) {
                    it.lastCrossedFilter = lastCrossedFilter
                }
                it.lastSeenTimestamps = crossedFilters?.toMutableMap() ?: it.lastSeenTimestamps
                it.cachedCriterionProviderKeys = cachedCriterionProviderKeys ?:
                        it.cachedCriterionProviderKeys
                it.lastEvaluation = lastEvaluation ?: it.lastEvaluation
            }
        }
    }

    /**
     * Every key is written, even when its value equals a default, so reading this output back
     * always reaches the mask0 == -9 path.
     */
    override fun toJson(writer: JsonWriter, value_: SequenceFilter?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("percentage")
        this.percentageAdapter.toJson(writer, value_.percentage)
        writer.name("timeOutSeconds")
        // The JSON key is spelled timeOutSeconds while the property is timeoutSeconds; the key
        // must match the options list for fromJson to read it back.
        this.timeOutSecondsAdapter.toJson(writer, value_.timeoutSeconds)
        writer.name("filters")
        this.filtersAdapter.toJson(writer, value_.filters)
        writer.name("filterType")
        this.filterTypeAdapter.toJson(writer, value_.filterType)
        writer.name("lastCrossedFilter")
        this.lastCrossedFilterAdapter.toJson(writer, value_.lastCrossedFilter)
        writer.name("crossedFilters")
        // lastSeenTimestamps is written under the key crossedFilters, which fromJson maps back
        // onto lastSeenTimestamps.
        this.crossedFiltersAdapter.toJson(writer, value_.lastSeenTimestamps)
        writer.name("cachedCriterionProviderKeys")
        this.cachedCriterionProviderKeysAdapter.toJson(writer, value_.cachedCriterionProviderKeys)
        writer.name("lastEvaluation")
        this.lastEvaluationAdapter.toJson(writer, value_.lastEvaluation)
        writer.endObject()
    }
}
