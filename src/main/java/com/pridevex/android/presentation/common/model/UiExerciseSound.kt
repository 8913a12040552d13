/*
 * Carries one exercise sound to the UI, with its remote and cached file locations, access flags
 * and selection state.
 */
package com.pridevex.android.presentation.common.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code, and duration is 0 unless a caller passes it.
 */
@Parcelize
data class UiExerciseSound(
    val identifier: String?,
    var fileUrl: String,
    var cachedFile: String,
    val isPremium: Boolean,
    var isBlocked: Boolean,
    var name: String,
    val shouldLoop: Boolean,
    var state: UiSelectionState,
    var shouldAnimate: Boolean,
    var duration: Int = 0,
) : Parcelable
