/*
 * One shared CacheableMediaState instance, compared by identity since it holds no fields.
 */
package com.pridevex.android.presentation.common.model

object DownloadSuccess : CacheableMediaState()
