package au.com.melmeren.point.background

import android.location.Location
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Base class for handling location results delivered by a location provider.
 */
internal abstract class LocationUpdateHandler(locationUpdateCallback: LocationSink) : CoroutineScope {

  /**
   * Results are forwarded to this sink one location at a time, oldest first within each batch.
   */
  private val callback: LocationSink = locationUpdateCallback

  private val scopeJob: CompletableJob = Job()
  override val coroutineContext: CompletableJob
    get() = scopeJob

  private val mutex = Mutex()

  /**
   * Holds the latest batch's job so the next batch can join it or stop can cancel it.
   */
  private var job: Job? = null // assigned while holding mutex
  var stopRequested = false // assigned while holding mutex
    private set

  fun onLocationResult(locationResult: LocationResult) {
    launch {
      mutex.withLock {

        // Wait for previous onLocationResult invocation to finish executing before launching a new
        // coroutine do this to keep the most recent callback and not the last
        //e.g fast location updates have not been processed before slower ones
        job?.join()
        if (!stopRequested) {
          // Launched as a child of scopeJob, not of the outer coroutine, so the mutex is released
          // before delivery runs.
          job = launch {
            // Locations are ordered by time ascending; equal timestamps keep their batch order
            // because sortedWith is stable.
            for (location in locationResult.locations.sortedWith(LocationTimeComparator())) {
              // Checked per location so a stop ends delivery between locations, not only between
              // batches.
              if (stopRequested) {
                break
              }

              callback.onLocation(location)
            }
          }
        }
      }
    }
  }

  abstract fun requestStop(onComplete: (() -> Unit)?)

  fun stop(onComplete: () -> Unit) {
    // onComplete runs only after the subclass confirms its stop and the last delivery job has
    // ended.
    requestStop {
      launch {
        mutex.withLock {
          // Set under the mutex, so any batch waiting for the lock sees it and launches nothing.
          stopRequested = true

          // cancel the last running job and wait for it to finish, then call
          // onComplete() to confirm the stop is complete
          job?.cancelAndJoin()

          onComplete.invoke()
        }
      }
    }
  }

  abstract fun configureRequest(locationRequest: LocationRequest.Builder)

}

private class LocationTimeComparator : Comparator<Location> {
  override fun compare(o1: Location, o2: Location): Int {
    return compareValues(o1.time, o2.time)
  }
}
