/*
 * Describes a habit's colors, text, images, video, recurrence days and HabitExerciseSnapshot list,
 * all optional.
 */
package com.pridevex.android.data.model.content

import androidx.annotation.Keep

@Keep
data class HabitDataSnapshot(
    val contentfulId: String? = null,
    val backgroundColor: String? = null,
    val description: String? = null,
    val exercises: List<HabitExerciseSnapshot>? = null,
    val followImage: ImageSnapshot? = null,
    val foregroundColor: String? = null,
    val image: ImageSnapshot? = null,
    val imageDescription: String? = null,
    @JvmField val isPremium: Boolean? = null,
    val name: String? = null,
    val previewImage: ImageSnapshot? = null,
    val recurrenceDays: List<String>? = null,
    val reminderImage: ImageSnapshot? = null,
    val video: VideoSnapshot? = null
)
