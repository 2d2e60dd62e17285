/*
 * Converts CalendarDateRangeFilter objects to and from JSON objects with Moshi, using per-property
 * adapters obtained from the Moshi instance when the adapter is built. fromJson reads fields in
 * any order into nullable locals and records in a bitmask which of the three constructor
 * parameters appeared. It then builds the filter directly or through the reflective defaults
 * constructor, and afterwards assigns the two properties that are not constructor parameters.
 * toJson writes all five properties in a fixed order.
 */
package au.com.melmeren.ruleEngine.model.filter.impl

import au.com.melmeren.schedule.model.range.CalendarDateRange
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CalendarDateRangeFilterJsonAdapter(moshi: Moshi) : JsonAdapter<CalendarDateRangeFilter>() {
    /**
     * The index of each name here is the branch number in fromJson's when, so reordering these
     * strings requires reordering the branches to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("calendarDateRange",
      "filterType",
      "criterionProviderKey",
      "cachedCriterionProviderKeys",
      "lastEvaluation")

    private val calendarDateRangeAdapter: JsonAdapter<CalendarDateRange> =
            moshi.adapter(CalendarDateRange::class.java, emptySet(), "calendarDateRange")

    /**
     * This single String adapter also reads and writes criterionProviderKey.
     */
    private val filterTypeAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "filterType")

    private val cachedCriterionProviderKeysAdapter: JsonAdapter<Set<String>> =
            moshi.adapter(Types.newParameterizedType(MutableSet::class.java, String::class.java),
                    emptySet(), "cachedCriterionProviderKeys")

    private val lastEvaluationAdapter: JsonAdapter<Boolean> =
            moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "lastEvaluation")

    /**
     * Holds the reflectively found defaults constructor; Volatile makes one thread's write visible
     * to others, and a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<CalendarDateRangeFilter>? = null

    override fun fromJson(reader: JsonReader): CalendarDateRangeFilter {
        // Starts with every bit set; bits 0, 1 and 2 are cleared when calendarDateRange,
        // filterType and criterionProviderKey are read, and a bit still set tells the defaults
        // constructor to use that parameter's default.
        var _mask0 = -1
        reader.beginObject()
        var calendarDateRange: CalendarDateRange? = null
        var filterType: String? = null
        var criterionProviderKey: String? = null
        var cachedCriterionProviderKeys: Set<String>? = null
        var lastEvaluation: Boolean? = null
        while (reader.hasNext()) {
            // selectName returns -1 for names outside options, so unknown fields are skipped
            // together with their values; an explicit JSON null for a known field throws through
            // unexpectedNull.
            when (reader.selectName(options)) {
            0 -> {
                calendarDateRange = calendarDateRangeAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("calendarDateRange",
                                "calendarDateRange",
                                reader)

                _mask0 = _mask0 and 0x00000001.inv()
            }
            1 -> {
                filterType = filterTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("filterType",
                        "filterType", reader)
                _mask0 = _mask0 and 0x00000002.inv()
            }
            2 -> {
                criterionProviderKey = filterTypeAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("criterionProviderKey", "criterionProviderKey", reader)
                _mask0 = _mask0 and 0x00000004.inv()
            }
            3 -> {
                // Not a constructor parameter, so no mask bit changes; the value is applied after
                // construction.
                cachedCriterionProviderKeys = cachedCriterionProviderKeysAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("cachedCriterionProviderKeys",
                                "cachedCriterionProviderKeys", reader)
            }
            4 -> {
                lastEvaluation = lastEvaluationAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("lastEvaluation", "lastEvaluation", reader)
            }
            -1 -> {
                reader.skipName()
                reader.skipValue()
            }
            }
        }
        reader.endObject()
        // Example: with all three parameters read, -1 loses bits 0 to 2 and equals 0xfffffff8; if
        // criterionProviderKey is absent the mask stays 0xfffffffc and the else branch runs.
        val filter = if (_mask0 == 0xfffffff8.toInt()) {
            // Every constructor parameter was read, so the constructor can be called directly
            CalendarDateRangeFilter(calendarDateRange as CalendarDateRange, filterType as String,
                    criterionProviderKey as String)
        } else {
            // The synthetic constructor takes the parameters plus the int mask and a marker; it is
            // stored on first use so later calls skip the reflection.
            val localConstructor: Constructor<CalendarDateRangeFilter> = this.constructorRef ?:
                    CalendarDateRangeFilter::class.java.getDeclaredConstructor(CalendarDateRange::class.java,
                    String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it }
            localConstructor.newInstance(calendarDateRange, filterType, criterionProviderKey,
              _mask0, null)
        }

        // An absent field keeps the value the constructor produced.
        filter.cachedCriterionProviderKeys =
                cachedCriterionProviderKeys
                        ?: filter.cachedCriterionProviderKeys
        filter.lastEvaluation = lastEvaluation ?: filter.lastEvaluation
        return filter
    }

    override fun toString(): String = buildString(45) {
            append("GeneratedJsonAdapter(").append("CalendarDateRangeFilter").append(')')
          }

    /**
     * Null input throws instead of writing JSON null; wrapping with nullSafe handles nullable
     * values.
     */
    override fun toJson(writer: JsonWriter, value: CalendarDateRangeFilter?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("calendarDateRange")
        calendarDateRangeAdapter.toJson(writer, value.calendarDateRange)
        writer.name("filterType")
        filterTypeAdapter.toJson(writer, value.filterType)
        writer.name("criterionProviderKey")
        filterTypeAdapter.toJson(writer, value.criterionProviderKey)
        writer.name("cachedCriterionProviderKeys")
        cachedCriterionProviderKeysAdapter.toJson(writer, value.cachedCriterionProviderKeys)
        writer.name("lastEvaluation")
        lastEvaluationAdapter.toJson(writer, value.lastEvaluation)
        writer.endObject()
    }
}
