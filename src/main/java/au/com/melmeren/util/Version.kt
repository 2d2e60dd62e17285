/*
 * Three-part version number that Moshi reads and writes and Java can serialize.
 */
package au.com.melmeren.util

import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class Version(val major: Int, val minor: Int, val revision: Int) : Serializable
