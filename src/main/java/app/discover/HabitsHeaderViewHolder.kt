/*
 * Builds the Habits section header by inflating its layout and binding the show/hide, body and
 * title text views by ID by hand. Any missing view throws NullPointerException with the resource
 * name of its ID. The parent is kept so the adapter can find its lifecycle owner, and the view
 * model carries the expanded-state LiveData that the adapter observes. Clicks on the show/hide
 * view go to a ClickDispatcher built from this holder.
 */
package app.discover

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.pridevex.android.databinding.ViewDiscoverHabitsHeaderBinding
import com.pridevex.android.R
import discover.DiscoverViewModel
import app.inappmessage.ui.ClickDispatcher

/**
 * ViewHolder that represents the header text and action for the "Habits" section on the Discover
 * tab
 *
 * @constructor create one HabitsHeaderViewHolder
 * @param binding view binding
 */
class HabitsHeaderViewHolder(
    val parent: ViewGroup,
    val binding: ViewDiscoverHabitsHeaderBinding =
        LayoutInflater.from(parent.context).inflate(
            R.layout.view_discover_habits_header, parent, false
        ).let { view ->
            val showHideTextView =
                ViewBindings.findChildViewById<TextView>(view, R.id.showHideTextView)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " +
                            view.resources.getResourceName(R.id.showHideTextView)
                    )
            /**
             * The lookup order only decides which missing ID is reported first; the binding
             * constructor takes the views as show/hide, text, then title.
             */
            val textTextView =
                ViewBindings.findChildViewById<TextView>(view, R.id.textTextView)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " +
                            view.resources.getResourceName(R.id.textTextView)
                    )
            val titleTextView =
                ViewBindings.findChildViewById<TextView>(view, R.id.titleTextView)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " +
                            view.resources.getResourceName(R.id.titleTextView)
                    )
            // the last argument marks which header layout was inflated
            ViewDiscoverHabitsHeaderBinding(view as ConstraintLayout, showHideTextView, textTextView, titleTextView)
        },
    @JvmField val viewModel: DiscoverViewModel
) : RecyclerView.ViewHolder(binding.root) {

    // Registered once at construction, so recycled and rebound holders keep a single click
    // listener.
    init {
        binding.showHideTextView.setOnClickListener(ClickDispatcher(this))
    }

    companion object {
        /**
         * Zero, the view type HabitsHeaderAdapter reports because it does not override
         * getItemViewType.
         */
        const val VIEW_TYPE = 0
    }
}
