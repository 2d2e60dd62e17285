/*
 * Stores a LocationPermission as its toString text and restores it with valueOf, which throws
 * IllegalArgumentException for any unknown name.
 */
package au.com.melmeren.point.data

import au.com.melmeren.point.net.engine.LocationPermission

internal class LocationPermissionConverter {

    fun locationPermissionName(locationPermission: LocationPermission) = locationPermission.toString()

    fun parseLocationPermission(value: String) = LocationPermission.valueOf(value)
}
