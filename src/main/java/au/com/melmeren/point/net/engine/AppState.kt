/*
 * Captures device and SDK state as a Moshi-serialisable data class: location permission, battery
 * level, last rule update, run mode and whether a foreground notification is set. getAppState
 * reads every field from its provider. getBasicAppState skips the rule engine and the controller.
 * Both are suspend functions and must be called from a coroutine.
 */
package au.com.melmeren.point.net.engine

import android.content.Context
import au.com.melmeren.point.ConstraintsProvider.getBatteryLevel
import au.com.melmeren.point.ConstraintsProvider.getLocationPermission
import com.squareup.moshi.JsonClass
import org.threeten.bp.Instant

@JsonClass(generateAdapter = true)
data class AppState(
        val locationPermission: LocationPermission,
        val batteryLevel: Int,
        val lastRuleUpdate: Instant?,
        val viewState: ViewState,
        val foregroundServiceEnabled: Boolean
) {
    companion object {
        suspend fun getAppState(context: Context): AppState {
            return AppState(
                    locationPermission = getLocationPermission(context),
                    batteryLevel = getBatteryLevel(context),
                    lastRuleUpdate = LocationRuleEngine.getInstance(context).lastRulesUpdate,
                    viewState = ViewStateScope.resolveRunMode(context),
                    foregroundServiceEnabled = 
                            GeoTriggerController.getInstance(context).foregroundNotification != null
            )
        }

        /**
         * This differs from getAppState in two fixed values only: lastRuleUpdate is always null
         * and foregroundServiceEnabled is always true, whatever the controller holds.
         */
        suspend fun getBasicAppState(context: Context): AppState {
            return AppState(
                locationPermission = getLocationPermission(context),
                batteryLevel = getBatteryLevel(context),
                lastRuleUpdate = null,
                viewState = ViewStateScope.resolveRunMode(context),
                foregroundServiceEnabled = true
            )
        }
    }
}
