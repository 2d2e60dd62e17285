/*
 * Reads and writes TimeOfDayRangeFilter as a JSON object with Moshi, using delegate adapters taken
 * from the Moshi instance at construction. fromJson matches field names against a fixed option
 * list and tracks, in a bit mask, which of the three constructor parameters arrived. It then
 * builds the object through the primary constructor, or through Kotlin's default-argument
 * constructor found by reflection, and afterwards sets the two properties that are not constructor
 * parameters. toJson writes all five fields in the order of the option list.
 */
package au.com.melmeren.ruleEngine.model.filter.impl

import au.com.melmeren.schedule.model.range.TimeOfDayRange
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TimeOfDayRangeFilterJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TimeOfDayRangeFilter>() {
    /**
     * The position of each name here is the index selectName returns, so this list must stay
     * aligned with the when branches in fromJson; a name not in the list yields -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("timeOfDayRange",
            "filterType", "criterionProviderKey", "cachedCriterionProviderKeys", "lastEvaluation")

    private val timeOfDayRangeAdapter: JsonAdapter<TimeOfDayRange> = moshi.adapter(TimeOfDayRange::class.java,
            emptySet(), "timeOfDayRange")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "filterType")

    private val setOfStringAdapter: JsonAdapter<Set<String>> =
            moshi.adapter(Types.newParameterizedType(MutableSet::class.java, String::class.java),
            emptySet(), "cachedCriterionProviderKeys")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
            emptySet(), "lastEvaluation")

    /**
     * Holds the reflective default-argument constructor after its first lookup, so later partial
     * reads skip getDeclaredConstructor.
     */
    @Volatile
    private var constructorRef: Constructor<TimeOfDayRangeFilter>? = null

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("TimeOfDayRangeFilter").append(')')
    }

    override fun fromJson(reader: JsonReader): TimeOfDayRangeFilter {
        var timeOfDayRange: TimeOfDayRange? = null
        var filterType: String? = null
        var criterionProviderKey: String? = null
        var cachedCriterionProviderKeys: Set<String>? = null
        var lastEvaluation: Boolean? = null
        // Starts with every bit set; bits 0, 1 and 2 are cleared as timeOfDayRange, filterType and
        // criterionProviderKey are read, and any bit still set tells the constructor to use that
        // parameter's default.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for any field throws rather than falling back to a
                    // default.
                    timeOfDayRange = timeOfDayRangeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timeOfDayRange",
                            "timeOfDayRange", reader)
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    filterType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("filterType",
                            "filterType", reader)
                    mask = mask and 0x2.inv()
                }
                2 -> {
                    criterionProviderKey = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("criterionProviderKey",
                            "criterionProviderKey", reader)
                    mask = mask and 0x4.inv()
                }
                3 -> {
                    // This field and lastEvaluation are not constructor parameters, so they leave
                    // the mask unchanged and are applied after construction.
                    cachedCriterionProviderKeys = setOfStringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("cachedCriterionProviderKeys",
                            "cachedCriterionProviderKeys", reader)
                }
                4 -> {
                    lastEvaluation = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastEvaluation",
                            "lastEvaluation", reader)
                }
                -1 -> {
                    // Unknown names and their values are skipped, so extra fields do not fail the
                    // read.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        val result: TimeOfDayRangeFilter
        // All constructor parameters were present, so the primary constructor can be used
        if (mask == 0xfffffff8.toInt()) {
            // The !! casts cannot fail here, because a cleared bit means that field was assigned a
            // non-null value.
            result = TimeOfDayRangeFilter(
                    timeOfDayRange!!,
                    filterType!!,
                    criterionProviderKey!!)
        } else {
            // Example: when only timeOfDayRange is present, mask is 0xfffffffe, so this path runs
            // and filterType and criterionProviderKey take their declared defaults; the trailing
            // null fills the marker slot of that constructor.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<TimeOfDayRangeFilter> =
                constructorRef
                    ?: TimeOfDayRangeFilter::class.java.getDeclaredConstructor(
                            TimeOfDayRange::class.java,
                            String::class.java,
                            String::class.java,
                            Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER)
                            .also { this.constructorRef = it }
            result = localConstructor.newInstance(
                    timeOfDayRange,
                    filterType,
                    criterionProviderKey,
                    mask,
                    null)
        }
        // Absent fields keep the value the new instance already holds instead of being set to
        // null.
        result.cachedCriterionProviderKeys = cachedCriterionProviderKeys ?: result.cachedCriterionProviderKeys
        result.lastEvaluation = lastEvaluation ?: result.lastEvaluation
        return result
    }

    override fun toJson(writer: JsonWriter, value_: TimeOfDayRangeFilter?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("timeOfDayRange")
        // The range is read through getTimeOfDayRange because the property itself is private.
        timeOfDayRangeAdapter.toJson(writer, value_.getTimeOfDayRange())
        writer.name("filterType")
        stringAdapter.toJson(writer, value_.filterType)
        writer.name("criterionProviderKey")
        stringAdapter.toJson(writer, value_.criterionProviderKey)
        writer.name("cachedCriterionProviderKeys")
        setOfStringAdapter.toJson(writer, value_.cachedCriterionProviderKeys)
        writer.name("lastEvaluation")
        booleanAdapter.toJson(writer, value_.lastEvaluation)
        writer.endObject()
    }
}
