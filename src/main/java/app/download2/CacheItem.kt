package app.download2

/**
 * Represents a single file download entry, tracking its current [DownloadState].
 *
 * @property url The remote URL of the file.
 * @property fileName The local filename to save the downloaded file as.
 * @property forceDownload If `true`, download regardless of whether the file already exists.
 * @property state Current state of this item within the batch.
 */
data class CacheItem(
    val url: String,
    val fileName: String,
    val forceDownload: Boolean,
    var state: DownloadState = DownloadState.QUEUE,
) {
    /** The same entry under the names the offline-access screen gives it. */
    constructor(fileUrl: String, cacheFile: String, isRequired: Boolean) : this(fileUrl, cacheFile, isRequired, DownloadState.QUEUE)
}
