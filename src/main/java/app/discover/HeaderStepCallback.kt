package app.discover

import androidx.lifecycle.Observer

/**
 * Follows a Discover section's expanded flag: the header's show/hide text is activated while the
 * section shows all of its items.
 */
class HeaderStepCallback private constructor(private val showHide: android.widget.TextView) : Observer<Boolean> {

    constructor(holder: ExerciseHeaderViewHolder) : this(holder.binding.showHideTextView)

    constructor(holder: HabitsHeaderViewHolder) : this(holder.binding.showHideTextView)

    override fun onChanged(value: Boolean) {
        showHide.isActivated = value
    }
}
