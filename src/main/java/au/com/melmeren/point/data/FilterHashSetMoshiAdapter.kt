package au.com.melmeren.point.data

import au.com.melmeren.ruleEngine.model.filter.Filter
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

// Converts between the JSON list and a set instance of filters
internal object FilterHashSetMoshiAdapter {

    /**
     * Set iteration order is unspecified, so the JSON list order can differ between writes of the
     * same set.
     */
    @ToJson
    fun hashSetToJson(list: HashSet<Filter>) = list.toList()

    /**
     * Duplicate filters in the JSON list collapse into one entry.
     */
    @FromJson
    fun arrayListFromJson(list: List<Filter>) = HashSet(list)
}
