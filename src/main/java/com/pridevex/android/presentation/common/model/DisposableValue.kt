package com.pridevex.android.presentation.common.model

/**
 * Holds a value together with a flag telling whether it has already been discarded.
 */
data class DisposableValue<T>(
    val value: T,
    var discarded: Boolean = false
)
