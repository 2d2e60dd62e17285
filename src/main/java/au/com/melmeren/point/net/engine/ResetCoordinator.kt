/*
 * Runs cleanup work on a coroutine scope backed by its own Job. reset clears zone data, the
 * notifications database and preferences, and cancels RemoteConfigManager, then tells a receiver
 * on Main. clearDbOnVersionChange clears the database and the MRT zones when the stored SDK
 * version differs from the hard-coded one, then records the new version.
 */
package au.com.melmeren.point.net.engine

import android.content.Context
import au.com.melmeren.point.data.RainbowNotificationsDb
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class ResetCoordinator: CoroutineScope{
    private val job = Job()
    /**
     * The context holds only the Job, so each launch must name its dispatcher, and cancelling job
     * would stop any work still running.
     */
    override val coroutineContext: CoroutineContext
        get() = job

    /**
     * The steps run in sequence on IO; the receiver is told on the main thread after all of
     * them finish or one fails (the failure is logged), always with null.
     */
    fun reset(context: Context, receiver: ResetResultReceiver) {
        launch(Dispatchers.IO) {
            try {
                DataManager.getInstance(context).clearDisabledZones()
                DataManager.getInstance(context).clearMrtZones()
                RainbowNotificationsDb.getDatabase(context).clearDatabase(context)
                RemoteConfigManager.cancel(context)
                BluedotPrefs.getInstance(context).clearPreservingVersion()
            } catch(e:Exception) {
                SessionLogger.log("Error during reset: $e", context, true, true)
            }
            withContext(Dispatchers.Main) {
                receiver.onResetFinished(null)
            }
        }
    }

    fun clearDbOnVersionChange(context:Context, rainbowNotificationsDb:RainbowNotificationsDb) {
        launch(Dispatchers.IO) {
            val prefs = BluedotPrefs.getInstance(context)
            if (prefs.getSdkVersion() != "15.6.2") {
                SessionLogger.log("SdkVersion changed: ${prefs.getSdkVersion()} -> 15.6.2", context, true, true)
                try {
                    rainbowNotificationsDb.clearDatabase(context)
                    DataManager.getInstance(context).clearMrtZones()
                    // The version is saved only after both clears succeed. If either clear fails,
                    // the old value stays, and the next call tries the clear again.
                    prefs.setSdkVersion("15.6.2")
                } catch(e:Exception) {
                    SessionLogger.log("Error clearing db: $e", context, true, true)
                }
            }
        }
    }
}
