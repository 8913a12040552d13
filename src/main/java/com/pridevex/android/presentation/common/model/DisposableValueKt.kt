@file:JvmName("DisposableValueKt")

package com.pridevex.android.presentation.common.model

/**
 * Wraps a [value] in a [DisposableValue] instance
 */
fun <T> disposable(value: T): DisposableValue<T> {
  // A freshly wrapped value always starts out not yet discarded.
  return DisposableValue(value, false)
}

@JvmName("toDisposable")
fun <T> T.disposable(): DisposableValue<T> = disposable(this)
