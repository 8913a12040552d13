/*
 * Builds single-font Compose FontFamily values from bundled font resources and keeps them in one
 * shared object.
 */
package app.ui.widget

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import com.pridevex.android.R

object Fonts {

    val heavyFont = FontFamily(
        Font(R.font.avenir_ltstd_heavy)
    )

    val blackFont = FontFamily(
        Font(R.font.avenir_ltstd_black)
    )

    val boldFont = FontFamily(
        Font(R.font.nexa_bold)
    )

    val extraBoldFont = FontFamily(
        Font(R.font.nexa_extra_bold)
    )

    val lightFont = FontFamily(
        Font(R.font.nexa_light)
    )

    val regularFont = FontFamily(
        Font(R.font.nexa_regular)
    )
}

/**
 * These top-level aliases let callers use the heavy and bold families without the Fonts prefix.
 */
val heavyFont = Fonts.heavyFont
val boldFont = Fonts.boldFont
