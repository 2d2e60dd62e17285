package au.com.melmeren.model.geo

import android.os.Parcelable
import java.io.Serializable

/**
 * A shape on the earth's surface. [geometryType] is its wire label (a [GeometryType.typeName]),
 * which the JSON layer uses to pick the concrete class.
 */
interface Geometry : Parcelable, Serializable {
    /**
     * Changing a class's label changes which class its JSON is read back as.
     */
    val geometryType: String
}
