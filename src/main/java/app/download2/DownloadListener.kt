/*
 * Receives a download batch's need-download flag, finished flag and aggregate error flags.
 */
package app.download2

interface DownloadListener {
    fun onStatusChanged(
        items: List<CacheItem>,
        allError: Boolean,
        someError: Boolean,
    )

    fun onAllFinished(skipCompleted: Boolean)

    fun onNeedDownload(somethingToDownload: Boolean)
}
