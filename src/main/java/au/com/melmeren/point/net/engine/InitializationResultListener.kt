package au.com.melmeren.point.net.engine

/**
 * Receives the outcome of SDK initialization.
 */
interface InitializationResultListener {
    /**
     * Called once initialization finishes.
     *
     * @param error If non-null, the initialization has failed and it provides the failure details.
     */
    fun onInitializationFinished(error: BDError?)
}
