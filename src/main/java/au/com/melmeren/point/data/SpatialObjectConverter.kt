/*
 * Stores ISpatialObject values as JSON text through the shared Moshi adapter, which picks the
 * concrete type through the polymorphic spatial-object factory; malformed text makes fromJson
 * throw IOException.
 */
package au.com.melmeren.point.data

import au.com.melmeren.model.geo.ISpatialObject
import java.io.IOException

internal class SpatialObjectConverter {

    private val spatialObjectAdapter = DataModule.moshi.adapter(ISpatialObject::class.java)

    @Throws(IOException::class)
    fun fromJson(value: String): ISpatialObject? {
        return spatialObjectAdapter.fromJson(value)
    }

    fun toJson(iSpatialObject: ISpatialObject): String {
        return spatialObjectAdapter.toJson(iSpatialObject)
    }
}
