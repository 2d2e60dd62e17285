package au.com.melmeren.model.geo

/**
 * Spatial object with a type name, a name, a description and its geometry.
 */
interface ISpatialObject {
    val name: String
    val description: String
    val objectType: String
    val geometry: Geometry
}
