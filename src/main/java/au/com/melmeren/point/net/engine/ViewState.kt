package au.com.melmeren.point.net.engine

import com.squareup.moshi.Json

/**
 * The 3 possible view states an application can be in
 */
enum class ViewState {
    /**
     * Json names give the lowercase values used when serialised.
     */
    @Json(name = "background")
    BACKGROUND,

    @Json(name = "foreground")
    FOREGROUND,

    @Json(name = "foreground_service")
    FOREGROUND_SERVICE
}
