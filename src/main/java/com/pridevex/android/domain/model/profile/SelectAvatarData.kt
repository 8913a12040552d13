/*
 * Pairs the currently selected avatar, if any, with the list of choices.
 */
package com.pridevex.android.domain.model.profile

data class SelectAvatarData(
    val selected: SelectedAvatarData?,
    val available: List<AvatarData>
)
