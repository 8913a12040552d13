/*
 * Holds audio, narrator, visual, text, timing and premium fields as an immutable value. Every
 * property is nullable and defaults to null, so callers may supply any subset, even none.
 */
package com.pridevex.android.data.model.content

data class ClassSnapshot(
    val audio: AudioSnapshot? = null,
    val category: String? = null,
    val contentfulId: String? = null,
    val description: String? = null,
    val isPremium: Boolean? = null,
    val narrator: NarratorSnapshot? = null,
    val reminderMessages: List<String>? = null,
    val shareText: String? = null,
    val shortInfo: String? = null,
    val subTitle: String? = null,
    val title: String? = null,
    val totalBreaths: Int? = null,
    val totalTime: Long? = null,
    val visual: VisualSnapshot? = null,
)
