/*
 * Pairs an icon name with display text as a Parcelable that writes and reads both strings in the
 * same order.
 */
package com.pridevex.android.presentation.common.model

import android.os.Parcel
import android.os.Parcelable

data class UiExerciseRecommendedUse(
    val iconName: String,
    val text: String
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(iconName)
        out.writeString(text)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<UiExerciseRecommendedUse> {
            // Both fields are non-null, so the !! reads hold for parcels written by writeToParcel;
            // a null string read here throws NullPointerException.
            override fun createFromParcel(parcel: Parcel) =
                UiExerciseRecommendedUse(
                    parcel.readString()!!,
                    parcel.readString()!!
                    )

            override fun newArray(size: Int): Array<UiExerciseRecommendedUse?> = arrayOfNulls(size)
        }
    }
}
