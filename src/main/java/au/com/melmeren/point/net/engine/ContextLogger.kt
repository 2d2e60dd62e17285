package au.com.melmeren.point.net.engine

import android.content.Context

class ContextLogger(private val context: Context) : Logger2 {
    /**
     * Passes every call straight to SessionLogger with the held context.
     */
    override fun log(message: String, forwardToListener: Boolean, saveToFile: Boolean) {
        SessionLogger.log(message, context, forwardToListener, saveToFile)
    }
}
