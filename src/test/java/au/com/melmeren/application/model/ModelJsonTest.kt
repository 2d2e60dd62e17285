/*
 * Checks that shared models survive Moshi reading and writing: fences with circle and polygon
 * geometry, a beacon, a time-of-day range filter and a percentage filter's stored crossings. Most
 * cases go through roundTrip, which demands that writing a parsed value gives back exactly the
 * input text. Each sample therefore lists its fields in the order and form the adapters write
 * them.
 */
package au.com.melmeren.application.model

import au.com.melmeren.application.model.geo.Fence
import au.com.melmeren.application.model.indoor.Beacon
import au.com.melmeren.model.geo.Circle
import au.com.melmeren.model.geo.Geometry
import au.com.melmeren.model.geo.GeometryType
import au.com.melmeren.model.geo.ISpatialObject
import au.com.melmeren.model.geo.ObjectType
import au.com.melmeren.model.geo.Point
import au.com.melmeren.model.geo.Polygon
import au.com.melmeren.point.net.engine.util.GeoJsonWriter
import au.com.melmeren.process.geo.json.GeoJsonParser
import au.com.melmeren.application.model.filter.impl.FenceFilter
import au.com.melmeren.ruleEngine.model.filter.Filter
import au.com.melmeren.ruleEngine.model.filter.impl.PercentageCrossedFilter
import au.com.melmeren.ruleEngine.model.filter.impl.TimeOfDayRangeFilter
import au.com.melmeren.schedule.model.value.TimeOfDay
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.Date

/** Models read from the server's JSON through their checked-in adapters, and written back the same. */
class ModelJsonTest {

    // Registered as the SDK's DataModule does (geometry by its "geometryType" label).
    private val moshi = Moshi.Builder()
        .add(PolymorphicJsonAdapterFactory.of(Geometry::class.java, "geometryType")
            .withSubtype(Circle::class.java, GeometryType.CIRCLE.typeName)
            .withSubtype(Polygon::class.java, GeometryType.POLYGON.typeName))
        .add(PolymorphicJsonAdapterFactory.of(Filter::class.java, "filterType")
            .withSubtype(FenceFilter::class.java, Filter.FilterType.FENCE.jsonName))
        .add(PolymorphicJsonAdapterFactory.of(ISpatialObject::class.java, "objectType")
            .withSubtype(Fence::class.java, ObjectType.FENCE.obName))
        .add(Date::class.java, Rfc3339DateJsonAdapter())
        .add(KotlinJsonAdapterFactory())
        .build()

    /**
     * Joins a multi-line sample into the compact single-line form Moshi writes. trimIndent drops
     * the margin, and the regex removes each newline together with the spaces around it, so an
     * indented continuation line joins straight onto the previous one. Spaces inside a line are
     * kept.
     */
    private fun json(text: String) = text.trimIndent().replace(Regex("\\s*\n\\s*"), "")

    /**
     * The text equality makes any reordered, dropped or reformatted field fail, including a
     * default value the writer adds that the sample leaves out.
     */
    private fun <T> roundTrip(type: Class<T>, text: String): T {
        val adapter = moshi.adapter(type)
        val value = adapter.fromJson(text)!!
        assertEquals(text, adapter.toJson(value))
        return value
    }

    @Test
    fun fenceWithItsGeometry() {
        // Shared by both fence samples and placed last, because the writer puts the two times
        // there in this order.
        val dates = "\"lastUpdateTime\":\"2024-03-01T10:00:00.000Z\",\"creationTime\":\"2024-02-01T10:00:00.000Z\""
        val circle = roundTrip(Fence::class.java, json("""
            {"name":"Gate","description":"Main gate","color":"#FF0000","applicationId":"app-1",
             "accuracy":"High","id":"fence-1",
             "geometry":{"geometryType":"circle","center":{"latitude":-33.86,"longitude":151.2},"radius":75.0},
             $dates}"""))
        // The "circle" label picked Circle, whose latitude, longitude and radius come from the
        // nested center object and radius.
        assertEquals(Circle(-33.86, 151.2, 75.0), circle.geometry)
        val metadata = (circle.geometry as Circle).getGeoJSONMetadata(GeoJsonParser())
        // GeoJSON metadata taken from the circle and set on a blank Circle must rebuild an equal
        // circle.
        assertEquals(circle.geometry, Circle().apply { setGeoJSONMetadata(metadata) })
        assertEquals("fence-1", circle.id)
        val polygon = roundTrip(Fence::class.java, json("""
            {"name":"Dock","description":"","color":"","applicationId":"","accuracy":"Low","id":"fence-2",
             "geometry":{"geometryType":"polygon","vertices":[{"latitude":0.0,"longitude":0.0},
             {"latitude":0.0,"longitude":0.01},{"latitude":0.01,"longitude":0.0}]},
             $dates}"""))
        // Vertex order is kept exactly as written.
        assertEquals(listOf(Point(0.0, 0.0), Point(0.0, 0.01), Point(0.01, 0.0)), (polygon.geometry as Polygon).vertices)
        // GeoJSON lists coordinates longitude first, so the check looks for [151.2, -33.86] and
        // for the name under zoneName.
        val point = GeoJsonWriter.toFeatureJson(Point(-33.86, 151.2), "fence-3", "Post")
        assertTrue(point, point.contains("[151.2, -33.86]},\"\"properties\"\" : {\"\"zoneName\"\":\"\"Post\"\""))
    }

    @Test
    fun beacon() {
        val beacon = roundTrip(Beacon::class.java, json("""
            {"range":10,"major":1,"minor":2,"txPower":-59,"name":"Door","description":"Front door",
             "type":"Android","macAddress":"AA:BB:CC:DD:EE:FF","status":"ACTIVE","isPrivate":false,
             "location":{"point":{"latitude":-33.86,"longitude":151.2},"accuracy":5.0,"altitude":0.0,"altitudeAccuracy":0.0},
             "id":"beacon-1","lastUpdateTime":"2024-03-01T10:00:00.000Z","creationTime":"2024-02-01T10:00:00.000Z"}"""))
        // The geometry is not in the JSON; it is a circle on the location's point. The expected
        // radius 15.0 equals range 10 plus location accuracy 5.0.
        assertEquals(Circle(-33.86, 151.2, 15.0), beacon.geometry)
    }

    @Test
    fun timeOfDayRangeFilter() {
        val filter = roundTrip(TimeOfDayRangeFilter::class.java, json("""
            {"timeOfDayRange":{"start":{"hour":9,"minute":30,"seconds":0},"interval":3600.0},
             "filterType":"timeOfDayRange","criterionProviderKey":"Time","cachedCriterionProviderKeys":[],
             "lastEvaluation":false}"""))
        // Start 09:30:00 plus an interval of 3600.0 seconds gives the asserted end of 10:30:00.
        assertEquals(TimeOfDay(10, 30, 0), filter.getTimeOfDayRange().end)
    }

    @Test
    fun percentageCrossedFilterKeepsItsCrossingsByChildId() {
        // The filter's id ff1 differs from its fence's id fe1, so the test can tell which of the
        // two keys the crossings.
        val gate = FenceFilter(Fence(name = "Gate", id = "fe1", geometry = Circle(0.0, 0.0, 10.0)), "Gate", id = "ff1")
        val filter = PercentageCrossedFilter(50.0, 600, listOf(gate))
        filter.lastSeenTimestamps[gate.id] = 1_000L
        // Written and read directly rather than through roundTrip, because this filter is built in
        // code and has no source text to compare.
        val adapter = moshi.adapter(PercentageCrossedFilter::class.java)
        val read = adapter.fromJson(adapter.toJson(filter))!!
        // Crossings survive keyed by the child filter's id, not the fence's.
        assertEquals(mapOf("ff1" to 1_000L), read.lastSeenTimestamps)
        assertEquals(filter, read)
    }
}
