/*
 * Singleton CacheableMediaState with no data, so every reference is the same instance.
 */
package com.pridevex.android.presentation.common.model

object DownloadConnectionError : CacheableMediaState()
