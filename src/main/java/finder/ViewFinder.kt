package finder

import android.view.View
import androidx.annotation.IdRes
import app.util.AppUtils

/** First descendant of this view with the id (the view itself is not searched). */
fun <T : View> View.findDescendantView(@IdRes id: Int): T? = AppUtils.findDescendantView(this, id)
