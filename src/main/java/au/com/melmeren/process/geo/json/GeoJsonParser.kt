/*
 * Turns GeoJSON coordinate lists into Point objects: parsePoints expects a list of positions and
 * hands each one to parsePoint. A companion map links GeoJSON types to model classes and is filled
 * once, when the companion is first used.
 */
package au.com.melmeren.process.geo.json

import au.com.melmeren.model.geo.Point
import au.com.melmeren.model.geo.Polygon
import au.com.melmeren.model.geo.json.IGeoJSONGeometry

class GeoJsonParser {

    companion object {

        private val typeClasses : MutableMap<GeoJsonType,  Class<out IGeoJSONGeometry>>

        init {
            typeClasses = HashMap()
            typeClasses.put(GeoJsonType.Polygon, Polygon::class.java)
            typeClasses.put(GeoJsonType.Point, Point::class.java)
        }

        /**
         * Reads each coordinate through toString, so both numbers and numeric strings parse; fewer
         * than two elements throws an index error.
         */
        fun parsePoint(coordinates: List<Any?>): Point {
            coordinates.size
            return Point(coordinates[1].toString().toDouble(), // Coordinate [ Longitude, Latitude ]
                    coordinates[0].toString().toDouble())
        }

        fun parsePoints(positions: List<Any?>): MutableList<Point> {
            val points = mutableListOf<Point>()
            for (c in positions) {
                assert(c is List<*>)
                (c as List<*>).size
                points.add(parsePoint(c))
            }
            return points
        }

    }
}
