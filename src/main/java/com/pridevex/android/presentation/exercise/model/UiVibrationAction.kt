/*
 * Carries one vibration step, made up of a repeat index, a player state, a long wave array and an
 * int amplitude array. It implements Parcelable by hand.
 */
package com.pridevex.android.presentation.exercise.model

import android.os.Parcel
import android.os.Parcelable
import com.pridevex.android.presentation.common.model.UiPlayerState

/**
 * As a data class with array properties, equals and hashCode compare wave and amplitude by
 * reference, not by content.
 */
data class UiVibrationAction(
    val repeatIndex: Int,
    val state: UiPlayerState,
    val wave: LongArray,
    val amplitude: IntArray,
) : Parcelable {

    override fun describeContents() = 0

    /**
     * The write order must match the read order in createFromParcel, or the fields are misread.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(repeatIndex)
        // The state is stored by enum name, so valueOf throws if that name no longer exists.
        out.writeString(state.name)
        out.writeLongArray(wave)
        out.writeIntArray(amplitude)
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<UiVibrationAction> {
            // The `!!` calls throw if a string or array was written as null.
            override fun createFromParcel(parcel: Parcel) =
                UiVibrationAction(
                    parcel.readInt(),
                    UiPlayerState.valueOf(parcel.readString()!!),
                    parcel.createLongArray()!!,
                    parcel.createIntArray()!!,
                )

            override fun newArray(size: Int) = arrayOfNulls<UiVibrationAction>(size)
        }
    }
}
