/*
 * Describes one breath step (a type and number with image and arrow strings and a color) and makes
 * it Parcelable through a hand-written Parceler. The write method puts fields into the parcel in
 * one fixed order, and create reads them back in exactly that order. Adding or reordering a field
 * therefore means changing both methods together.
 */
package com.pridevex.android.presentation.common.model

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import kotlinx.parcelize.Parceler
import kotlinx.parcelize.Parcelize

@Parcelize
data class UiBreathParameter(
    val imageStr: String,
    val number: Long,
    val arrowStr: String?,
    val type: UiBreathParameterType,
    val color: Color,
    var imageRes: Int = 0,
    var arrowRes: Int? = null
) : Parcelable {

    // Custom parceling: type is stored by id, color as an ARGB int and arrowRes as a value that may be null.
    private companion object : Parceler<UiBreathParameter> {

        /**
         * A null imageStr comes back as an empty string. A missing or unknown type id maps through
         * fromId to HOLD.
         */
        override fun create(parcel: Parcel): UiBreathParameter {
            return UiBreathParameter(
                parcel.readString() ?: "",
                parcel.readLong(),
                parcel.readString(),
                UiBreathParameterType.fromId(parcel.readString() ?: ""),
                Color(parcel.readInt()),
                parcel.readInt(),
                parcel.readValue(Int::class.java.classLoader) as Int?
            )
        }

        override fun UiBreathParameter.write(parcel: Parcel, flags: Int) {
            parcel.writeString(imageStr)
            parcel.writeLong(number)
            parcel.writeString(arrowStr)
            parcel.writeString(type.id)
            // toArgb converts to sRGB and Color(Int) rebuilds an sRGB color, so a color in another
            // color space returns converted.
            parcel.writeInt(color.toArgb())
            parcel.writeInt(imageRes)
            parcel.writeValue(arrowRes)
        }
    }
}
