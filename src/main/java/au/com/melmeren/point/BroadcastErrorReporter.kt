/*
 * Reports service errors to the app by sending each one as a local broadcast through
 * ConstraintsProvider.
 */
package au.com.melmeren.point

import android.content.Context

import au.com.melmeren.point.net.engine.BDError

internal class BroadcastErrorReporter(private val context: Context): ServiceErrorReporter {
    override fun reportServiceError(error: BDError) {
        ConstraintsProvider.broadcastError(error, context)
    }
}
