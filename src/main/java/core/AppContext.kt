package core

import android.content.Context
import app.premium.AppContextHolder

/** The application context, once PrideVexApp has set it. */
val appContext: Context? get() = AppContextHolder.appContext
