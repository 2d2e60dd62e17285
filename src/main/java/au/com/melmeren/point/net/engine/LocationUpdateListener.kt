/*
 * A callback interface; implementers are handed an Android Location through onLocationChanged.
 */
package au.com.melmeren.point.net.engine

import android.location.Location

interface LocationUpdateListener {
    fun onLocationChanged(inputLocation: Location)
}
