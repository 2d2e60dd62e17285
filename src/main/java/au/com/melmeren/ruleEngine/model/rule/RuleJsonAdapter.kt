/*
 * Converts Rule objects to and from JSON objects with the keys name, actions and filter, passing
 * each value to an adapter taken from the supplied Moshi instance. Reading accepts the keys in any
 * order and skips unknown ones. A bit mask records whether actions appeared: if it did, the public
 * constructor is called; if not, a cached reflective default-arguments constructor supplies the
 * empty list. Writing emits the three keys in a fixed order.
 */
package au.com.melmeren.ruleEngine.model.rule

import au.com.melmeren.ruleEngine.model.action.ActionBase
import au.com.melmeren.ruleEngine.model.filter.Filter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class RuleJsonAdapter(moshi: Moshi) : JsonAdapter<Rule>() {
    /**
     * The positions in this list must match the branches in fromJson: 0 is name, 1 is actions and
     * 2 is filter.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name",
            "actions",
            "filter")

    private val nameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "name")

    private val actionsAdapter: JsonAdapter<MutableList<ActionBase>> = moshi.adapter(Types.newParameterizedType(MutableList::class.java, ActionBase::class.java),
            emptySet(), "actions")

    private val filterAdapter: JsonAdapter<Filter> = moshi.adapter(Filter::class.java,
            emptySet(), "filter")

    // Cached synthetic constructor used when default values are needed
    @Volatile
    private var constructorRef: Constructor<Rule>? = null

    override fun toString(): String = "GeneratedJsonAdapter(Rule)"

    override fun fromJson(reader: JsonReader): Rule {
        var name: String? = null
        var actions: MutableList<ActionBase>? = null
        var filter: Filter? = null
        // All bits start set, and bit 0x2 is cleared only when actions is read, so the value left
        // after the loop shows whether the actions default is still needed.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // A key that appears twice keeps its last value, and an explicit JSON null for any of
            // the three keys throws instead of counting as absent.
            when (reader.selectName(options)) {
                0 -> name = nameAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("name", "name", reader)
                1 -> {
                    actions = actionsAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("actions", "actions", reader)
                    mask0 = mask0.and(0x2.inv())
                }
                2 -> filter = filterAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("filter", "filter", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        @Suppress("UNCHECKED_CAST")
        return if (mask0 == 0x2.inv()) {
            Rule(
                    name = name ?: throw Util.missingProperty("name", "name", reader),
                    actions = actions as MutableList<ActionBase>,
                    filter = filter ?: throw Util.missingProperty("filter", "filter", reader)
            )
        } else {
            // When actions is absent the mask stays -1, and its 0x2 bit makes the
            // default-arguments constructor build the empty list; the trailing null fills the
            // marker parameter. Concurrent calls may each look up the constructor, but they store
            // the same result.
            val localConstructor: Constructor<Rule> = this.constructorRef
                    ?: Rule::class.java.getDeclaredConstructor(String::class.java, List::class.java,
                            Filter::class.java, Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            localConstructor
                    .newInstance(
                            name ?: throw Util.missingProperty("name", "name", reader),
                            actions,
                            filter ?: throw Util.missingProperty("filter", "filter", reader),
                            mask0,
                            null)
        }
    }

    override fun toJson(writer: JsonWriter, value: Rule?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        nameAdapter.toJson(writer, value.name)
        writer.name("actions")
        actionsAdapter.toJson(writer, value.actions)
        writer.name("filter")
        filterAdapter.toJson(writer, value.filter)
        writer.endObject()
    }
}
