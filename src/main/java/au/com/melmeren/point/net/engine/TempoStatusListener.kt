package au.com.melmeren.point.net.engine

/**
 * To be used when starting the tempo tracking service.
 *
 */
@Deprecated("This method was deprecated since v15.3.0. Please refer to the migration guidelines.")
interface TempoStatusListener {

    /**
     * A callback reporting the start of the Tempo service.
     */
    @Deprecated("This method was deprecated since v15.3.0. Please refer to the migration guidelines.")
    fun tempoStarted()

    /**
     * A callback when the Tempo tracking stops for any reason.
     */
    @Deprecated("This method was deprecated since v15.3.0. Please refer to the migration guidelines.")
    fun tempoStopped()

    /**
     * A callback reporting any errors encountered when starting the tempo tracking service.
     *
     * @param error The error that occurred.
     *
     */
    @Deprecated("This method was deprecated since v15.3.0. Please refer to the migration guidelines.")
    fun tempoStartError(error: BDError)
}
