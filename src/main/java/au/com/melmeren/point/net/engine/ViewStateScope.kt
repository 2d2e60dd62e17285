package au.com.melmeren.point.net.engine

import android.content.Context
import androidx.lifecycle.ProcessLifecycleOwner
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Scope to launch the [ViewStateObserver] instance
 */
internal object ViewStateScope : CoroutineScope {

    override val coroutineContext: CompletableJob = Job()

    private var observer: ViewStateObserver? = null

    /**
     * Cleanup any resources related to resolving the current [ViewState]
     */
    fun cleanupObserver() {
        observer?.let {
            // Lifecycle observers are added and removed on the main thread. Clearing the field
            // there too keeps every access to it on Main.
            launch(Dispatchers.Main) {
                ProcessLifecycleOwner.get().lifecycle.removeObserver(it)
                observer = null
            }
        }
    }

    /**
     * Creates and sets up the view state observer on the main thread, then returns the [ViewState]
     * it resolved to.
     */
    suspend fun resolveRunMode(context: Context): ViewState = withContext(Dispatchers.Main) {
        // An existing observer is reused, so repeated calls register only one observer with the
        // process lifecycle.
        observer?.let { return@withContext it.state }
        val lifecycle = ProcessLifecycleOwner.get().lifecycle
        ViewStateObserver(
            lifecycle,
            context,
            { GeoTriggerController.getInstance(context).foregroundNotification != null }).also {
            lifecycle.addObserver(it)
            observer = it
        }.state
    }
}
