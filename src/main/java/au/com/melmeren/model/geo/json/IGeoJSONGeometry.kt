package au.com.melmeren.model.geo.json

import au.com.melmeren.process.geo.json.GeoJsonParser
import au.com.melmeren.process.geo.json.GeoJsonType

/**
 * Geometry that can be read from and written to GeoJSON.
 */
internal interface IGeoJSONGeometry {
    /**
     * @param metaData The feature's meta-data.
     */
    fun setGeoJSONMetadata(metaData: Map<String, Any>)

    /**
     * @return The feature's meta-data.
     */
    fun getGeoJSONMetadata(geoJSONAdapter: GeoJsonParser): Map<String, String>?

    /**
     * @return The feature's geo coordinates.
     */
    fun getGeoJSONCoordinates(geoJSONAdapter: GeoJsonParser): List<Any>

    /**
     * @param geoJSONGeometryObject The feature's geo coordinates.
     */
    fun setGeoJSONCoordinates(geoJSONGeometryObject: List<Any>)

    /**
     * Describes the [GeoJsonType]
     * of the geometry
     *
     * @return a GeoJsonType
     */
    fun getGeoJSONType(): GeoJsonType
}
