/*
 * Pairs a subcategory's identifier and display name with its code.
 */
package com.pridevex.android.presentation.common.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class UiExerciseSubCategoryData(
    var identifier: String,
    var name: String,
    val code: String,
) : Parcelable
