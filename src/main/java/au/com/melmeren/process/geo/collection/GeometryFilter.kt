/*
 * Predicate that GeometryCollection uses to decide which geometries its queries may return.
 */
package au.com.melmeren.process.geo.collection

import au.com.melmeren.model.geo.Geometry

interface GeometryFilter{
    fun matches(geometry: Geometry) : Boolean
}
