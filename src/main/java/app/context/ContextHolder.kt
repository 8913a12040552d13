package app.context

import android.content.Context
import app.premium.AppContextHolder

/** Another name for AppContextHolder's application context. */
object ContextHolder {
    val context: Context? get() = AppContextHolder.context
}
