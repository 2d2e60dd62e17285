package au.com.melmeren.model.geo

import au.com.melmeren.lang.CollectionEquality
import au.com.melmeren.lang.ValueHolder
import au.com.melmeren.model.geo.json.IGeoJSONGeometry
import au.com.melmeren.process.geo.json.GeoJsonParser
import au.com.melmeren.process.geo.json.GeoJsonType
import com.squareup.moshi.Json

/**
 * Parent Class to represent any shape that can be represented by Vertices of latitude
 * and longitude, mainly Polygons and Lines
 */

abstract class Polygonal(vert: MutableList<Point>?, latLongPairs: DoubleArray) : Geometry,IPolygonal,
        IGeoJSONGeometry {

    override var vertices : MutableList<Point> = ArrayList()

    /**
     * Used only while vertices is empty, for example when the shape was built from latLongPairs.
     */
    private var declaredVerticesSize: Int = 0

    @Json(ignore = true)
    final override var verticesSize: Int
        set(value) {
            declaredVerticesSize = value
        }
        get() = if(vertices.isNotEmpty()) vertices.size else declaredVerticesSize

    init{
        // A null list is ignored, so vertices keeps its own fresh ArrayList. An empty one is kept
        // too: a subclass that overrides vertices sets it again from the same list after this.
        if(vert != null) {
            this.vertices = vert
        }

        // The pairs fill only an empty list, so a copy or a Parcel read that passes both the
        // vertices and the pairs does not add the points twice.
        if(latLongPairs.isNotEmpty() && vertices.isEmpty()) {
            // An odd count would leave a latitude with no longitude, so it is rejected before any
            // Point is built.
            if((latLongPairs.size and 1)!= 0)
            {
                //make sure arguments are in pairs
                throw RuntimeException("Must be an even number of double values")
            }

            //Convert each adjacent lat,lng pair into a Point
            for(i  in latLongPairs.indices step 2) {
                // For pairs [1.0, 2.0, 3.0, 4.0] this builds Point(1.0, 2.0) and Point(3.0, 4.0).
                addVertex(Point(latLongPairs[i], latLongPairs[i+1] ))
            }

            // For 4 doubles this records 2, which verticesSize reports while vertices is empty.
            this.declaredVerticesSize = latLongPairs.size / 2
        }
    }

    private fun addVertex(point: Point) {
        if (vertices == null) {
            vertices = mutableListOf()
        }
        // add() appends the point to the current vertices
        vertices.add(point)
    }

    /**
     * Checks the object data to see if it is valid
     * @param[reason] A holder for further explanation on invalid data
     * @return true if the object is valid
     */
    open fun isValid(reason: ValueHolder<String>): Boolean {
        return true
    }

    /**
     * The handler can set stop to true to end the loop early; handler must not be null when
     * vertices is non-empty.
     */
    override fun enumerateVertices(handler: IPolygonal.IVertexHandler?) {
        val stop = ValueHolder(false)
        for (vertex in vertices) {
            handler!!.handleVertex(vertex, stop)
            if (stop.get())
                break
        }
    }

    override fun hashCode(): Int {
        return vertices.hashCode()
    }

    /**
     * Matches any Polygonal subclass with equal vertices, using CollectionEquality instead of
     * List.equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Polygonal) return false
        if (!CollectionEquality.listsEqual(vertices, other.vertices))
            return false

        return true
    }

    /**
     * The bounding box of the shape. It is excluded from JSON serialisation.
     */
    @Json(ignore = true)
    var boundingBox: BoundingBox? = null

    fun setCachedBoundingBox(cachedBoundingBox: BoundingBox?) {
        boundingBox = cachedBoundingBox
    }

    override fun setGeoJSONCoordinates(geoJSONGeometryObject: List<Any>) {
        // Only the first ring of the GeoJSON coordinates is read; any further rings are ignored.
        val coordinates = geoJSONGeometryObject[0] as List<List<Double>>
        this.vertices = GeoJsonParser.parsePoints(coordinates)
    }

    override fun getGeoJSONCoordinates(geoJSONAdapter: GeoJsonParser): MutableList<Any> {
        //GeoJSON specifies that the coordinates of a polygon are an
        //array of arrays of vertices with the first and last being equal.
        //These coordinates are unique, so an additional point repeating the
        // first vertex is added to the array
        val geoJsonCoordinates = ArrayList<Any>(this.vertices)
        // Fails with an exception when vertices is empty.
        geoJsonCoordinates.add(this.vertices[0])
        return geoJsonCoordinates
    }

    override fun setGeoJSONMetadata(metaData: Map<String, Any>) {
    }

    override fun getGeoJSONMetadata(geoJSONAdapter: GeoJsonParser): Map<String, String> {
        return emptyMap()
    }

    abstract override val geometryType: String
}
