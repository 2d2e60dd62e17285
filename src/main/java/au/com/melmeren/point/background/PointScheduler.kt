/*
 * Runs three independent one-shot timers on a coroutine scope. Polling and refresh call
 * PointService.startPoints when their delay ends, and trigger calls stopPoints. Each timer keeps
 * its own Job, so restarting or stopping one cancels only that timer's pending run.
 */
package au.com.melmeren.point.background

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PointScheduler @JvmOverloads constructor(private val pointService: PointService,
                     private val coroutineScope: CoroutineScope = CoroutineScope(Job()))
{
    private var pollJob: Job? = null
    private var triggerJob: Job? = null
    private var refreshJob: Job? = null

    fun startPolling(delay: Long) {
        // Cancelling first keeps at most one pending poll, so calling this again restarts the
        // countdown.
        pollJob?.cancel()

        pollJob = coroutineScope.launch {
            // The delay is in milliseconds, and zero or a negative value runs at once.
            delay(delay)
            pointService.startPoints()
        }
    }

    fun startTrigger(trigger: Long) {
        triggerJob?.cancel()

        triggerJob = coroutineScope.launch {
            delay(trigger)
            pointService.stopPoints()
        }
    }

    fun startRefresh(refresh: Long) {
        refreshJob?.cancel()

        refreshJob = coroutineScope.launch {
            delay(refresh)
            pointService.startPoints()
        }
    }

    /**
     * Has no effect if the poll already ran or was never started.
     */
    fun stopPolling() {
        pollJob?.cancel()
    }

    fun stopTrigger() {
        triggerJob?.cancel()
    }

    fun stopRefresh() {
        refreshJob?.cancel()
    }

}
