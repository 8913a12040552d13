/*
 * A single shared CacheableMediaState case, so every reference is the same instance.
 */
package com.pridevex.android.presentation.common.model

object CacheStateNone : CacheableMediaState()
