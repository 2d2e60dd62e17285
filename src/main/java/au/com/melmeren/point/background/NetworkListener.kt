package au.com.melmeren.point.background

/**
 * Provides a callback that informs about network state.
 */
interface NetworkListener {
  /**
   * Starts [NetworkListener]
   */
  fun startListening()

  /**
   * Stops [NetworkListener]
   */
  fun stopListening()
}
