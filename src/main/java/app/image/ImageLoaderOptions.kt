/*
 * Holds three image-loader flags, each enabled unless the caller turns it off.
 */
package app.image

internal data class ImageLoaderOptions(
    val addLastModifiedToFileCacheKey: Boolean = true,
    val launchInterceptorChainOnMainThread: Boolean = true,
    val networkObserverEnabled: Boolean = true
)
