/*
 * Maps each geometry kind to the type name string used in models.
 */
package au.com.melmeren.model.geo

enum class GeometryType(val typeName: String) {
    CIRCLE("circle"),
    LINE_STRING("lineString"),
    POINT("Point"),
    POLYGON("polygon"),
    BOUNDING_BOX("boundingBox")
}
