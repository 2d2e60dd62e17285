/*
 * Receives location updates one Location at a time through a single callback.
 */
package au.com.melmeren.point.background

import android.location.Location

internal interface LocationSink {
  fun onLocation(location: Location)
}
