/*
 * A Parcelable bundle of an option sheet's settings: an identifier, title, action label, divider
 * flag, selection mode and the selectable options.
 */
package com.pridevex.android.presentation.common.view.bottomsheet_list.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import app.options.SelectableOption

@Parcelize
data class BottomSheetOptions(
    val identifier: Int,
    val title: String,
    val action: String,
    val showDecoration: Boolean,
    val isSingleSelection: Boolean,
    val options: List<SelectableOption>
) : Parcelable
