/*
 * Stateless CacheableMediaState object; equality and identity coincide for this single instance.
 */
package com.pridevex.android.presentation.common.model

object DownloadRunning : CacheableMediaState()
