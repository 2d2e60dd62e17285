/*
 * Callback for the end of a reset, given a nullable BDError.
 */
package au.com.melmeren.point.net.engine

interface ResetResultReceiver {
    fun onResetFinished(error: BDError?)
}
