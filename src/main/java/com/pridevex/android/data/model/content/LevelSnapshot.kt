/*
 * Level record with id, level number and XP counts, all nullable.
 */
package com.pridevex.android.data.model.content

data class LevelSnapshot(
    val id: String? = null,
    val levelId: Int? = null,
    val xpNextLevel: Int? = null,
    val xpTotal: Int? = null
)
