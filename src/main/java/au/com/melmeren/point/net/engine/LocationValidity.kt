/*
 * Four internal values used to classify a location.
 */
package au.com.melmeren.point.net.engine

internal enum class LocationValidity {
    TEMPO_TRACKING_EXPIRED,
    INACCURATE_LOCATION,
    LOCATION_WITHIN_INTERVAL,
    VALID_LOCATION
}
