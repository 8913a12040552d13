/*
 * Compose version of the bullet list. BulletList stacks one Bullet row per string in a Column.
 * Each Bullet puts a 24dp check icon next to white 18sp text in the regular font, centred
 * vertically, with 6dp below each row.
 */
package paywall

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.widget.Fonts
import com.pridevex.android.R

@Composable
fun BulletList(items: List<String>) {
  Column {
    // Every item is composed at once; there is no scrolling or recycling.
    items.forEach { Bullet(it) }
  }
}

@Composable
fun Bullet(bullet: String) {
  Row(
      modifier = Modifier.padding(bottom = 6.dp),
      verticalAlignment = Alignment.CenterVertically) {
        // A fixed square size gives the icon column the same width in every row, so the texts line
        // up.
        val modifier = Modifier.width(24.dp).height(24.dp)
        // A null contentDescription marks the icon as decorative, so accessibility services read
        // only the text.
        Image(
            painterResource(R.drawable.ic_legacy_bullet_check),
            contentDescription = null,
            modifier
            )
        // fillMaxWidth takes the row width left after the icon, and the 12dp start padding sets
        // the gap between icon and text.
        Text(
            bullet,
            Modifier.fillMaxWidth().padding(start = 12.dp),
            colorResource(R.color.white),
            18.sp,
            fontFamily = Fonts.regularFont)
      }
}
