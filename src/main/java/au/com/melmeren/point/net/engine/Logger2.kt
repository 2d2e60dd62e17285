package au.com.melmeren.point.net.engine

/**
 * Logs a message, optionally forwarding it to the listener and saving it to a file.
 */
interface Logger2 {
    /**
     * Both flags default to true, so callers that pass only a message get both side effects.
     */
    fun log(
        message: String,
        forwardToListener: Boolean = true,
        saveToFile: Boolean = true
    )

    /**
     * A debug line: written to the log file, not forwarded to the listener.
     */
    fun logDebug(message: String) = log(message, false, true)
}
