/*
 * Converts CompositeFilter objects to and from JSON objects with Moshi. fromJson reads the four
 * constructor properties and lastEvaluation in any order and tracks in a bitmask which constructor
 * properties appeared. It calls the primary constructor when all four were read; otherwise it uses
 * the reflective defaults constructor, so the missing ones take CompositeFilter's defaults.
 * lastEvaluation is assigned after construction. toJson writes all five properties in a fixed
 * order.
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

class CompositeFilterJsonAdapter(moshi: Moshi) : JsonAdapter<CompositeFilter>() {
    private val options: JsonReader.Options = JsonReader.Options.of("operator",
      "name",
      "description",
      "filters",
      "lastEvaluation")

    private val operatorAdapter: JsonAdapter<CompositeFilter.Operator> =
            moshi.adapter(CompositeFilter.Operator::class.java, emptySet(), "operator")

    /**
     * One String adapter serves both name and description.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

    /**
     * Each list element is converted by whatever adapter the Moshi instance supplies for Filter.
     */
    private val filtersAdapter: JsonAdapter<List<Filter>> =
            moshi.adapter(Types.newParameterizedType(MutableList::class.java, Filter::class.java),
                    emptySet(), "filters")

    private val lastEvaluationAdapter: JsonAdapter<Boolean> =
            moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "lastEvaluation")

    @Volatile
    private var constructorRef: Constructor<CompositeFilter>? = null

    override fun fromJson(reader: JsonReader): CompositeFilter {
        // Bits 0 to 3 stand for operator, name, description and filters; a cleared bit means that
        // value was read from the JSON.
        var _mask0 = -1
        reader.beginObject()
        var operator_: CompositeFilter.Operator? = null
        var name: String? = null
        var description: String? = null
        var filters: List<Filter>? = null
        var lastEvaluation: Boolean? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
            0 -> {
                // An explicit JSON null throws here rather than falling back to the AND default.
                operator_ = operatorAdapter.fromJson(reader) ?: throw Util.unexpectedNull("operator_",
                        "operator",
                        reader)

                _mask0 = _mask0 and 0x00000001.inv()
            }
            1 -> {
                name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
                        reader)

                _mask0 = _mask0 and 0x00000002.inv()
            }
            2 -> {
                description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description",
                        "description",
                        reader)

                _mask0 = _mask0 and 0x00000004.inv()
            }
            3 -> {
                filters = filtersAdapter.fromJson(reader) ?: throw Util.unexpectedNull("filters",
                        "filters", reader)

                _mask0 = _mask0 and 0x00000008.inv()
            }
            4 -> {
                // lastEvaluation has no mask bit because it is not a constructor parameter.
                lastEvaluation = lastEvaluationAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("lastEvaluation", "lastEvaluation", reader)
            }
            -1 -> {
                // Unknown names and their values are skipped, so extra fields are ignored.
                reader.skipName()
                reader.skipValue()
            }
            }
        }
        reader.endObject()
        // Example: JSON holding only filters clears bit 3 alone, giving 0xfffffff7, so the
        // defaults constructor sets operator to AND and name and description to empty strings.
        val filter = if (_mask0 == 0xfffffff0.toInt()) {
            // Every constructor parameter was read, so the constructor can be called directly
            CompositeFilter(operator_ as CompositeFilter.Operator, name as String, description as String,
                    filters as List<Filter>)
        } else {
            // The constructor is found by reflection once and kept in the volatile constructorRef
            // for later calls.
            val localConstructor: Constructor<CompositeFilter> = this.constructorRef ?:
                    CompositeFilter::class.java.getDeclaredConstructor(CompositeFilter.Operator::class.java,
                    String::class.java, String::class.java, MutableList::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it }
            localConstructor.newInstance(operator_, name, description, filters, _mask0, null)
        }

        // If lastEvaluation was absent, the constructed object's own value is kept.
        filter.lastEvaluation = lastEvaluation ?: filter.lastEvaluation
        return filter
    }

    override fun toString(): String = buildString(37) {
            append("GeneratedJsonAdapter(").append("CompositeFilter").append(')')
          }

    override fun toJson(writer: JsonWriter, value: CompositeFilter?) {
        // Null input throws instead of writing JSON null; wrap with nullSafe for nullable values.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("operator")
        operatorAdapter.toJson(writer, value.operator)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("description")
        stringAdapter.toJson(writer, value.description)
        writer.name("filters")
        filtersAdapter.toJson(writer, value.filters)
        writer.name("lastEvaluation")
        lastEvaluationAdapter.toJson(writer, value.lastEvaluation)
        writer.endObject()
    }
}
