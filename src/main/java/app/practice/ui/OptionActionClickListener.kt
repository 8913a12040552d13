/*
 * Forwards a swipe-action tap to the card's holder for the bound item.
 */
package app.practice.ui

import android.view.View
import com.pridevex.android.presentation.common.model.PracticeItemContent
import com.pridevex.android.presentation.common.model.PracticeItemOption

/** Swipe action of a practice card: 0 = share, 1 = delete. */
class OptionActionClickListener(
    private val holder: PracticeCardViewHolder,
    private val item: PracticeItemContent,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Any kind other than 0 means Delete, not only 1.
        holder.handleOptionClick(item, if (kind == 0) PracticeItemOption.Share else PracticeItemOption.Delete)
    }
}
