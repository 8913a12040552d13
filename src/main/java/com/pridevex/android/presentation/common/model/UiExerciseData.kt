/*
 * Holds one breathing exercise's display content together with per-session state: completed
 * breaths, played time, selected interval and animation, and vibration state. It passes across
 * Android Parcel boundaries through hand-written Parcelable code. writeToParcel writes the fields
 * in constructor order, putting each list's size before its items. CREATOR.createFromParcel reads
 * them back in exactly that order, so the two sides must always be changed together. Nested items
 * go through their own writeToParcel and are rebuilt by their CREATOR or by parcelableCreator.
 */
package com.pridevex.android.presentation.common.model

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

/**
 * The var fields can change after construction, and a parcel captures whatever values they hold
 * when written.
 */
data class UiExerciseData(
    var identifier: String,
    val name: String,
    var isBlocked: Boolean,
    var isLiked: Boolean,
    var category: UiExerciseCategoryData,
    val intervals: List<UiExerciseInterval>,
    val animations: List<UiExerciseAnimation>,
    val sounds: List<UiExerciseSound>,
    val voices: List<UiExerciseVoice>,
    val breathParameters: List<UiExerciseBreathParameterSet>,
    val overview: String,
    val description: String,
    val recommendedUse: List<UiExerciseRecommendedUse>,
    val science: String,
    val videoUrl: String?,
    var videoUrlCachedFile: String?,
    val deepLink: String?,
    var completedBreaths: Int = 0,
    var playedTime: Long = 0,
    var selectedInterval: Int = 0,
    var selectedAnimation: Int = 0,
    var vibrationState: UiSelectionState
) : Parcelable {
    /**
     * Returns 0, reporting no special contents such as file descriptors in the parcel.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(identifier)
        dest.writeString(name)
        // Booleans travel as ints, and the reader treats any non-zero value as true.
        dest.writeInt(if (isBlocked) 1 else 0)
        dest.writeInt(if (isLiked) 1 else 0)
        category.writeToParcel(dest, flags)
        // The size comes first so the reader knows how many items follow; an empty list writes
        // just 0.
        dest.writeInt(intervals.size)
        intervals.forEach { interval ->
            interval.writeToParcel(dest, flags)
        }
        dest.writeInt(animations.size)
        animations.forEach { animation ->
            animation.writeToParcel(dest, flags)
        }
        dest.writeInt(sounds.size)
        sounds.forEach { sound ->
            sound.writeToParcel(dest, flags)
        }
        dest.writeInt(voices.size)
        voices.forEach { voice ->
            voice.writeToParcel(dest, flags)
        }
        dest.writeInt(breathParameters.size)
        breathParameters.forEach { breathParameter ->
            breathParameter.writeToParcel(dest, flags)
        }
        dest.writeString(overview)
        dest.writeString(description)
        dest.writeInt(recommendedUse.size)
        recommendedUse.forEach { recommendedUse ->
            recommendedUse.writeToParcel(dest, flags)
        }
        dest.writeString(science)
        // writeString accepts null and readString returns it, so the three nullable strings
        // round-trip as null. The non-null strings are read with an `as String` cast, which throws
        // if null comes back.
        dest.writeString(videoUrl)
        dest.writeString(videoUrlCachedFile)
        dest.writeString(deepLink)
        dest.writeInt(completedBreaths)
        dest.writeLong(playedTime)
        dest.writeInt(selectedInterval)
        dest.writeInt(selectedAnimation)
        // The enum travels by constant name, and valueOf throws IllegalArgumentException for a
        // name that is not a constant of UiSelectionState.
        dest.writeString(vibrationState.name)
    }

    companion object CREATOR : Parcelable.Creator<UiExerciseData> {
        /**
         * Constructor arguments are evaluated left to right, so each read consumes the next value
         * in the order writeToParcel produced; reordering either side shifts every later field.
         */
        override fun createFromParcel(parcel: Parcel): UiExerciseData = UiExerciseData(
            parcel.readString() as String,
            parcel.readString() as String,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcelableCreator<UiExerciseCategoryData>().createFromParcel(parcel),
            parcel.readInt().let { count ->
                ArrayList<UiExerciseInterval>(count).apply {
                    // With a count of 3 this reads three intervals in sequence; with a count of 0
                    // the pre-sized list stays empty and nothing is read.
                    repeat(count) {
                        add(UiExerciseInterval.CREATOR.createFromParcel(parcel))
                    }
                }
            },
            parcel.readInt().let { count ->
                ArrayList<UiExerciseAnimation>(count).apply {
                    repeat(count) {
                        add(parcelableCreator<UiExerciseAnimation>().createFromParcel(parcel))
                    }
                }
            },
            parcel.readInt().let { count ->
                ArrayList<UiExerciseSound>(count).apply {
                    repeat(count) {
                        add(parcelableCreator<UiExerciseSound>().createFromParcel(parcel))
                    }
                }
            },
            parcel.readInt().let { count ->
                ArrayList<UiExerciseVoice>(count).apply {
                    repeat(count) {
                        add(parcelableCreator<UiExerciseVoice>().createFromParcel(parcel))
                    }
                }
            },
            parcel.readInt().let { count ->
                ArrayList<UiExerciseBreathParameterSet>(count).apply {
                    repeat(count) {
                        add(UiExerciseBreathParameterSet.CREATOR.createFromParcel(parcel))
                    }
                }
            },
            parcel.readString() as String,
            parcel.readString() as String,
            parcel.readInt().let { count ->
                ArrayList<UiExerciseRecommendedUse>(count).apply {
                    repeat(count) {
                        add(UiExerciseRecommendedUse.CREATOR.createFromParcel(parcel))
                    }
                }
            },
            parcel.readString() as String,
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt(),
            parcel.readLong(),
            parcel.readInt(),
            parcel.readInt(),
            UiSelectionState.valueOf(parcel.readString() as String)
        )

        /**
         * Parcelable.Creator requires this method to allocate an array of the given size, filled
         * with nulls.
         */
        override fun newArray(size: Int): Array<UiExerciseData?> = arrayOfNulls(size)
    }
}
