/*
 * Sealed root for media cache states, whose subclasses must sit in this package and module.
 */
package com.pridevex.android.presentation.common.model

sealed class CacheableMediaState
