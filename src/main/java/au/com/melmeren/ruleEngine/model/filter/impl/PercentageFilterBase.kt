/*
 * Keeps, for each child filter, the time it was last seen, both in memory and through a
 * PersistencePreferenceHelper keyed by this filter's id. recordTimestamp writes a time to both
 * places, and restoreTimestamps reloads the stored entries and replays them through
 * recordTimestamp. expireTimestamps drops entries that are at least timeoutSeconds older than the
 * criterion date, and clearTimestamps wipes both copies. Subclasses call these protected methods.
 * Restore and expire do nothing while id is blank.
 */
package au.com.melmeren.ruleEngine.model.filter.impl

import android.content.Context
import au.com.melmeren.PersistencePreferenceHelper
import au.com.melmeren.application.model.filter.CriterionKeys
import au.com.melmeren.ruleEngine.model.filter.CriterionFilter
import au.com.melmeren.ruleEngine.model.filter.Filter
import java.util.ArrayList
import java.util.Date
import java.util.LinkedHashMap

abstract class PercentageFilterBase (
    open val percentage: Double = 0.0,
    open val timeoutSeconds: Long = 0,
    override val name: String = "",
    private val description : String = "",
    open val filters: List<Filter> = ArrayList(),
    override val criterionProviderKey: String = CriterionKeys.Time.toString(),
    override val filterType: String
): CriterionFilter<Date>(name = name, filterType = filterType, criterionProviderKey = criterionProviderKey),
    Cloneable
{

    // Maps each child filter's id to the epoch-millisecond time it was last seen, as the persisted
    // copy does. Writes are made while holding lock.
    @JvmField
    @Volatile
    var lastSeenTimestamps: MutableMap<String, Long> = LinkedHashMap()

    // Every write to lastSeenTimestamps, and its matching persisted write or removal, happens
    // inside this monitor, so the map and the stored copy change in one step.
    private val lock = Any()

    public override fun clone(): Any = PercentageCrossedFilter(
        percentage = percentage,
        timeoutSeconds = timeoutSeconds,
        filters = filters
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PercentageFilterBase) return false
        if (this.percentage != other.percentage) return false
        if (this.timeoutSeconds != other.timeoutSeconds) return false
        if (this.filters != other.filters) return false
        if (this.criterionProviderKey != other.criterionProviderKey) return false
        if (this.filterType != other.filterType) return false
        if (this.lastSeenTimestamps != other.lastSeenTimestamps) return false
        if (this.lock != other.lock) return false

        return true
    }

    // Folds percentage (through its raw bits) and timeoutSeconds into an Int by xor-ing their high
    // and low 32-bit halves, then mixes in filters and the timestamp map with the factor 31.
    override fun hashCode(): Int {
        var result = super.hashCode()
        val temp: Long = java.lang.Double.doubleToLongBits(this.percentage)
        result = 31 * result + (temp xor (temp ushr 32)).toInt()
        result = 31 * result + (this.timeoutSeconds xor (this.timeoutSeconds ushr 32)).toInt()
        result = 31 * result + this.filters.hashCode()
        result = 31 * result + this.lastSeenTimestamps.hashCode()
        return result
    }

    // Returns at once when id is blank, when the helper is null or when nothing is stored;
    // otherwise each stored entry is written back to persistence and into the map.
    protected fun restoreTimestamps(context: Context?, persistenceHelper : PersistencePreferenceHelper?) {
        if (id.isBlank()) {
            return
        }

        // if the id is initialised, this will work

        val times = persistenceHelper?.getAll(id) ?: mapOf()

        if (times.isEmpty()) {
            return
        }

        for ( (filterId, timestamp) in times ) {
            // An id that matches no current child ends the whole restore here, so entries after it
            // are not loaded.
            val filter = findFilter(filterId) ?: return
            recordTimestamp(context, persistenceHelper, filter, timestamp)
        }
    }

    // Persisted entries are cleared only when a context is given; the in-memory map is emptied
    // either way.
    protected fun clearTimestamps(context: Context?) {
        synchronized(lock) {
            if (context != null) {
                createPersistenceHelper(context).clear(id)
            }
            lastSeenTimestamps.clear()
        }
    }

    /**
     * Remove any timestamps that are older than timeoutSeconds, so that it will be restarted next
     * time it occurs
     */
    protected fun expireTimestamps(context: Context?, criterion: Date) {

        if (lastSeenTimestamps.isEmpty()) {
            return
        }

        if (id.isBlank()) { return }

        synchronized(lock) {
            val timestampIterator = lastSeenTimestamps.entries.iterator()
            while (timestampIterator.hasNext()) {
                val entry = timestampIterator.next()
                val filterId = entry.key
                val timestamp = entry.value
                // Integer division truncates: a gap of 29999 ms gives 29 seconds, so the entry
                // stays with a timeoutSeconds of 30, while a gap of 30000 ms gives 30 and the
                // entry is removed.
                val secondsSince = (criterion.time - timestamp) / 1000

                if ( secondsSince >= timeoutSeconds) {
                    // Removing through the iterator, not the map, keeps the ongoing iteration
                    // valid.
                    timestampIterator.remove()

                    // if context is defined, the persisted timestamp is removed as well

                    if (context != null) {
                        createPersistenceHelper(context).remove(id, filterId)
                    }
                }
            }
        }
    }

    // Persists only when both context and helper are non-null; a repeated filter id replaces the
    // earlier entry, so only the latest timestamp is kept.
    protected fun recordTimestamp(context: Context?, persistenceHelper : PersistencePreferenceHelper?, filter: Filter, timestamp: Long) {
        synchronized(lock) {
            if (context != null && persistenceHelper != null) {
                persistenceHelper.putLong(id, filter.id, timestamp)
            }

            // update our own time map
            lastSeenTimestamps.put(filter.id, timestamp)
        }
    }

    // Linear scan that returns the first child with a matching id, or null.
    private fun findFilter(id: String): Filter? {
        filters.forEach { filter ->
            if (filter.id == id) {
                return filter
            }
        }
        return null
    }

    protected fun createPersistenceHelper(context: Context?): PersistencePreferenceHelper =
        PersistencePreferenceHelper(context)



}
