package au.com.melmeren.point

import android.content.Context
import android.content.pm.PackageManager

/**
 * Reads a value of the app's manifest `<meta-data>`, e.g. the project id under "ApiKey".
 */
internal object MetaDataReader {
    /**
     * Null when the app declares no meta-data or the key holds no string.
     */
    @JvmStatic
    fun read(key: String, context: Context): String? =
        context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            .metaData?.getString(key)
}
