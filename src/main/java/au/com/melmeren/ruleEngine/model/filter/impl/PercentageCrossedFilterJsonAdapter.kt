/*
 * Converts PercentageCrossedFilter to and from a JSON object with Moshi. fromJson reads the four
 * constructor properties and three pieces of persisted evaluation state into locals. It builds the
 * filter through the primary constructor, or through the reflective defaulting constructor when
 * filterType is absent, and only then copies the persisted state onto the new object. toJson
 * writes all seven names, so its output reads back with nothing defaulted.
 */
package au.com.melmeren.ruleEngine.model.filter.impl

import au.com.melmeren.ruleEngine.model.filter.Filter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PercentageCrossedFilterJsonAdapter(moshi: Moshi) : JsonAdapter<PercentageCrossedFilter>() {

    /**
     * The position of each name is the index selectName returns, so the when branches in fromJson
     * must keep this order; timeOutSeconds feeds the timeoutSeconds property and crossedFilters
     * feeds lastSeenTimestamps.
     */
    private val options = JsonReader.Options.of("percentage", "timeOutSeconds", "filters", "filterType", "crossedFilters", "cachedCriterionProviderKeys", "lastEvaluation")

    private val doubleAdapter = moshi.adapter<Double>(Double::class.java, emptySet(), "percentage")
    private val longAdapter = moshi.adapter<Long>(Long::class.java, emptySet(), "timeOutSeconds")
    private val filtersAdapter = moshi.adapter<List<Filter>>(Types.newParameterizedType(List::class.java, Filter::class.java), emptySet(), "filters")
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "filterType")
    /**
     * The map's value type uses java.lang.Long, because Long::class.java alone would name
     * primitive long.
     */
    private val crossedFiltersAdapter = moshi.adapter<Map<String, Long>>(Types.newParameterizedType(Map::class.java, String::class.java, java.lang.Long::class.java), emptySet(), "crossedFilters")
    private val keysAdapter = moshi.adapter<Set<String>>(Types.newParameterizedType(Set::class.java, String::class.java), emptySet(), "cachedCriterionProviderKeys")
    private val booleanAdapter = moshi.adapter<Boolean>(Boolean::class.java, emptySet(), "lastEvaluation")
    /**
     * Holds the defaulting constructor after the first lookup; volatile makes the stored reference
     * visible to other threads, and concurrent first calls may each look it up.
     */
    @Volatile
    private var constructorRef: Constructor<PercentageCrossedFilter>? = null

    override fun fromJson(reader: JsonReader): PercentageCrossedFilter {
        var percentage: Double? = null
        var timeoutSeconds: Long? = null
        var filters: List<Filter>? = null
        var filterType: String? = null
        var persistedCrossedFilters: Map<String, Long>? = null
        var persistedKeys: Set<String>? = null
        var persistedLastEvaluation: Boolean? = null
        // Starts with all bits set; only bit 3 (value 8, the filterType parameter) is cleared, so
        // after reading filterType the mask is -1 and not 8, which is -9.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {

                // An explicit JSON null throws at once, while an absent required name is only
                // caught when the object is built.
                0 -> percentage = doubleAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("percentage", "percentage", reader)
                1 -> timeoutSeconds = longAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("timeOutSeconds", "timeOutSeconds", reader)
                2 -> filters = filtersAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("filters", "filters", reader)
                3 -> {
                    filterType = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("filterType", "filterType", reader)
                    mask = mask and 8.inv()
                }
                4 -> persistedCrossedFilters = crossedFiltersAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("crossedFilters", "crossedFilters", reader)
                5 -> persistedKeys = keysAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("cachedCriterionProviderKeys", "cachedCriterionProviderKeys", reader)
                6 -> persistedLastEvaluation = booleanAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("lastEvaluation", "lastEvaluation", reader)
                -1 -> {
                    // Unknown names are skipped with their values, so extra fields do not fail
                    // parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // mask == -9 means the defaulted filterType was read, so the primary constructor can be used
        val result = when(mask == -9) {
            // The final elvis cannot throw here, since mask -9 is only reached after filterType
            // was assigned.
            true -> PercentageCrossedFilter (
                    percentage ?: throw Util.missingProperty("percentage", "percentage", reader),
                    timeoutSeconds ?: throw Util.missingProperty("timeOutSeconds", "timeOutSeconds", reader),
                    filters ?: throw Util.missingProperty("filters", "filters", reader),
                    filterType ?: throw NullPointerException("null cannot be cast to non-null type kotlin.String")
            )

            // filterType was absent, so it is passed as null and the set mask bit makes the
            // synthetic constructor apply its default.
            false -> {
                var constructor = constructorRef
                if (constructor == null) {
                    constructor = PercentageCrossedFilter::class.java.getDeclaredConstructor(
                            Double::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            List::class.java,
                            String::class.java,
                            Integer.TYPE,
                            Util.DEFAULT_CONSTRUCTOR_MARKER)
                    constructorRef = constructor
                }
                constructor.newInstance(
                    percentage ?:
                    throw Util.missingProperty("percentage", "percentage", reader),
                    timeoutSeconds ?:
                    throw Util.missingProperty("timeOutSeconds", "timeOutSeconds", reader),
                    filters ?: throw Util.missingProperty("filters", "filters", reader),
                    filterType,
                    mask,
                    null)
            }
        }

        // If a persisted name was absent, the object keeps its constructor value; the timestamps
        // are copied into a mutable map so later evaluations can change it.
        result.lastSeenTimestamps = persistedCrossedFilters?.toMutableMap() ?: result.lastSeenTimestamps
        result.cachedCriterionProviderKeys = persistedKeys ?: result.cachedCriterionProviderKeys
        result.lastEvaluation = persistedLastEvaluation ?: result.lastEvaluation
        return result
    }

    override fun toString(): String {
        return buildString(45) {
            append("GeneratedJsonAdapter(").append("PercentageCrossedFilter").append(')')
        }
    }

    /**
     * A null value throws instead of being written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: PercentageCrossedFilter?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("percentage")
            doubleAdapter.toJson(writer, value_.percentage)
            writer.name("timeOutSeconds")
            longAdapter.toJson(writer, value_.timeoutSeconds)
            writer.name("filters")
            filtersAdapter.toJson(writer, value_.filters)
            writer.name("filterType")
            stringAdapter.toJson(writer, value_.filterType)
            writer.name("crossedFilters")
            crossedFiltersAdapter.toJson(writer, value_.lastSeenTimestamps)
            writer.name("cachedCriterionProviderKeys")
            keysAdapter.toJson(writer, value_.cachedCriterionProviderKeys)
            writer.name("lastEvaluation")
            booleanAdapter.toJson(writer, value_.lastEvaluation)
            writer.endObject()
        }
    }
}
