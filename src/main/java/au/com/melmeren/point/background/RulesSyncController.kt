/*
 * Controls rule syncing: start and stop, download requests by source, and suspending response
 * processing.
 */
package au.com.melmeren.point.background

interface RulesSyncController {

    suspend fun processResponse(response: String)
    fun start()
    fun stop()

    fun requestDownload(downloadSource: DownloadSource)
}
