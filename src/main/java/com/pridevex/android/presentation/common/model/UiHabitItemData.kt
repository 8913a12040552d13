/*
 * Carries one habit's texts, image URLs, flags, exercises, scheduled week days and reminder IDs
 * across Parcel boundaries. writeToParcel and CREATOR.createFromParcel form a strict pair: each
 * field is written and read by position in the same sequence. Adding, removing or reordering a
 * field on one side without the other misaligns every later read. Nested exercises use their own
 * writeToParcel and CREATOR, and UiHabitData embeds these records inline in its parcel.
 */
package com.pridevex.android.presentation.common.model

import android.os.Parcel
import android.os.Parcelable
import com.pridevex.android.domain.model.legacy.WeekDay

data class UiHabitItemData(
    val identifier: String,
    val description: String,
    val imageDescription: String,
    val backgroundColor: String,
    val foregroundColor: String,
    var imageUrl: String,
    var previewImageUrl: String,
    var reminderImageUrl: String,
    val name: String,
    val isPremium: Boolean,
    var isFollowing: Boolean,
    var isBlocked: Boolean,
    val exercises: List<UiHabitItemExerciseData>,
    var hasBlockedExercises: Boolean,
    var weekDays: List<WeekDay>,
    val reminderIdList: List<String>
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(identifier)
        dest.writeString(description)
        dest.writeString(imageDescription)
        dest.writeString(backgroundColor)
        dest.writeString(foregroundColor)
        dest.writeString(imageUrl)
        dest.writeString(previewImageUrl)
        dest.writeString(reminderImageUrl)
        dest.writeString(name)
        // Booleans travel as the ints 1 or 0, and the reader treats any nonzero value as true.
        dest.writeInt(if (isPremium) 1 else 0)
        dest.writeInt(if (isFollowing) 1 else 0)
        dest.writeInt(if (isBlocked) 1 else 0)
        // Exercises and week days are count-prefixed so the reader knows how many entries to
        // consume before reading the next field.
        dest.writeInt(exercises.size)
        exercises.forEach { it.writeToParcel(dest, flags) }
        dest.writeInt(if (hasBlockedExercises) 1 else 0)
        dest.writeInt(weekDays.size)
        // Week days are written as enum constant names and come back through WeekDay.valueOf,
        // which throws IllegalArgumentException for a name that no constant matches.
        weekDays.forEach { dest.writeString(it.name) }
        // writeStringList records its own length and pairs with createStringArrayList on the read
        // side.
        dest.writeStringList(reminderIdList)
    }

    companion object CREATOR : Parcelable.Creator<UiHabitItemData> {
        override fun createFromParcel(source: Parcel): UiHabitItemData {
            val identifier = source.readString()
            val description = source.readString()
            val imageDescription = source.readString()
            val backgroundColor = source.readString()
            val foregroundColor = source.readString()
            val imageUrl = source.readString()
            val previewImageUrl = source.readString()
            val reminderImageUrl = source.readString()
            val name = source.readString()
            val isPremium = source.readInt() != 0
            val isFollowing = source.readInt() != 0
            val isBlocked = source.readInt() != 0

            val exercisesSize = source.readInt()
            val exercises = ArrayList<UiHabitItemExerciseData>(exercisesSize)
            repeat(exercisesSize) {
                exercises.add(UiHabitItemExerciseData.CREATOR.createFromParcel(source))
            }
            val hasBlockedExercises = source.readInt() != 0
            val weekDaysSize = source.readInt()
            val weekDays = ArrayList<WeekDay>(weekDaysSize)
            repeat(weekDaysSize) {
                weekDays.add(WeekDay.valueOf(source.readString()!!))
            }
            val reminderIdList = source.createStringArrayList()

            // Every string is asserted non-null with !!, so a parcel carrying a null string throws
            // NullPointerException instead of building a partial object.
            return UiHabitItemData(
                identifier = identifier!!,
                description = description!!,
                imageDescription = imageDescription!!,
                backgroundColor = backgroundColor!!,
                foregroundColor = foregroundColor!!,
                imageUrl = imageUrl!!,
                previewImageUrl = previewImageUrl!!,
                reminderImageUrl = reminderImageUrl!!,
                name = name!!,
                isPremium = isPremium,
                isFollowing = isFollowing,
                isBlocked = isBlocked,
                exercises = exercises,
                hasBlockedExercises = hasBlockedExercises,
                weekDays = weekDays,
                reminderIdList = reminderIdList!!
            )
        }

        /**
         * Returns an array of size null slots for the caller to fill.
         */
        override fun newArray(size: Int): Array<UiHabitItemData?> {
            return arrayOfNulls(size)
        }
    }
}
