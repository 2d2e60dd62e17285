/*
 * Keeps SDK settings, the last location, registered service names and cached rules in one private
 * SharedPreferences file, reached through a process-wide singleton. On creation it moves anything
 * left in the device protected copy of that file into the normal copy, then empties the protected
 * copy. It also acts as the ServerUrlSink and RulesCache, and every write goes through apply(), so
 * the write is queued rather than finished when the call returns.
 */
package au.com.melmeren.point.net.engine

import android.app.Service
import android.content.Context
import android.content.SharedPreferences
import android.location.LocationManager
import android.os.Build
import android.util.Log
import au.com.melmeren.point.background.RulesCache
import au.com.melmeren.point.net.engine.lufilter.FilteredLocation
import java.net.URL

class BluedotPrefs private constructor(context: Context): ServerUrlSink, RulesCache {

    private val prefs: SharedPreferences

    init {
        prefs = context.getSharedPreferences("bdprefs", Context.MODE_PRIVATE)

        // Move any settings over from device protected storage if necessary.
        var storageContext = context
        // Before N there is no device protected storage, so the same context is used and the copy
        // below is skipped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && !context.isDeviceProtectedStorage) {
            storageContext = context.createDeviceProtectedStorageContext()
        }
        val deviceProtectedPrefs = storageContext.getSharedPreferences("bdprefs", Context.MODE_PRIVATE)
        val deviceProtectedSettings = deviceProtectedPrefs.all
        // Runs only when a separate protected context was made (API N or later and a context not
        // already protected) and its file holds keys; those values overwrite same-named keys in
        // prefs.
        if (storageContext !== context && deviceProtectedSettings.isNotEmpty()) {
            copySettings(deviceProtectedPrefs, prefs)
            // Emptying the protected copy keeps the move from repeating on later starts.
            deviceProtectedPrefs.edit().clear().apply()
        }
    }

    /**
     * Never null: falls back to the built-in URL when nothing is stored.
     */
    var globalConfigUrl: String
        get() = prefs.getString("BDGlobalConfigUrl", null) ?: "https://globalconfig.platform.example/"
        set(url) {
            prefs.edit().putString("BDGlobalConfigUrl", url).apply()
        }

    var apiKey: String?
        get() = prefs.getString("BDAPIKey", null)
        set(api) {
            // Setting a key also resets IsBDAuthenticated to false, so any key change needs a
            // fresh authentication; setting null removes the key.
            prefs.edit()
                    .putString("BDAPIKey", api)
                    .putBoolean("IsBDAuthenticated", false)
                    .apply()
        }

    /**
     * Coordinates and accuracy are stored as strings and parsed back here; with nothing saved this
     * gives time 0, position 0.0, 0.0, accuracy 0 and the network provider.
     */
    fun getLastLocation(): FilteredLocation {
        return with(prefs) {
            FilteredLocation(
                    getLong("timestamp", 0),
                    getString("latitude", "0")!!.toDouble(),
                    getString("longitude", "0")!!.toDouble(),
                    getString("accuracy", "0")!!.toFloat(),
                    getString("provider", LocationManager.NETWORK_PROVIDER)
            )
        }
    }

    fun getMaximumPageNumber(): Int {
        return prefs.getInt("BDMaximumPageNumber", 500)
    }

    fun getNotificationUrl() = prefs.getString("BDNotificationUrl", null)

    fun getSdkVersion(): String? {
        return prefs.getString("BDSDKVersion", null)
    }

    fun getServices(): Set<String>? {
        return prefs.getStringSet("Services", null)
    }

    fun getPointUrl(): String? {
        return prefs.getString("BDUrl", null)
    }

    /**
     * Copies each non-null entry under its stored type in one edit; a value of any other type is
     * only logged and skipped.
     */
    private fun copySettings(source: SharedPreferences, dest: SharedPreferences) {
        dest.edit().apply {
            for ((key, value) in source.all) {
                if (value != null) {
                    when (value) {
                        is String -> putString(key, value)
                        is Set<*> -> putStringSet(key, value as Set<String>?)
                        is Int -> putInt(key, value)
                        is Long -> putLong(key, value)
                        is Float -> putFloat(key, value)
                        is Boolean -> putBoolean(key, value)
                        else -> Log.v("SharedPreferencesHelper", "Unknown value type: $value")
                    }
                }
            }
            apply()
        }
    }

    override fun clearRules() {
        prefs.edit().remove("ruleset").remove("ruleset_expiry").apply()
    }

    override fun setPointUrl(pointUrl: String) {
        prefs.edit().putString("BDUrl", pointUrl).apply()
    }

    fun setSdkVersion(version: String) {
        prefs.edit().putString("BDSDKVersion", version).apply()
    }

    /**
     * Removes every key, including the API key, URLs and rules, and restores only the SDK version;
     * the clear and the restore are queued in that order, so the version is kept.
     */
    fun clearPreservingVersion() {
        val version = getSdkVersion()
        prefs.edit().clear().apply()

        if (version != null) {
            setSdkVersion(version)
        }
    }

    /**
     * Instantiates the class only to check that it is a Service, which needs a public no-argument
     * constructor; adding a name already present leaves the set unchanged.
     */
    fun registerService(c: Class<*>) {
        val candidate = Class.forName(c.name).newInstance()
        if (candidate is Service) {
            // Copy the stored set; the instance returned by SharedPreferences must not be modified.
            val services = HashSet(prefs.getStringSet("Services", null) ?: emptySet())
            services.add(c.name)
            prefs.edit().putStringSet("Services", services).apply()
        }
    }

    override fun setNotificationUrl(notificationUrl: String) {
        prefs.edit().putString("BDNotificationUrl", notificationUrl).apply()
    }

    override fun setConfigUrl(remoteConfigUrl: String) {
        prefs.edit().putString("BDConfigUrl", remoteConfigUrl).apply()
    }

    fun saveLocation(bdLocationUpdate: FilteredLocation) {
        prefs.edit().apply {
            putString("latitude", bdLocationUpdate.point.latitude.toString())
            putString("longitude", bdLocationUpdate.point.longitude.toString())
            putLong("timestamp", bdLocationUpdate.time)
            putString("provider", bdLocationUpdate.provider)
            putString("accuracy", bdLocationUpdate.accuracy.toString())
            apply()
        }
    }

    /**
     * Null when no URL is stored; a stored string that is not a valid URL makes the URL
     * constructor throw.
     */
    fun getConfigUrl(): URL? = prefs.getString("BDConfigUrl", null)?.let { URL(it) }

    override fun saveRules(rulesString: String, expirySeconds: Long) {
        prefs.edit()
                .putString("ruleset", rulesString)
                .putLong("ruleset_expiry", expirySeconds)
                .apply()
    }

    /**
     * Null when no rules are stored; a missing expiry reads as 0.
     */
    override fun getRulesWithExpiry(): RulesCache.RulesWithExpiry? {
        val rulesJson = prefs.getString("ruleset", null) ?: return null
        val expiry = prefs.getLong("ruleset_expiry", 0)
        return RulesCache.RulesWithExpiry(rulesJson, expiry)
    }

    companion object {

        @Volatile private var instance: BluedotPrefs? = null

        @JvmStatic
        fun getInstance(context: Context): BluedotPrefs {
            // Double-checked locking: the volatile read skips the lock once the instance is set,
            // and the check under the lock stops two threads each building one. Only the first
            // caller's context opens the file.
            instance?.let { return it }
            synchronized(this) {
                if (instance == null) {
                    instance = BluedotPrefs(context)
                }
                return instance!!
            }
        }
    }
}
