package au.com.melmeren.model

import com.squareup.moshi.Json

/**
 * The type of a venue
 *
 * NOTE: The values are the serialized string values
 */
enum class VenueType {
    /**
     * Automotive industry
     */
    @Json(name = "Automotive") AUTOMOTIVE,

    /**
     * Retail venue
     */
    @Json(name = "Retail") RETAIL,

    /**
     * The default type of venue
     */
    @Json(name = "Default") DEFAULT;
}
