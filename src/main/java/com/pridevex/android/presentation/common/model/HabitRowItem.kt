/*
 * Immutable habit display data; equality compares all six fields, including the categoryColors
 * list contents.
 */
package com.pridevex.android.presentation.common.model

import android.net.Uri

data class HabitRowItem(
  val habitId: String,
  val title: String,
  val description: String,
  val image: Uri,
  val categoryColors: List<Int>,
  val isLocked: Boolean
)
