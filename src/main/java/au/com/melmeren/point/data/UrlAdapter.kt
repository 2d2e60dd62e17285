/*
 * Lets Moshi read and write java.net.URL as its string form; reading a string with no known
 * protocol, such as "example", throws MalformedURLException.
 */
package au.com.melmeren.point.data

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.net.MalformedURLException
import java.net.URL

// Tell moshi how to encode a URL
internal object UrlAdapter {

    @Throws(MalformedURLException::class)
    @FromJson fun fromJson(stringUrl: String) = URL(stringUrl)

    @ToJson fun toJson(url: URL): String = url.toString()
}
