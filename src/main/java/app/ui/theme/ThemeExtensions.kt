/*
 * Lets a view call ThemeUtils with itself as the receiver, passing a colour key and a map of
 * colours; the key may be null.
 */
package app.ui.theme

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.google.android.exoplayer2.ui.PlayerView

fun View.applyBackgroundTint(key: String?, colors: Map<String, Int>) = ThemeUtils.applyBackgroundTint(this, key, colors)
fun ImageView.applyImageTint(key: String?, colors: Map<String, Int>) = ThemeUtils.applyImageTint(this, key, colors)
fun PlayerView.applyShutterColor(key: String?, colors: Map<String, Int>) = ThemeUtils.applyShutterColor(this, key, colors)
fun TextView.applyTextColor(key: String?, colors: Map<String, Int>) = ThemeUtils.applyTextColor(this, key, colors)
