/*
 * Filters geotrigger broadcasts and hands each one to a subclass as a zone info update, a zone
 * entry or a zone exit. Subclasses implement the three abstract callbacks, and onReceive picks
 * which one to call from the extras present on the intent.
 */
package au.com.melmeren.point.net.engine

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

abstract class GeoTriggeringEventReceiver : BroadcastReceiver() {

    companion object {
        const val ACTION_GEOTRIGGER = "io.bluedot.point.GEOTRIGGER"
        const val EXTRA_ZONE_INFO = "zoneInfo"
        const val EXTRA_ZONE_ENTRY = "zoneEntry"
        const val EXTRA_ZONE_EXIT = "zoneExit"
    }

    override fun onReceive(context: Context, intent: Intent) {
        // Broadcasts with any other action are ignored.
        if (intent.action != ACTION_GEOTRIGGER) return

        // Only the first matching extra is handled, checked in the order zone info, entry, exit,
        // so an intent carrying several still triggers a single callback; a null payload returns
        // without calling anything.
        if (intent.hasExtra(EXTRA_ZONE_INFO)) {
            intent.extras?.classLoader = ZoneInfo::class.java.classLoader
            val zones = intent.getParcelableArrayListExtra<ZoneInfo>(EXTRA_ZONE_INFO) ?: return
            onZoneInfoUpdate(zones, context)
        } else if (intent.hasExtra(EXTRA_ZONE_ENTRY)) {
            val entryEvent = intent.getParcelableExtra<ZoneEntryEvent>(EXTRA_ZONE_ENTRY) ?: return
            onZoneEntryEvent(entryEvent, context)
        } else if (intent.hasExtra(EXTRA_ZONE_EXIT)) {
            val exitEvent = intent.getParcelableExtra<ZoneExitEvent>(EXTRA_ZONE_EXIT) ?: return
            onZoneExitEvent(exitEvent, context)
        }
    }

    abstract fun onZoneInfoUpdate(zones: List<ZoneInfo>, context: Context)

    abstract fun onZoneEntryEvent(entryEvent: ZoneEntryEvent, context: Context)

    abstract fun onZoneExitEvent(exitEvent: ZoneExitEvent, context: Context)
}
