package au.com.melmeren.point.net.engine

/**
 * Receives the outcome of starting or stopping GeoTriggering.
 */
interface GeoTriggeringStatusListener {
    /**
     * Called once starting or stopping GeoTriggering completes.
     *
     * @param error If non-null, the operation has failed and it provides the failure details.
     */
    fun onGeoTriggeringResult(error: BDError?)
}
