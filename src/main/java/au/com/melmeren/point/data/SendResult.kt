package au.com.melmeren.point.data

/**
 * Represents the outcome of a notification send attempt.
 */
internal sealed class SendResult {
    /** The server acknowledged the notification with a 2xx response. */
    object Success : SendResult()

    /** The HTTP call completed but the server returned a non-2xx response. */
    data class HttpError(val code: String) : SendResult() {
        /**
         * Gives log output the form "Error(code=503)" in place of the data-class default.
         */
        override fun toString(): String = "Error(code=$code)"
    }

    /** Sending threw an exception before a result was produced. */
    object NetworkError : SendResult()
}
