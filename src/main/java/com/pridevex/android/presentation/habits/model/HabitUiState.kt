/*
 * Maps each habit button state to the string resource used as its label.
 */
package com.pridevex.android.presentation.habits.model

import androidx.annotation.StringRes
import com.pridevex.android.R

enum class HabitUiState(@StringRes val resValue: Int) {

    FOLLOW(R.string.follow),

    UNFOLLOW(R.string.unfollow),

    UPDATE(R.string.update),

    UPGRADE(R.string.upgrade)
}
