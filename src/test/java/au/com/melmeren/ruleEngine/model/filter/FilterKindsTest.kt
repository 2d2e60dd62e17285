/*
 * Checks each filter kind the rule engine uses. A filter is fed a criterion, evaluated, then given
 * a second criterion and evaluated again, so that both a match and a miss are seen. Every filter
 * gets its input through a Value provider that `fed` registers under the filter's own key. The
 * test changes `criterion0` between calls to `evaluate` without registering the provider again.
 * Time-based filters get their wall-clock values from `localDate`. The composite and
 * percentage-crossed filters are checked over child filters whose results the chosen speeds fix in
 * advance.
 */
package au.com.melmeren.ruleEngine.model.filter

import au.com.melmeren.application.model.Proximity
import au.com.melmeren.application.model.filter.CriterionKeys
import au.com.melmeren.application.model.filter.impl.BeaconFilter
import au.com.melmeren.application.model.filter.impl.FenceFilter
import au.com.melmeren.application.model.geo.Fence
import au.com.melmeren.application.model.indoor.Beacon
import au.com.melmeren.application.model.indoor.BeaconSensorReading
import au.com.melmeren.application.model.indoor.BeaconType
import au.com.melmeren.model.geo.Circle
import au.com.melmeren.model.geo.Location
import au.com.melmeren.model.geo.Point
import au.com.melmeren.ruleEngine.model.filter.impl.BearingFilter
import au.com.melmeren.ruleEngine.model.filter.impl.CalendarDateRangeFilter
import au.com.melmeren.ruleEngine.model.filter.impl.CompositeFilter
import au.com.melmeren.ruleEngine.model.filter.impl.PercentageCrossedFilter
import au.com.melmeren.ruleEngine.model.filter.impl.SpeedFilter
import au.com.melmeren.ruleEngine.model.filter.impl.TimeOfDayRangeFilter
import au.com.melmeren.schedule.model.range.CalendarDateRange
import au.com.melmeren.schedule.model.range.TimeOfDayRange
import au.com.melmeren.schedule.model.value.CalendarDate
import au.com.melmeren.schedule.model.value.TimeOfDay
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.Calendar
import java.util.Date

/** Each filter kind decides a matching and a non-matching criterion, as the rule engine feeds it. */
class FilterKindsTest {

    /** A provider whose value the test changes between evaluations. */
    class Value<T>(var criterion0: T) : CriterionProvider<T> {
        /**
         * The getter reads `criterion0` on every access, so an assignment to `criterion0` is what
         * the next `evaluate` sees.
         */
        override val criterion: T get() = criterion0
    }

    /**
     * Registers the provider under the filter's own `criterionProviderKey` and returns it so the
     * test can change the value later. Call sites pass `<Any>` explicitly where they feed a Float
     * or Double value to a speed or bearing filter.
     */
    private fun <T : Any> CriterionFilter<T>.fed(value: T): Value<T> =
        Value(value).also { setCriterionProvider(criterionProviderKey, it) }

    /**
     * `clear()` zeroes the seconds and milliseconds, so (…, 9, 30) means exactly 09:30:00.000 in
     * the default time zone. The month is 1-based here and becomes Calendar's 0-based month
     * through `month - 1`, so 3 becomes 2.
     */
    private fun localDate(year: Int, month: Int, day: Int, hour: Int, minute: Int): Date =
        Calendar.getInstance().apply { clear(); set(year, month - 1, day, hour, minute) }.time

    /**
     * Each call builds a new Fence object, even for an id used before.
     */
    private fun fence(id: String, lat: Double) = Fence(name = id, id = id, geometry = Circle(lat, 151.0, 50.0))

    @Test
    fun fenceFilterMatchesItsOwnFence() {
        val gate = fence("gate", -33.0)
        val filter = FenceFilter(gate, name = "Gate rule", id = "f-1")
        assertEquals("f-1", filter.id)
        assertEquals("Gate rule", filter.name)
        // The criterion is the set of fences currently hit. It contains `gate`, so the filter
        // matches.
        val hits = filter.fed(mutableSetOf(gate, fence("dock", -34.0)))
        assertTrue(filter.evaluate(null))
        // A freshly built "dock" fence alone does not include `gate`, so evaluation turns false.
        hits.criterion0 = mutableSetOf(fence("dock", -34.0))
        assertFalse(filter.evaluate(null))
    }

    @Test
    fun beaconFilterMatchesReadingsAtLeastAsClose() {
        // Range 10 together with the 5f passed with the Location gives the circle radius of 15
        // asserted below.
        fun beacon(mac: String) = Beacon(name = mac, type = BeaconType.Android, macAddress = mac,
            status = "ACTIVE", location = Location(Point(-33.0, 151.0), 5f), range = 10)
        fun reading(b: Beacon, p: Proximity?) = BeaconSensorReading().apply { beacon = b; proximity = p }
        val door = beacon("AA:BB")
        assertEquals(15.0, (door.geometry as Circle).radius, 0.0)
        // The filter asks for Near or closer to `door`. An Immediate reading of `door` passes. A
        // Far reading of `door` fails, and a Near reading of a different beacon does not count for
        // `door`.
        val filter = BeaconFilter(beacon = door, proximity = Proximity.Near)
        val readings = filter.fed(setOf(reading(door, Proximity.Immediate)))
        assertTrue(filter.evaluate(null))
        readings.criterion0 = setOf(reading(door, Proximity.Far), reading(beacon("CC:DD"), Proximity.Near))
        assertFalse(filter.evaluate(null))
    }

    @Test
    fun timeOfDayRangeFilterUsesTheLocalTimeOfDay() {
        // The range starts at 09:00:00 and lasts 3600 seconds, so it ends at 10:00. 09:30 is
        // inside and 10:01 is outside.
        val filter = TimeOfDayRangeFilter(TimeOfDayRange(TimeOfDay(9, 0, 0), 3600.0))
        val time = filter.fed(localDate(2024, 3, 1, 9, 30))
        assertTrue(filter.evaluate(null))
        time.criterion0 = localDate(2024, 3, 1, 10, 1)
        assertFalse(filter.evaluate(null))
    }

    @Test
    fun calendarDateRangeFilterIncludesItsLastDay() {
        // The range starts on day 30 of month 1 and lasts 3 days: days 30 and 31 and the first day
        // of month 2. So 23:59 on that day is inside and midnight of day 2 is outside.
        val filter = CalendarDateRangeFilter(CalendarDateRange(CalendarDate(30, 1, 2024), 3))
        val time = filter.fed(localDate(2024, 2, 1, 23, 59))
        assertTrue(filter.evaluate(null))
        time.criterion0 = localDate(2024, 2, 2, 0, 0)
        assertFalse(filter.evaluate(null))
    }

    @Test
    fun bearingFilterWrapsThroughNorthAndRefusesUnknownBearings() {
        // The window runs from 350 through north to 10, so 0 is inside and 180 is outside. A
        // bearing of -1 is also refused, as the test name says it should be for an unknown
        // bearing.
        val filter = BearingFilter(350.0, 10.0)
        val bearing = filter.fed<Any>(0.0)
        assertTrue(filter.evaluate(null))
        bearing.criterion0 = 180.0
        assertFalse(filter.evaluate(null))
        bearing.criterion0 = -1.0
        assertFalse(filter.evaluate(null))
    }

    @Test
    fun speedFilterKeepsSpeedWithinBothBounds() {
        val filter = SpeedFilter(maximumSpeed = 10.0, minimumSpeed = 2.0)
        // A Float is fed here and a Double later; both go through the same Any provider.
        val speed = filter.fed<Any>(5.0f)
        assertTrue(filter.evaluate(null))
        speed.criterion0 = 12.0
        assertFalse(filter.evaluate(null))
    }

    @Test
    fun criterionFilterReusesItsResultAndRefusesOtherKeys() {
        val filter = SpeedFilter(maximumSpeed = 10.0)
        val speed = filter.fed<Any>(5.0)
        assertTrue(filter.evaluate(null))
        // The stored result is forced to false. Because the criterion stays at 5.0, the next
        // `evaluate` returns that stored value instead of computing true again.
        filter.lastEvaluation = false
        assertFalse("same criterion, last result kept", filter.evaluate(null))
        // A new criterion value makes the filter compute again: 6 is within the maximum of 10, so
        // the result is true.
        speed.criterion0 = 6.0
        assertTrue(filter.evaluate(null))
        // A filter that has no provider registered evaluates to false.
        assertFalse(BearingFilter().evaluate(null))
        // Registering a provider under a key other than the filter's own key throws.
        assertThrows(RuntimeException::class.java) {
            filter.setCriterionProvider(CriterionKeys.Bearing.name, Value<Any>(0.0))
        }
    }

    @Test
    fun percentageCrossedFilterCountsChildrenPassedWithinTheTimeout() {
        val slow = SpeedFilter(maximumSpeed = 10.0)
        val fast = SpeedFilter(maximumSpeed = 20.0, minimumSpeed = 11.0)
        // One provider is shared by both children, so a single speed drives both. 15 passes only
        // `fast` (11 to 20), and 5 passes only `slow` (at most 10).
        val speed = Value<Any>(15.0)
        slow.setCriterionProvider(CriterionKeys.Speed.name, speed)
        fast.setCriterionProvider(CriterionKeys.Speed.name, speed)
        val filter = PercentageCrossedFilter(100.0, 60, listOf(slow, fast))
        val time = filter.fed(Date(1_000_000))

        // At 1,000,000 ms only `fast` passes, which is half of the children against the 100
        // percent needed, so the result is false. The time of that pass is kept under the child's
        // id.
        assertFalse(filter.evaluate(null))
        assertEquals(setOf(fast.id), filter.lastSeenTimestamps.keys)
        speed.criterion0 = 5.0
        // 30 s after `fast` passed, `slow` passes too. Both passes fall within 60 s, so 100
        // percent is reached.
        time.criterion0 = Date(1_030_000)
        assertTrue("both passed within 60 s", filter.evaluate(null))
        assertTrue("progress starts again after a pass", filter.lastSeenTimestamps.isEmpty())

        speed.criterion0 = 15.0
        time.criterion0 = Date(2_000_000)
        assertFalse(filter.evaluate(null))
        speed.criterion0 = 5.0
        // This time is 61 s after the pass at 2,000,000 ms, which is past the 60 s limit. So only
        // `slow` counts.
        time.criterion0 = Date(2_061_000)
        assertFalse("the fast pass has expired", filter.evaluate(null))
    }

    @Test
    fun compositeFilterCombinesItsChildren() {
        // `apply` returns the filter itself, not the Value, and each filter's criterion stays at
        // 5.0. So `yes` always gives true (5 ≤ 10) and `no` always gives false (5 > 1).
        val yes = SpeedFilter(maximumSpeed = 10.0).apply { fed<Any>(5.0) }
        val no = SpeedFilter(maximumSpeed = 1.0).apply { fed<Any>(5.0) }
        // Each call builds a new composite over the given children, so no composite result carries
        // over from one case to the next.
        fun eval(op: CompositeFilter.Operator, vararg children: Filter) =
            CompositeFilter(op, filters = children.toList()).evaluate(null)
        assertTrue(eval(CompositeFilter.Operator.AND, yes, yes))
        assertFalse(eval(CompositeFilter.Operator.AND, yes, no))
        assertTrue(eval(CompositeFilter.Operator.OR, no, yes))
        assertFalse(eval(CompositeFilter.Operator.OR, no, no))
        assertTrue(eval(CompositeFilter.Operator.XOR, yes, no))
        assertFalse(eval(CompositeFilter.Operator.XOR, yes, yes))
        assertTrue(eval(CompositeFilter.Operator.NAND, yes, no))
        assertFalse(eval(CompositeFilter.Operator.NAND, yes, yes))
        assertTrue(eval(CompositeFilter.Operator.NOR, no, no))
        assertFalse(eval(CompositeFilter.Operator.NOR, no, yes))
    }
}
