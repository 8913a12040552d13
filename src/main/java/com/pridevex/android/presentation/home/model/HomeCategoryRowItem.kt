/*
 * Models one cell of a home category row. A cell is either the All entry, labelled by a string
 * resource, or a real category with a literal name. Both kinds share an identifier, a position and
 * a colour resource.
 */
package com.pridevex.android.presentation.home.model

import androidx.annotation.ColorRes
import androidx.annotation.StringRes

sealed class HomeCategoryRowItem(
    open val identifier: String,
    open val position: Int,
    @ColorRes open val w500ColorRes: Int
) {

    data class All(
        override val identifier: String,
        @StringRes val nameRes: Int,
        override val position: Int,
        @ColorRes override val w500ColorRes: Int
    ) : HomeCategoryRowItem(identifier, position, w500ColorRes)

    data class Real(
        override val identifier: String,
        val name: String,
        override val position: Int,
        @ColorRes override val w500ColorRes: Int
    ) : HomeCategoryRowItem(identifier, position, w500ColorRes)
}
