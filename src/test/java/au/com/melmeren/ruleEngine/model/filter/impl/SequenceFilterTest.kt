/*
 * Drives a SequenceFilter over three fence filters. All three read the same `hit` set through
 * their providers, and the sequence filter reads the time from `now`. `enter` makes one fence the
 * only one hit, moves the clock 10 s ahead and evaluates. Each test therefore replays a path
 * across the fences one step at a time. The test instance holds this state, and JUnit builds a new
 * instance for each test, so each test starts with no progress.
 */
package au.com.melmeren.ruleEngine.model.filter.impl

import au.com.melmeren.application.model.filter.CriterionKeys
import au.com.melmeren.application.model.filter.impl.FenceFilter
import au.com.melmeren.application.model.geo.Fence
import au.com.melmeren.model.geo.Circle
import au.com.melmeren.ruleEngine.model.filter.CriterionProvider
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.Date

/** Fences must be crossed in the order of the sequence; a broken order starts it again. */
class SequenceFilterTest {

    /**
     * Three fences one degree of latitude apart, with ids f0, f1 and f2.
     */
    private val fences = (0..2).map { Fence(name = "f$it", id = "f$it", geometry = Circle(-33.0 + it, 151.0, 50.0)) }
    private var hit: Set<Fence> = emptySet()
    private var now = 1_000_000L
    private val filter = SequenceFilter(100.0, 600, fences.map { fence ->
        FenceFilter(fence, fence.name).apply {
            setCriterionProvider(CriterionKeys.Fences.name, object : CriterionProvider<MutableSet<Fence>> {
                // Each read copies `hit` into a new mutable set, because the provider type is
                // MutableSet while `hit` is a read-only Set.
                override val criterion get() = LinkedHashSet(hit)
            })
        }
    }).apply {
        setCriterionProvider(CriterionKeys.Time.name, object : CriterionProvider<Date> {
            override val criterion get() = Date(now)
        })
    }

    private fun enter(index: Int): Boolean {
        hit = setOf(fences[index])
        // Every step is 10 s after the one before, so a path of three steps spans 20 s from its
        // first crossing to its last.
        now += 10_000
        return filter.evaluate(null)
    }

    @Test
    fun fencesCrossedInOrderFulfilTheSequence() {
        assertFalse(enter(0))
        assertFalse(enter(1))
        assertTrue(enter(2))
        // Fence 2 is entered again just after the sequence was fulfilled. Progress has been
        // cleared, so this entry alone does not fulfil it.
        assertFalse("a fulfilled sequence starts from scratch", enter(2))
    }

    @Test
    fun aBrokenOrderRestartsFromTheLastFence() {
        assertFalse(enter(1))
        assertFalse(enter(0)) // out of order: progress is reset, starting again at fence 0
        assertFalse("fence 1's crossing was dropped", enter(2))
    }
}
