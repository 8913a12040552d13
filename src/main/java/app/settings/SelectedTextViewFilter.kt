/*
 * A predicate that is true only for a View that is a TextView and is currently selected.
 */
package app.settings

import android.view.View
import android.widget.TextView

object SelectedTextViewFilter : Function1<View, Boolean> {
    override fun invoke(view: View): Boolean {
        return view is TextView && view.isSelected
    }
}
