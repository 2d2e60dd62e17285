/*
 * Drives a PercentageCrossedFilter whose two speed children pass at disjoint speeds, so a single
 * evaluation sees at most one of them cross. Crossings must reach PersistencePreferenceHelper
 * under the filter's id, be restored from there when memory is lost, and stop counting once the
 * 600-second timeout has run out.
 */
package au.com.melmeren.ruleEngine.model.filter

import android.content.Context
import org.robolectric.RuntimeEnvironment
import au.com.melmeren.PersistencePreferenceHelper
import au.com.melmeren.application.model.filter.CriterionKeys
import au.com.melmeren.ruleEngine.model.filter.impl.PercentageCrossedFilter
import au.com.melmeren.ruleEngine.model.filter.impl.SpeedFilter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Date

/** A percentage filter keeps its children's crossings in the filter's own preferences file. */
@RunWith(RobolectricTestRunner::class)
class PercentagePersistenceTest {

    @Test
    fun crossingsArePersistedRestoredAndClearedPerFilter() {
        val context: Context = RuntimeEnvironment.getApplication()
        // Read live by both children's providers, so changing it changes what the next evaluation
        // sees.
        var speed = 15.0
        val slow = SpeedFilter(maximumSpeed = 10.0)
        val fast = SpeedFilter(maximumSpeed = 20.0, minimumSpeed = 11.0)
        listOf(slow, fast).forEach { child ->
            child.setCriterionProvider(CriterionKeys.Speed.name, object : CriterionProvider<Any> {
                override val criterion: Any get() = speed
            })
        }
        val filter = PercentageCrossedFilter(100.0, 600, listOf(slow, fast))
        var now = 1_000_000L
        filter.setCriterionProvider(CriterionKeys.Time.name, object : CriterionProvider<Date> {
            override val criterion: Date get() = Date(now)
        })
        val stored = PersistencePreferenceHelper(context)

        // At speed 15 only fast passes, giving 50% where 100% is needed, so the result is false
        // and fast's crossing is stored at 1_000_000.
        assertFalse(filter.evaluate(context))
        assertEquals(mapOf(fast.id to 1_000_000L), stored.getAll(filter.id))

        filter.lastSeenTimestamps.clear() // memory lost; the preferences still hold the fast crossing
        speed = 5.0
        now += 10_000
        // At speed 5 slow passes. Fast's crossing, reloaded from preferences and 10_000 ms old,
        // still counts, so the result is 100%, true, and the stored crossings are cleared.
        assertTrue(filter.evaluate(context))
        assertEquals(emptyMap<String, Long>(), stored.getAll(filter.id))

        // A crossing restored after the timeout has passed no longer counts.
        speed = 15.0
        now += 1_000
        assertFalse(filter.evaluate(context))
        filter.lastSeenTimestamps.clear()
        speed = 5.0
        // The crossing stored at 1_011_000 is now 600_000 ms old, the whole 600-second timeout,
        // and no longer counts.
        now += 600_000
        assertFalse(filter.evaluate(context))
    }
}
