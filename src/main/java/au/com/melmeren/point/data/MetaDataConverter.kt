/*
 * Turns a string-to-string metadata map into JSON object text and back, using one Map<String,
 * String> adapter built once from the shared Moshi instance.
 */
package au.com.melmeren.point.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Types

internal class MetaDataConverter {

    private val metaDataAdapter: JsonAdapter<Map<String, String>> = DataModule.moshi.adapter(
            Types.newParameterizedType(Map::class.java, String::class.java, String::class.java))

    fun fromJson(value: String): Map<String, String>? {
        return metaDataAdapter.fromJson(value)
    }

    fun toJson(metaData: Map<String, String>): String {
        return metaDataAdapter.toJson(metaData)
    }
}
