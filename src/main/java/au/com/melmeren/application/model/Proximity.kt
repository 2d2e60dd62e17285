/*
 * Names beacon proximity levels as lowercase JSON strings; declaration order fixes ordinals.
 */
package au.com.melmeren.application.model

import com.squareup.moshi.Json

enum class Proximity {
    @Json(name = "unknown")
    Unknown,
    @Json(name = "immediate")
    Immediate,
    @Json(name = "near")
    Near,
    @Json(name = "far")
    Far
}
