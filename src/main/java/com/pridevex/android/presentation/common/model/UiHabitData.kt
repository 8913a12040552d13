/*
 * Makes a named, positioned group of habit items Parcelable by hand. writeToParcel emits the
 * fields, then a count-prefixed run of item records, and CREATOR reads them back in the same
 * order. Each item is handed to UiHabitItemData's own parcel format.
 */
package com.pridevex.android.presentation.common.model

import android.os.Parcel
import android.os.Parcelable

data class UiHabitData(
    val identifier: String,
    val name: String,
    val position: Int,
    var list: List<UiHabitItemData>
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(identifier)
        dest.writeString(name)
        dest.writeInt(position)
        // The count tells createFromParcel how many item records follow; for example, two items
        // write 2 and then two consecutive item blocks.
        dest.writeInt(list.size)
        list.forEach { it.writeToParcel(dest, flags) }
    }

    /**
     * Naming the companion CREATOR exposes it as the static field that Android's Parcel machinery
     * looks up.
     */
    companion object CREATOR : Parcelable.Creator<UiHabitData> {
        override fun createFromParcel(source: Parcel): UiHabitData {
            val identifier = source.readString()
            val name = source.readString()
            val position = source.readInt()
            val listSize = source.readInt()
            val list = ArrayList<UiHabitItemData>(listSize)
            repeat(listSize) {
                val uiHabitItemData = UiHabitItemData.CREATOR.createFromParcel(source)
                list.add(uiHabitItemData)
            }
            return UiHabitData(
                identifier = identifier!!,
                name = name!!,
                position = position,
                list = list
            )
        }

        override fun newArray(size: Int): Array<UiHabitData?> {
            return arrayOfNulls(size)
        }
    }
}
