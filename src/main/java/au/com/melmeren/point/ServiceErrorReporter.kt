/*
 * Sink for BDError reports; BroadcastErrorReporter sends each as a local broadcast.
 */
package au.com.melmeren.point

import au.com.melmeren.point.net.engine.BDError

internal interface ServiceErrorReporter {
    fun reportServiceError(error: BDError)
}
