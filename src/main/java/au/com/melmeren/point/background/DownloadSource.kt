/*
 * Identifies what asked for a download; PAGING is scheduled separately and keeps any existing job.
 */
package au.com.melmeren.point.background

enum class DownloadSource {
    RDI,
    SYNC,
    PAGING
}
