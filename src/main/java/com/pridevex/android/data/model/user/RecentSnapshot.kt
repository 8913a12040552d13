package com.pridevex.android.data.model.user

/**
 * Recently completed exercise entry.
 *
 * @property exerciseId The ID of the completed exercise.
 * @property date Completion date.
 * @property breaths Number of breaths.
 * @property playableContentType Type of the played content.
 * @property timeInSeconds Duration in seconds.
 */
data class RecentSnapshot(
    val exerciseId: String? = null,
    val date: String? = null,
    val breaths: Int? = null,
    val playableContentType: String? = null,
    val timeInSeconds: Long? = null,
)
