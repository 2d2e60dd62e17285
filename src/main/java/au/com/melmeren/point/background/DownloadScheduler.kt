/*
 * Contract for scheduling a download after a delay and cancelling it.
 */
package au.com.melmeren.point.background

import java.util.UUID

interface DownloadScheduler {
    fun scheduleDownload(downloadSource: DownloadSource, delay: Long): UUID?

    fun cancelDownload()
}
