package app.ui.widget

import android.text.TextWatcher
import android.view.View

/**
 * Keeps per-id visibility flags and a list of text watchers for one view.
 */
class ViewTextWatcherRegistry(val view: View) {
    val visibilityMap: MutableMap<Int, Boolean> = LinkedHashMap()
    val textWatchers: MutableList<TextWatcher> = ArrayList()

    fun markHidden(id: Int) {
        // Stores false under the id, replacing any earlier flag for it.
        visibilityMap[id] = false
    }
}
