/*
 * Starts authentication off the calling thread: it reads the stored global config URL, builds a
 * config service for it and runs fetchGlobalConfig on the IO dispatcher, in a scope backed by a
 * single Job that cancel() stops.
 */
package au.com.melmeren.point.net.engine

import android.content.Context
import au.com.melmeren.point.api.ApiClientFactory
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

internal class AuthScope : CoroutineScope {

    /**
     * Cancelling this Job is permanent, so after cancel() any later launch on this instance starts
     * already cancelled.
     */
    private val job: CoroutineContext = Job()

    override val coroutineContext: CoroutineContext
        get() = job

    fun startAuthentication(projectId: String, authenticationListener: AuthenticationCallback, context: Context) {
        val prefs = BluedotPrefs.getInstance(context)
        val configService =
          ApiClientFactory.createConfigService(prefs.globalConfigUrl)

        launch(Dispatchers.IO) {
            fetchGlobalConfig(projectId, configService, prefs, authenticationListener)
        }
    }

    // Cancels any running authentication.
    fun cancel() {
        coroutineContext.cancel()
    }
}
