/*
 * Groups a named, positioned list of HabitDataSnapshot entries; each field may be null.
 */
package com.pridevex.android.data.model.content

data class HabitSnapshot(
    val habits: List<HabitDataSnapshot>? = null,
    val name: String? = null,
    val position: Int? = null,
)
