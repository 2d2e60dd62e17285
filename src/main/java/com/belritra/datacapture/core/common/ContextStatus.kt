package com.belritra.datacapture.core.common

/**
 * The state of the capture context: valid, or an error with its code and message (for example a
 * missing camera permission).
 */
data class ContextStatus(val message: String, val code: Int, val isValid: Boolean)
