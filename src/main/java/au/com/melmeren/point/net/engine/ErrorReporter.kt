/*
 * Single-method sink that implementers use to handle a BDError.
 */
package au.com.melmeren.point.net.engine

interface ErrorReporter {
    fun onError(error: BDError)
}
