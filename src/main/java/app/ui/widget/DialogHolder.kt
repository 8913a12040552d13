/*
 * Holds one app-wide, nullable Dialog reference in a singleton object.
 */
package app.ui.widget

import android.app.Dialog

object DialogHolder {
    var dialog: Dialog? = null
}
