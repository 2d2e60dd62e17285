package au.com.melmeren.point.net.engine

/**
 * Being a fun interface, callers can pass a lambda.
 */
fun interface TempoServiceStatusListener {
    
    /**
     * Reports the result of starting Tempo.
     *
     * @param error the result as a [BDError]
     *
     */
    fun onTempoResult(error: BDError?)
}
