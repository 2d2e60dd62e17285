package au.com.melmeren.point.data

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.util.UUID

// Tell moshi how to encode a UUID
internal object UuidAdapter {

    /**
     * A malformed string throws IllegalArgumentException.
     */
    @FromJson fun fromJson(value: String): UUID = UUID.fromString(value)

    /**
     * Always writes the lowercase dashed form that fromJson accepts.
     */
    @ToJson fun toJson(uuid: UUID): String = uuid.toString()
}
