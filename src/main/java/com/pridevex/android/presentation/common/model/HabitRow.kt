/*
 * Pairs a required left HabitRowItem with an optional right one, which may be null.
 */
package com.pridevex.android.presentation.common.model

data class HabitRow(val left: HabitRowItem, val right: HabitRowItem?)
