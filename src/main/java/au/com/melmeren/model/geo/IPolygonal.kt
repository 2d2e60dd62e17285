package au.com.melmeren.model.geo

import au.com.melmeren.lang.ValueHolder

/**
 * A shape made of an ordered list of vertices.
 */
interface IPolygonal {
    var vertices: MutableList<Point>

    var verticesSize: Int

    /**
     * Walks the vertices in order until the handler sets its stop holder to true.
     */
    fun enumerateVertices(handler: IVertexHandler?)

    /**
     * Receives one vertex per call; setting stop to true ends the walk.
     */
    interface IVertexHandler {
        // A handler that never sets stop is called once for every vertex.
        fun handleVertex(vertex: Point, stop: ValueHolder<Boolean>)
    }
}
