package au.com.melmeren.point.data

import au.com.melmeren.ruleEngine.model.filter.Filter
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

// Converts between the JSON list and a set instance of filters
internal object FilterLinkedHashSetMoshiAdapter {

    /**
     * Takes a HashSet and writes its filters as a list.
     */
    @ToJson
    fun hashSetToJson(list: HashSet<Filter>) = list.toList()

    /**
     * Returns a plain HashSet, so the JSON list order is not kept after reading.
     */
    @FromJson
    fun arrayListFromJson(list: List<Filter>) = HashSet(list)

    /**
     * Takes a LinkedHashSet and keeps its insertion order in the list.
     */
    @ToJson
    fun linkedHashSetToJson(list: LinkedHashSet<Filter>) = list.toList()

    /**
     * Returns a LinkedHashSet, so the JSON list order is kept after reading.
     */
    @FromJson
    fun linkedHashSetFromJson(list: List<Filter>) = LinkedHashSet(list)
}
