package app.options

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** One row of the options bottom sheet: its text and whether it is chosen. */
@Parcelize
data class SelectableOption(val title: String, @JvmField var selected: Boolean = false) : Parcelable
