package au.com.melmeren.point.net.engine

import java.util.UUID

//singleton for storing current process session ID
internal object SessionId {
    /**
     * Generated once per process and the same for every caller in that process.
     */
    val sessionId: String = UUID.randomUUID().toString()
}
