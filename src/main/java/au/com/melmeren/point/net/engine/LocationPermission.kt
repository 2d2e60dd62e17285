/*
 * Lists the location permission levels; Moshi reads and writes each one as the string in its @Json
 * name.
 */
package au.com.melmeren.point.net.engine

import com.squareup.moshi.Json

enum class LocationPermission {
    @Json(name = "always")
    ALWAYS,
    @Json(name = "while_using")
    WHILE_USING,
    @Json(name = "denied")
    DENIED,
    @Json(name = "restricted")
    RESTRICTED
}
