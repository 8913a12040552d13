/*
 * Parcelable animation entry with a file URL, a cached file path, a premium flag, and mutable
 * blocked and running state.
 */
package com.pridevex.android.presentation.common.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class UiExerciseAnimation(
    val identifier: String?,
    var fileUrl: String,
    var name: String,
    var cachedFile: String,
    val isPremium: Boolean,
    var isBlocked: Boolean,
    var isRunning: Boolean
): Parcelable
