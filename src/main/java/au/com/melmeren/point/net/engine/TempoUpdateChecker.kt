package au.com.melmeren.point.net.engine

import au.com.melmeren.point.data.SendResult
import au.com.melmeren.point.model.TriggerEvent

internal object TempoUpdateChecker {

    /**
     * Returns true when a tempo update failed with an HTTP 404 response.
     */
    fun isTempoNotFound(result: SendResult, eventType: TriggerEvent.Type): Boolean {
        // Every other outcome, including other HTTP errors on a tempo update, returns false.
        if (eventType != TriggerEvent.Type.TEMPO_UPDATE) return false
        if (result !is SendResult.HttpError) return false
        // The status code is compared as a string.
        if (result.code != "404") return false

        return true
    }
}
