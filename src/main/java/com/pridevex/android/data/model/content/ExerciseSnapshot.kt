/*
 * Value type that gathers an exercise's content and its nested snapshots, such as animations,
 * breath parameters, sounds, intervals, video, voice guides and info. Every field defaults to
 * null, so any subset can be set, and data class equality compares all of them.
 */
package com.pridevex.android.data.model.content

data class ExerciseSnapshot(
    val contentfulId: String? = null,
    val animationTime: Int? = null,
    val animations: List<AnimationSnapshot>? = null,
    val breathParameters: List<BreathParameterSnapshot>? = null,
    val breathScreenText: String? = null,
    val deeplink: String? = null,
    val description: String? = null,
    val exerciseInfo: ExerciseInfoSnapshot? = null,
    val guidedSounds: List<GuidedSoundSnapshot>? = null,
    val intervals: List<IntervalSnapshot>? = null,
    @JvmField
    val isPremium: Boolean? = null,
    val video: VideoSnapshot? = null,
    val name: String? = null,
    val reminderMessages: List<String>? = null,
    val showHaptics: Boolean? = null,
    val voiceGuides: List<VoiceGuidesSnapshot>? = null,
    val tags: List<String>? = null,
)
