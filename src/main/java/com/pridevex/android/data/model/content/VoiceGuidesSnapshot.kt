/*
 * Every property defaults to null; @JvmField exposes isPremium to Java as a public field rather
 * than a getter.
 */
package com.pridevex.android.data.model.content

data class VoiceGuidesSnapshot(
    val contentfulId: String? = null,
    @JvmField val isPremium: Boolean? = null,
    val narrator: NarratorSnapshot? = null,
    val shouldLoop: Boolean? = null,
    val sound: SoundSnapshot? = null
)
