/*
 * Immutable record of one category's resource IDs, display position and identifier, with equality
 * over all fields.
 */
package com.pridevex.android.presentation.common.model

data class CategoryDef(
    val w800ColorRes: Int,
    val w600ColorRes: Int,
    val w500ColorRes: Int,
    val w300ColorRes: Int,
    val w200ColorRes: Int,
    val favoriteRes: Int,
    val classIndicator: Int,
    val position: Int,

    val identifier: String
)
