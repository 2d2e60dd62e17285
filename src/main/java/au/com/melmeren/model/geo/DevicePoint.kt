/*
 * Holds a serializable device location with latitude, normalized longitude and a geometry type
 * name.
 */
package au.com.melmeren.model.geo

import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
class DevicePoint(val latitude: Double = 0.0,
                  longitude: Double = 0.0,
                  val geometryType: String = GeometryType.POINT.typeName) : Serializable {
    /**
     * 370 becomes 10, -370 keeps its sign as -10 and 720 becomes 0, while exactly 360 is kept.
     */
    val longitude: Double = if (longitude != 360.0) longitude % 360 else 360.0
}
