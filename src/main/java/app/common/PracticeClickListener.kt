package app.common

import android.view.View
import app.practice.ui.PracticeCardViewHolder
import com.pridevex.android.databinding.ViewPracticeItemContentBinding
import com.pridevex.android.presentation.common.model.PracticeItemContent
import com.pridevex.android.presentation.common.model.PracticeItemOption

/**
 * Click on a practice card: the card itself opens the item, the favorite option plays its
 * animation, which toggles the favorite when it ends.
 */
class PracticeClickListener private constructor(
    private val target: Any,
    private val holder: PracticeCardViewHolder,
    private val item: PracticeItemContent
) : View.OnClickListener {
    constructor(binding: ViewPracticeItemContentBinding, holder: PracticeCardViewHolder, item: PracticeItemContent) :
        this(binding as Any, holder, item)

    constructor(favorite: PracticeItemOption.Favorite, holder: PracticeCardViewHolder, item: PracticeItemContent) :
        this(favorite as Any, holder, item)

    override fun onClick(v: View?) {
        if (target is PracticeItemOption.Favorite) holder.updateFavoriteAnimation(item, target, false) else holder.onItemClick(item)
    }
}
