/*
 * Five selection states, covering more than plain selected or unselected.
 */
package com.pridevex.android.presentation.common.model

enum class UiSelectionState {

    SELECTED,
    UNSELECTED,
    NONE,
    UNAVAILABLE,
    SOON,
}
