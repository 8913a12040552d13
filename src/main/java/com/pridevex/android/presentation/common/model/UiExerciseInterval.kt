/*
 * Holds one exercise interval's timing, count, XP and flags as a Parcelable value so it can be
 * sent through an Android Parcel. writeToParcel flattens the fields in constructor order and
 * CREATOR reads them back in that same order, so isCustom is recomputed from the restored count
 * and originalCount.
 */
package com.pridevex.android.presentation.common.model

import android.os.Parcel
import android.os.Parcelable

data class UiExerciseInterval(
    val identifier: String?,
    val isPremium: Boolean,
    var time: Long,
    var count: Int,
    var originalTime: Long,
    var xp: Int,
    var originalCount: Int,
    var isBlocked: Boolean,
    val shouldLoop: Boolean,
    val type: UiExerciseIntervalType
) : Parcelable {

    // Fixed at construction; later changes to count do not update it
    val isCustom: Boolean = (count != originalCount)

    /**
     * Booleans are written as 1 or 0 and the type as its enum name; any change to this sequence
     * must be repeated in createFromParcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(identifier)
        out.writeInt(if (isPremium) 1 else 0)
        out.writeLong(time)
        out.writeInt(count)
        out.writeLong(originalTime)
        out.writeInt(xp)
        out.writeInt(originalCount)
        out.writeInt(if (isBlocked) 1 else 0)
        out.writeInt(if (shouldLoop) 1 else 0)
        out.writeString(type.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<UiExerciseInterval> {
            // valueOf throws IllegalArgumentException if the stored name matches no
            // UiExerciseIntervalType constant.
            override fun createFromParcel(parcel: Parcel) =
                UiExerciseInterval(
                    parcel.readString(),
                    parcel.readInt() != 0,
                    parcel.readLong(),
                    parcel.readInt(),
                    parcel.readLong(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    UiExerciseIntervalType.valueOf(parcel.readString()!!)
                    )

            override fun newArray(size: Int): Array<UiExerciseInterval?> = arrayOfNulls(size)
        }
    }

}
