/*
 * Tracks whether the app is in the foreground, is running a foreground service, or is in the
 * background, and logs every lifecycle event. The starting state comes from the lifecycle's
 * current state and the usingForegroundService callback. After that, onStart and onStop keep the
 * state current. onStateChanged receives every event and only logs it, except on pause and resume,
 * where it also switches GeoTriggerManager's background mode while geo-triggering runs.
 */
package au.com.melmeren.point.net.engine

import android.content.Context
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

internal class ViewStateObserver
(lifecycle: Lifecycle, private val context: Context, private val usingForegroundService: () -> Boolean)
    : DefaultLifecycleObserver, LifecycleEventObserver {

    var state: ViewState =
        when {
            // This check comes first, so a lifecycle that is STARTED or RESUMED reports FOREGROUND
            // even when a foreground service is in use.
            lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED) -> ViewState.FOREGROUND
            usingForegroundService() -> ViewState.FOREGROUND_SERVICE
            else -> ViewState.BACKGROUND
        }
        private set

    /**
     * Marks the app as being in the foreground.
     */
    override fun onStart(owner: LifecycleOwner) {
        state = ViewState.FOREGROUND
    }

    /**
     * Logs each lifecycle change and, on pause and resume, updates the geo-triggering mode
     * while geo-triggering is running.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // The match is on the enum's name string. ON_START, ON_STOP and ON_DESTROY fall through to
        // the else branch and are only logged.
        when (event.name) {
            "ON_PAUSE" -> {
                SessionLogger.log("App moved to background " + event.name, context, true, true)
                if (GeoTriggeringService.isRunning()) {
                    GeoTriggerManager.getInstance(context).setBackgroundMode(false)
                }
            }
            "ON_RESUME" -> {
                SessionLogger.log("App moved to foreground " + event.name, context, true, true)
                if (GeoTriggeringService.isRunning()) {
                    GeoTriggerManager.getInstance(context).setBackgroundMode(true)
                }
            }
            "ON_CREATE" -> {
                SessionLogger.log("App created for foreground " + event.name, context, true, true)
            }
            else -> {
                SessionLogger.log("App state changed " + event.name, context, true, true)
            }
        }
    }


    /**
     * Marks the app as running a foreground service or as being in the background.
     */
    override fun onStop(owner: LifecycleOwner) {
        // The callback is read again at each stop, so the state reflects whether a foreground
        // service is in use at that moment, not at construction.
        state = if (usingForegroundService()) {
            ViewState.FOREGROUND_SERVICE
        } else {
            ViewState.BACKGROUND
        }
    }
}
