package au.com.melmeren.model.geo

/**
 * Spatial object with a type name and its geometry.
 */
interface ISpatialObject {
    val objectType: String
    val geometry: Geometry
}
