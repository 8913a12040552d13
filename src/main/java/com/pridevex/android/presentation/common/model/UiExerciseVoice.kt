/*
 * Carries one exercise voice to the UI, with the same fields as UiExerciseSound plus an optional
 * image URL and a description.
 */
package com.pridevex.android.presentation.common.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Data class equality compares every constructor field, including the mutable state and
 * shouldAnimate.
 */
@Parcelize
data class UiExerciseVoice(
    val identifier: String?,
    var fileUrl: String,
    var cachedFile: String,
    var imageUrl: String?,
    var description: String,
    val isPremium: Boolean,
    val shouldLoop: Boolean,
    var isBlocked: Boolean,
    var name: String,
    var state: UiSelectionState,
    var shouldAnimate: Boolean,
    var duration: Int = 0,
) : Parcelable
