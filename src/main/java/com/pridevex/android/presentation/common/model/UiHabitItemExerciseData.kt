/*
 * Holds one habit entry tied to an exercise and lets it travel inside an Android Parcel.
 * writeToParcel writes the fields in a fixed order, nesting the exercise's own parcel data, and
 * CREATOR reads them back in that same order. Booleans are stored as 1 or 0 ints.
 */
package com.pridevex.android.presentation.common.model

import android.os.Parcel
import android.os.Parcelable

data class UiHabitItemExerciseData(
    val identifier: String,
    val description: String,
    val exercise: UiExerciseData,
    val isPremium: Boolean,
    var isBlocked: Boolean,
    val name: String,
    val reminderMessages: List<String>,
    val reminderTime: String
) : Parcelable {

    /**
     * Returns true when either this entry or its nested exercise is flagged, so clearing only one
     * of the two flags is not enough.
     */
    fun checkIsBlocked(): Boolean {
        return this.isBlocked || this.exercise.isBlocked
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UiHabitItemExerciseData> =
            object : Parcelable.Creator<UiHabitItemExerciseData> {

                // Reads must mirror writeToParcel's order exactly, because a Parcel has no field
                // names. Each !! throws if a string or list was written as null.
                override fun createFromParcel(parcel: Parcel) =
                    UiHabitItemExerciseData(
                        identifier = parcel.readString()!!,
                        description = parcel.readString()!!,
                        exercise = UiExerciseData.CREATOR.createFromParcel(parcel),
                        isPremium = parcel.readInt() != 0,
                        isBlocked = parcel.readInt() != 0,
                        name = parcel.readString()!!,
                        reminderMessages = parcel.createStringArrayList()!!,
                        reminderTime = parcel.readString()!!
                    )

                override fun newArray(size: Int): Array<UiHabitItemExerciseData?> = arrayOfNulls(size)
            }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(identifier)
        out.writeString(description)
        exercise.writeToParcel(out, flags)
        out.writeInt(if (isPremium) 1 else 0)
        out.writeInt(if (isBlocked) 1 else 0)
        out.writeString(name)
        out.writeStringList(reminderMessages)
        out.writeString(reminderTime)
    }

}
