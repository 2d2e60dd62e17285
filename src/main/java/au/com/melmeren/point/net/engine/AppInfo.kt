/*
 * Builds a JSON-serialisable record of the host app's package name, version name, event metadata
 * and SDK levels, all read from an Android Context by fromContext. Moshi's generated
 * AppInfoJsonAdapter handles the conversion to and from JSON.
 */
package au.com.melmeren.point.net.engine

import android.content.Context
import android.os.Build
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AppInfo(
    val customerApplicationId: String,
    val appBuildVersion: String,
    val customEventMetaData: Map<String, String>,
    val minSdkVersion: String?,
    val compileSdkVersion: String?,
    val targetSdkVersion: String,
    val sdkVersion: String = "15.6.2"
) {
    companion object {
        fun fromContext(context: Context): AppInfo {
            val pm = context.packageManager
            return AppInfo(
                    customerApplicationId = context.packageName,
                    appBuildVersion = pm.getPackageInfo(context.packageName, 0).versionName
                            ?: "unknown",
                    customEventMetaData = GeoTriggerController.getInstance(context).metaData ?: mapOf(),
                    minSdkVersion = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        // ApplicationInfo.minSdkVersion exists only from API 24 (N), so on older
                        // devices this stays null.
                        context.applicationInfo.minSdkVersion.toString()
                    } else null,
                    compileSdkVersion = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        // compileSdkVersion was added to ApplicationInfo in API 31 (S); on lower
                        // API levels it is reported as null.
                        context.applicationInfo.compileSdkVersion.toString()
                    } else null,
                    targetSdkVersion = context.applicationInfo.targetSdkVersion.toString()
            )
        }
    }
}
