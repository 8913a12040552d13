package app.ui.theme

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.google.android.exoplayer2.ui.PlayerView

fun View.applyBackgroundTint(attrName: String?, map: Map<String, Int>) = ThemeUtils.applyBackgroundTint(this, attrName, map)
fun ImageView.applyImageTint(attrName: String?, map: Map<String, Int>) = ThemeUtils.applyImageTint(this, attrName, map)
fun PlayerView.applyShutterColor(attrName: String?, map: Map<String, Int>) = ThemeUtils.applyShutterColor(this, attrName, map)
fun TextView.applyTextColor(attrName: String?, map: Map<String, Int>) = ThemeUtils.applyTextColor(this, attrName, map)
