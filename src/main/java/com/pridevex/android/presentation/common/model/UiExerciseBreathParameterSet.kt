/*
 * Writes a list of breath parameters and an optional repeat count into a Parcel by hand, and the
 * CREATOR rebuilds them. createFromParcel must read the count, the elements, the flag and the
 * value in the same order writeToParcel writes them.
 */
package com.pridevex.android.presentation.common.model

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

data class UiExerciseBreathParameterSet(
    val parameters: List<UiBreathParameter>,
    val repeatCount: Int? = null
) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(parameters.size)
        // Each element writes its fields inline with no class name. That is why the reader calls
        // UiBreathParameter's creator directly.
        parameters.forEach { it.writeToParcel(out, flags) }
        // A leading 0/1 flag marks whether the optional repeat count is present
        if (repeatCount == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(repeatCount)
        }
    }

    override fun describeContents() = 0

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<UiExerciseBreathParameterSet> {
            override fun createFromParcel(parcel: Parcel): UiExerciseBreathParameterSet {
                val size = parcel.readInt()
                val parameters = ArrayList<UiBreathParameter>(size)
                (0 until size).forEach {
                    parcelableCreator<UiBreathParameter>().createFromParcel(parcel).also(parameters::add)
                }
                // For repeatCount 3 the parcel holds 1 and then 3. The flag is read first, and the
                // second readInt runs only when the flag is nonzero.
                return UiExerciseBreathParameterSet(
                    parameters = parameters,
                    repeatCount = if (parcel.readInt() == 0) null else parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<UiExerciseBreathParameterSet?> {
                return arrayOfNulls(size)
            }
        }
    }
}
