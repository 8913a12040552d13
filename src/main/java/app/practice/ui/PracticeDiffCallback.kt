/*
 * Tells DiffUtil how two PracticeItem lists differ. Content rows count as the same item by
 * identifier and headers by text, and a matched row counts as unchanged when equals holds.
 */
package app.practice.ui

import androidx.recyclerview.widget.DiffUtil

import com.pridevex.android.presentation.common.model.PracticeItem
import com.pridevex.android.presentation.common.model.PracticeItemContent
import com.pridevex.android.presentation.common.model.PracticeItemHeader

class PracticeDiffCallback(
    private val oldItems: List<PracticeItem>,
    private val newItems: List<PracticeItem>
) : DiffUtil.Callback() {
    override fun getOldListSize(): Int = oldItems.size

    override fun getNewListSize(): Int = newItems.size

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldItems[oldItemPosition] == newItems[newItemPosition]
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val old = oldItems[oldItemPosition]
        val new = newItems[newItemPosition]
        // Any other pairing, such as a content row against a header, is never the same item, so
        // DiffUtil shows it as a removal plus an insertion.
        if (old is PracticeItemContent && new is PracticeItemContent) {
            return old.identifier == new.identifier
        } else if (old is PracticeItemHeader && new is PracticeItemHeader) {
            return old.text == new.text
        }
        return false
    }
}
