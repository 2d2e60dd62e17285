package au.com.melmeren.process.geo.json

/**
 * GeoJSON geometry types; the constant names are the GeoJSON "type" values.
 */
enum class GeoJsonType {
    /**
     * Renaming a constant changes the GeoJSON type value it stands for.
     */
    Point,
    LineString,
    Polygon,
    MultiLineString
}
