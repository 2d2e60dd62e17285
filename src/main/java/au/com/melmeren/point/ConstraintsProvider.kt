package au.com.melmeren.point

import android.Manifest
import android.app.PendingIntent.FLAG_IMMUTABLE
import android.app.PendingIntent.FLAG_MUTABLE
import android.app.PendingIntent.FLAG_UPDATE_CURRENT
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.location.LocationManager
import android.net.Uri
import android.os.BatteryManager
import android.os.Build

import androidx.core.app.ActivityCompat
import androidx.core.location.LocationManagerCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.work.Constraints
import androidx.work.NetworkType

import au.com.melmeren.point.net.engine.BDError
import au.com.melmeren.point.net.engine.LocationPermission
import au.com.melmeren.util.Version

import java.util.Locale

/**
 * Device, version and broadcast helpers of the SDK; Java callers reach them as static methods.
 */
internal object ConstraintsProvider {

    /**
     * Represent the SDK version
     */
    private val version: Version =
        "15.6.2".split('.').map { it.toInt() }.let { Version(it[0], it[1], it[2]) }

    /**
     * Gets the SDK version
     *
     * @return the SDK version of the process or application
     */
    @JvmStatic
    fun getVersion(): Version {
        // The value is parsed once, when the file loads, from the fixed string: "15.6.2" gives
        // Version(15, 6, 2).
        return version
    }

    /**
     * Gets device battery level information
     */
    @JvmStatic
    fun getBatteryLevel(context: Context): Int {
        // Passing a null receiver registers nothing and just returns the sticky ACTION_BATTERY_CHANGED
        // intent, or null if none has been sent.
        val batteryStatus: Intent? =
            IntentFilter(Intent.ACTION_BATTERY_CHANGED).let { ifilter ->
                context.registerReceiver(null, ifilter)
            }
        // Gives -1 when no battery intent is available.
        return batteryStatus?.let { intent ->
            val level: Int = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
            // The level is scaled to a percentage: level 45 with scale 50 gives 90.
            val scale: Int = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1)
            ((level.toFloat() / scale.toFloat()) * 100.0f).toInt()
        } ?: -1
    }

    /**
     * Gets device location permission information
     */
    @JvmStatic
    fun getLocationPermission(context: Context): LocationPermission {
        val lm = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

        return when {
            // Location services are checked first, so a device with them switched off reports
            // RESTRICTED even when permissions are granted.
            !LocationManagerCompat.isLocationEnabled(lm) -> LocationPermission.RESTRICTED
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.M -> {
                val fineLocationGranted =
                    ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                when {
                    fineLocationGranted != PackageManager.PERMISSION_GRANTED -> LocationPermission.DENIED
                    // Before Q there is no separate background permission, so fine location alone
                    // counts as ALWAYS.
                    Build.VERSION.SDK_INT < Build.VERSION_CODES.Q -> LocationPermission.ALWAYS
                    else -> {
                        val backgroundLocationGranted =
                            ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_BACKGROUND_LOCATION)
                        if (backgroundLocationGranted == PackageManager.PERMISSION_GRANTED) LocationPermission.ALWAYS
                        else LocationPermission.WHILE_USING
                    }
                }
            }
            else -> LocationPermission.ALWAYS
        }
    }

    /**
     * Gets a Constraints to only execute jobs when there is connectivity
     */
    @JvmStatic
    fun getNetworkConstraints() =
        Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()

    /**
     * Creates an error message and broadcasts to the application
     */
    @JvmStatic
    fun broadcastMissingItemError(item: String, context: Context): String {
        val errorMessage =
            "Error - No $item found"
        // Receivers match on this action string and the "bluedot_error" extra key, so both must stay
        // the same as in broadcastError.
        val notifyIntent = Intent("bluedot_point_service_error").apply {
            // The message is wrapped in a BDAuthenticationError, which is always fatal.
            putExtra("bluedot_error", BDAuthenticationError(errorMessage))
        }
        LocalBroadcastManager.getInstance(context).sendBroadcast(notifyIntent)
        return errorMessage
    }

    /**
     * Schemes are case-insensitive, so we normalize them to lower-case
     */
    @JvmStatic
    fun Uri.normalizeScheme(): Uri {
        val originalScheme = scheme
        val lowercaseScheme: String? = originalScheme?.lowercase(Locale.ROOT)

        // The same Uri is returned when the scheme is already lowercase or null; a new one is built
        // only when the case differs.
        return if (scheme != lowercaseScheme) {
            buildUpon().scheme(lowercaseScheme).build()
        } else {
            this
        }
    }

    /**
     * Sends the specified [BDError] as a local broadcast
     */
    @JvmStatic
    fun broadcastError(error: BDError, context: Context) {
        val messageIntent = Intent("bluedot_point_service_error").apply {
            putExtra("bluedot_error", error)
        }
        LocalBroadcastManager.getInstance(context).sendBroadcast(messageIntent)
    }

    /**
     * Returns appropriate pending intent constants based on the current version of Android
     */
    @JvmStatic
    fun getPendingIntentFlags(isMutable: Boolean): Int =
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            // Before S, no mutability flag is set and isMutable is ignored; from S on,
            // FLAG_UPDATE_CURRENT is combined with the mutability flag.
            FLAG_UPDATE_CURRENT
        } else {
            // From S on, each PendingIntent must state whether it is mutable or immutable.
            if (isMutable) {
                FLAG_UPDATE_CURRENT or FLAG_MUTABLE
            } else {
                FLAG_UPDATE_CURRENT or FLAG_IMMUTABLE
            }
        }

    /**
     * The client state sent with rules and crash-log requests: the battery level.
     */
    @JvmStatic
    fun getClientState(context: Context): Int = getBatteryLevel(context)
}
