/*
 * Parcels an exercise category through a custom Parceler that sets the field layout. write emits
 * the identifier, description, haptic sharpness, both colors as ints, the subcategory and the
 * habit array. create reads them back in that same order, so a field added on one side must go in
 * at the same position on the other.
 */
package com.pridevex.android.presentation.common.model

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import kotlinx.parcelize.Parceler
import kotlinx.parcelize.Parcelize
import theme.isDarkCategory

@Parcelize
data class UiExerciseCategoryData(
          var identifier: String,
          var description: String,
          val hapticSharpness: Float,
          var foregroundColor: Color,
          var backgroundColor: Color,
          var subCategory: UiExerciseSubCategoryData,
          var habitList: List<UiHabitData>,
          var isDarkMode: Boolean
) : Parcelable {

    private companion object : Parceler<UiExerciseCategoryData> {
        @Suppress("UNCHECKED_CAST")
        override fun create(parcel: Parcel): UiExerciseCategoryData {
            // The identifier is held in a local because it fills the identifier field and is also
            // used to derive dark mode. A null string becomes an empty one.
            val identifier = parcel.readString().orEmpty()
            return UiExerciseCategoryData(
                identifier = identifier,
                description = parcel.readString().orEmpty(),
                hapticSharpness = parcel.readFloat(),
                foregroundColor = Color(parcel.readInt()),
                backgroundColor = Color(parcel.readInt()),
                subCategory = parcel.readParcelable<UiExerciseSubCategoryData>(
                    UiExerciseSubCategoryData::class.java.classLoader
                )!!,
                habitList = (parcel.readParcelableArray(UiHabitData::class.java.classLoader)?.asList()
                    as List<UiHabitData>?) ?: emptyList(),
                // Dark mode is derived from the identifier rather than parcelled
                isDarkMode = isDarkCategory(identifier)
            )
        }

        override fun UiExerciseCategoryData.write(parcel: Parcel, flags: Int) {
            parcel.writeString(identifier)
            parcel.writeString(description)
            parcel.writeFloat(hapticSharpness)
            // toArgb packs the color into a 32-bit sRGB int, and Color(Int) on the read side turns
            // it back into a Color.
            parcel.writeInt(foregroundColor.toArgb())
            parcel.writeInt(backgroundColor.toArgb())
            parcel.writeParcelable(subCategory, 0)
            // On read, a null array becomes an empty list, and its elements are cast to
            // UiHabitData without a check.
            parcel.writeParcelableArray(habitList.toTypedArray(), 0)
        }
    }
}
