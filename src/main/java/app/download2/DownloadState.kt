package app.download2

/**
 * Represents the lifecycle state of a single download item within [CacheManager].
 *
 * - [QUEUE] → initial state before download starts
 * - [DOWNLOAD] → file is currently being downloaded
 * - [FINISHED] → download completed, or no download was needed
 * - [ERROR] → download failed
 */
enum class DownloadState {
    /**
     * QUEUE and DOWNLOAD keep a batch open in checkAllFinished.
     */
    QUEUE,
    DOWNLOAD,
    /**
     * FINISHED and ERROR are terminal.
     */
    FINISHED,
    ERROR,
}
