/*
 * Checks GeometryMetrics' containment, distance and intersection tests on circles, polygons,
 * bounding boxes and line strings. The figures lie near latitude and longitude zero, with latitude
 * given first, where 0.01° is about 1112 m. Distances are compared with a 2 m tolerance.
 */
package au.com.melmeren.process.geo.metrics

import au.com.melmeren.model.geo.BoundingBox
import au.com.melmeren.model.geo.Circle
import au.com.melmeren.model.geo.LineString
import au.com.melmeren.model.geo.Point
import au.com.melmeren.model.geo.Polygon
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The runtime's metric: contains, distance and intersects on the sphere, in metres. */
class GeometryMetricsTest {

    private val metric = GeometryMetrics()
    private val inside = Point(0.005, 0.005)
    private val north = Point(0.02, 0.005) // 0.01° (1112 m) north of the square's top edge
    private val square = Polygon(mutableListOf(Point(0.0, 0.0), Point(0.0, 0.01), Point(0.01, 0.01), Point(0.01, 0.0)))
    /**
     * Covers the same area as square: inside lies in it, and north is 1112 m from it.
     */
    private val box = BoundingBox(0.01, 0.01, 0.0, 0.0)

    @Test
    fun circle() {
        // A Point at 0.005° is about 556 m from the centre, inside the 1000 m radius. One at 0.02°
        // is 2224 m away, so its distance to the edge is 1224 m.
        val circle = Circle(0.0, 0.0, 1000.0)
        assertTrue(metric.containsGeometry(circle, Point(0.005, 0.0)))
        assertFalse(metric.containsGeometry(circle, Point(0.02, 0.0)))
        assertEquals(2224.0 - 1000.0, metric.distance(Point(0.02, 0.0), circle), 2.0)
        // The centres are 0.015° (about 1668 m) apart: radii of 1000 + 800 = 1800 m overlap, while
        // 1000 + 500 = 1500 m do not.
        assertTrue(metric.intersects(circle, Circle(0.015, 0.0, 800.0)))
        assertFalse(metric.intersects(circle, Circle(0.015, 0.0, 500.0)))
    }

    @Test
    fun polygon() {
        assertTrue(metric.intersects(inside, square))
        assertTrue(metric.containsGeometry(square, inside))
        assertFalse(metric.intersects(north, square))
        // This longitude of -0.001 lies just west of the square's edge at 0.
        assertFalse(metric.containsGeometry(square, Point(0.005, -0.001)))
        assertEquals(1112.0, metric.distance(north, square), 2.0)
        // inside is about 556 m from every edge, so a 100 m circle fits and a 1000 m circle does
        // not.
        assertTrue(metric.containsGeometry(square, Circle(inside, 100.0)))
        assertFalse(metric.containsGeometry(square, Circle(inside, 1000.0)))
        // north is 1112 m from the square, so a 1200 m circle around it reaches the square.
        assertTrue(metric.intersects(square, Circle(north, 1200.0)))
    }

    @Test
    fun boundingBox() {
        assertTrue(metric.containsGeometry(box, inside))
        assertFalse(metric.containsGeometry(box, north))
        assertEquals(1112.0, metric.distance(north, box), 2.0)
        assertEquals(0.0, metric.distance(inside, box), 0.0)
        // The second box spans latitudes 0.02 to 0.03, leaving a 0.01° gap, about 1112 m.
        assertEquals(1112.0, metric.distance(box, BoundingBox(0.03, 0.01, 0.02, 0.0)), 2.0)
        // This triangle has a vertex inside the box; the next one lies wholly beyond 0.02°.
        assertTrue(metric.intersects(box, Polygon(mutableListOf(Point(0.005, 0.005), Point(0.005, 0.02), Point(0.02, 0.02)))))
        assertFalse(metric.intersects(box, Polygon(mutableListOf(Point(0.02, 0.02), Point(0.02, 0.03), Point(0.03, 0.03)))))
    }

    @Test
    fun line() {
        // across runs along longitude 0.005 through the square; away runs along latitude 0.02,
        // north of it.
        val across = LineString(mutableListOf(Point(-0.005, 0.005), Point(0.015, 0.005)))
        val away = LineString(mutableListOf(Point(0.02, 0.0), Point(0.02, 0.01)))
        assertTrue(metric.intersects(across, square))
        assertFalse(metric.intersects(away, square))
        // This point lies on away; inside is 0.015° (about 1668 m) from that line.
        assertTrue(metric.intersects(Point(0.02, 0.004), away))
        assertFalse(metric.intersects(inside, away))
        assertEquals(1668.0, metric.distance(inside, away), 2.0)
    }
}
