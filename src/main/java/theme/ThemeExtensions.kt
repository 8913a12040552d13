package theme

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.ui.theme.ThemeUtils
import com.pridevex.android.presentation.common.view.DotIndicatorView

fun View.applyBackgroundTint(attrName: String?, map: Map<String, Int>) = ThemeUtils.applyBackgroundTint(this, attrName, map)
fun TextView.applyTextColor(attrName: String?, map: Map<String, Int>) = ThemeUtils.applyTextColor(this, attrName, map)
fun ImageView.applyTintColor(attrName: String?, map: Map<String, Int>) = ThemeUtils.applyImageTint(this, attrName, map)
fun ImageView.applyTintSelector(darkAttrName: String?, lightAttrName: String?, map: Map<String, Int>) =
    ThemeUtils.applyImageTintPair(this, darkAttrName, lightAttrName, map)
fun DotIndicatorView.applyDots(attrName: String?, map: Map<String, Int>) = ThemeUtils.applyDotIndicatorColors(this, attrName, map)
fun DotIndicatorView.applySelectedDotColor(attrName: String?, map: Map<String, Int>) = ThemeUtils.applySelectedDotColor(this, attrName, map)
fun ViewGroup.applyThemeRecursively(attrName: String?, map: Map<String, Int>) = ThemeUtils.applyThemeRecursively(this, attrName, map)
