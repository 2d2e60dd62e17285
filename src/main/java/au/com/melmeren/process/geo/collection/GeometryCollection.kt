/*
 * Stores geometries in a copy-on-write list and answers nearest, containment and intersection
 * queries through the metric given at construction. Each query walks a snapshot of the list and
 * passes the stored geometry first and the query geometry second to the metric. It keeps only the
 * geometries that the optional filter accepts.
 */
package au.com.melmeren.process.geo.collection

import au.com.melmeren.model.geo.Geometry
import au.com.melmeren.point.net.engine.Logger2
import au.com.melmeren.process.geo.metrics.GeometryMetric
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.math.abs

public open class GeometryCollection<TG : Geometry>(private val metrics : GeometryMetric<*>) : Iterable<TG> {

    private var filter: GeometryFilter? = null
    private val geometries = CopyOnWriteArrayList<TG>()

    /**
     * With no filter set, every geometry is accepted.
     */
    private fun accepts(geometry: Geometry): Boolean {
        return this.filter?.matches(geometry) ?: true
    }

    open fun add(geometry : TG) {
        this.geometries.add(geometry)
    }

    open fun nearest(geometry : Geometry) : TG? {
        // Stays true until the first accepted geometry is found, and that geometry becomes the
        // baseline however far away it is; rejected geometries never reset it.
        var shouldAccept = true
        var nearest : TG? = null
        var nearestDistance = 0.0
        for(g in geometries){
            val distance = abs(metrics.distanceGeometry(g, geometry))
            // Strict less-than keeps the earlier geometry on ties, and an empty or fully rejected
            // list returns null.
            if ((shouldAccept || distance < nearestDistance) && accepts(g) ){
                shouldAccept = false
                nearest = g
                nearestDistance = distance
            }
        }
        return nearest
    }


    open fun findWithin(geometry : Geometry) : Collection<TG> {
        // A HashSet merges equal geometries and does not keep the list order.
        val found = HashSet<TG>()
        for(g in geometries){
            if(metrics.containsGeometry(g, geometry ) && accepts(g) ){
                found.add(g)
            }
        }
        return found
    }

    open fun clear(){
        geometries.clear()

    }

    override operator fun iterator() : Iterator<TG>{
        return geometries.iterator()
    }

    open fun size() : Int {
        return geometries.size
    }

    open fun addAll(collection: Collection<TG>){
        geometries.addAll(collection)
    }

    open fun findIntersecting(geometry: Geometry, logger: Logger2?): Collection<TG>? {
        // Stays null, not empty, when nothing intersects, so callers must check for null.
        var found : MutableCollection<TG>? = null
        for(g in geometries){
            if(metrics.intersectsGeometry(g, geometry) && accepts(g) ){
                if (found == null){
                    found = ArrayList<TG>()
                }
                logger?.log("Intersected geometry: ${g.toString()}", true, true)
                found.add(g)
            }
        }
        return found
    }

    open fun setFilter(filter: GeometryFilter?) {
        this.filter = filter
    }

}
