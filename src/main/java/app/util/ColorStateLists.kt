package app.util

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Configuration
import androidx.annotation.ColorRes

/** The dark colour in night mode, the light one otherwise. */
fun Context.createColorStateList(@ColorRes lightColor: Int, @ColorRes darkColor: Int): ColorStateList {
    val night = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
    return ColorStateList.valueOf(getThemeColor(if (night) darkColor else lightColor))
}
