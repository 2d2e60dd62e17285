/*
 * Holds one compile-time string constant, TAG, visible within this module.
 */
package au.com.melmeren.point.net.engine

internal object EventTag {
    const val TAG = "t"
}
