/*
 * Orders FAQ items by ascending position value.
 */
package app.settings

import com.pridevex.android.presentation.me.model.UiFaq

class FaqPositionComparator<T> : Comparator<UiFaq> {
    override fun compare(a: UiFaq, b: UiFaq): Int = compareValues(a.position, b.position)
}
