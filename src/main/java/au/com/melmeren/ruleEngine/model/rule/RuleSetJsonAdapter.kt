/*
 * Converts RuleSet objects to and from JSON with the keys rules, validDateRange, validArea, id and
 * creationTime, each handled by an adapter from the supplied Moshi instance. Every property has a
 * default, so no key is required; reading records in a bit mask which keys were present and skips
 * unknown ones. If all five keys appeared, the public constructor is used; otherwise a cached
 * reflective default-arguments constructor fills in the missing values. Writing always emits all
 * five keys in this order.
 */
package au.com.melmeren.ruleEngine.model.rule

import au.com.melmeren.model.geo.Geometry
import au.com.melmeren.schedule.model.range.DateRange

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor
import java.util.Date

class RuleSetJsonAdapter(moshi: Moshi) : JsonAdapter<RuleSet>() {
    /**
     * The positions in this list are the indices matched by the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("rules",
            "validDateRange",
            "validArea",
            "id",
            "creationTime")

    private val ruleSetAdapter: JsonAdapter<MutableSet<Rule>>
    private val validDateRangeAdapter: JsonAdapter<DateRange>
    private val validAreaAdapter: JsonAdapter<Geometry>
    private val stringAdapter: JsonAdapter<String>
    private val dateAdapter: JsonAdapter<Date>

    // Cached synthetic constructor used when default values are needed
    @Volatile
    private var constructorRef: Constructor<RuleSet>? = null

    init {
        this.ruleSetAdapter = moshi.adapter(Types.newParameterizedType(MutableSet::class.java, Rule::class.java),
                emptySet(), "rules")
        this.validDateRangeAdapter = moshi.adapter(DateRange::class.java, emptySet(), "validDateRange")
        this.validAreaAdapter = moshi.adapter(Geometry::class.java, emptySet(), "validArea")
        this.stringAdapter = moshi.adapter(String::class.java, emptySet(), "id")
        this.dateAdapter = moshi.adapter(Date::class.java, emptySet(), "creationTime")
    }

    override fun toString(): String = "GeneratedJsonAdapter(RuleSet)"

    override fun fromJson(reader: JsonReader): RuleSet {
        var ruleSet: MutableSet<Rule>? = null
        var validDateRange: DateRange? = null
        var validArea: Geometry? = null
        var id: String? = null
        var creationTime: Date? = null
        // Bit n of the mask stands for the nth constructor parameter and is cleared when that key
        // is read; a bit that is still set asks for that parameter's default.
        var mask0 = -1
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    ruleSet = this.ruleSetAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rules", "rules", reader)
                    mask0 = mask0.and(0x1.inv())
                }
                1 -> {
                    validDateRange = this.validDateRangeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("validDateRange", "validDateRange", reader)
                    mask0 = mask0.and(0x2.inv())
                }
                2 -> {
                    // validArea is the only key that accepts JSON null; an explicit null still
                    // clears its bit, so the result is null, just as with the default.
                    validArea = this.validAreaAdapter.fromJson(reader)
                    mask0 = mask0.and(0x4.inv())
                }
                3 -> {
                    id = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                    mask0 = mask0.and(0x8.inv())
                }
                4 -> {
                    creationTime = this.dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("creationTime", "creationTime", reader)
                    mask0 = mask0.and(0x10.inv())
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // 0xffffffe0 is -1 with the low five bits cleared, which means all five keys were read.
        return if (mask0 == 0xffffffe0.toInt()) {
            @Suppress("UNCHECKED_CAST")
            RuleSet(rules = ruleSet as MutableSet<Rule>,
                    validDateRange = validDateRange as DateRange,
                    validArea = validArea,
                    id = id as String,
                    creationTime = creationTime as Date)
        } else {
            // For example, {"rules":[],"id":"x"} leaves mask0 at 0xfffffff6, so validDateRange,
            // validArea and creationTime take their defaults: a DateRange built from the current
            // time, null and the current Date. An empty object also gets a freshly generated id
            // and an empty HashSet.
            val localConstructor: Constructor<RuleSet> = this.constructorRef
                    ?: RuleSet::class.java.getDeclaredConstructor(MutableSet::class.java, DateRange::class.java,
                            Geometry::class.java, String::class.java, Date::class.java,
                            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            localConstructor
                    .newInstance(ruleSet,
                            validDateRange,
                            validArea,
                            id,
                            creationTime,
                            mask0,
                            null)
        }
    }

    /**
     * A null value throws instead of writing JSON null; wrapping the adapter with nullSafe() is
     * the way to accept null.
     */
    override fun toJson(writer: JsonWriter, value: RuleSet?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("rules")
        this.ruleSetAdapter.toJson(writer, value.rules)
        writer.name("validDateRange")
        this.validDateRangeAdapter.toJson(writer, value.validDateRange)
        writer.name("validArea")
        this.validAreaAdapter.toJson(writer, value.validArea)
        writer.name("id")
        this.stringAdapter.toJson(writer, value.id)
        writer.name("creationTime")
        this.dateAdapter.toJson(writer, value.creationTime)
        writer.endObject()
    }
}
