/*
 * A singleton CacheableMediaState with no data, so every use shares one instance.
 */
package com.pridevex.android.presentation.common.model

object UnavailableError : CacheableMediaState()
