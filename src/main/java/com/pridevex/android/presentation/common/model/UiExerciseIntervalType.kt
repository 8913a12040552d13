/*
 * Lists interval kinds with a numeric index and an optional drawable resource, which is null for
 * NONE.
 */
package com.pridevex.android.presentation.common.model

import com.pridevex.android.R

enum class UiExerciseIntervalType(val index: Int, val image: Int?) {
    NONE(0, null),
    STAR(1, R.drawable.ic_star),
    OPTIONS(2, R.drawable.ic_toggles);

    companion object {
        /**
         * Unknown indexes fall back to NONE, so byIndex(7) returns NONE.
         */
        fun byIndex(index: Int): UiExerciseIntervalType =
            list().firstOrNull { it.index == index } ?: NONE

        fun list(): List<UiExerciseIntervalType> =
            listOf(
                NONE,
                STAR,
                OPTIONS
            )
    }
}
