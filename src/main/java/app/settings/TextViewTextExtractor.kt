/*
 * Returns a view's text as a String; any view that is not a TextView throws ClassCastException.
 */
package app.settings

import android.view.View
import android.widget.TextView

object TextViewTextExtractor : Function1<View, String> {
    override fun invoke(view: View): String {
        return (view as TextView).text.toString()
    }
}
