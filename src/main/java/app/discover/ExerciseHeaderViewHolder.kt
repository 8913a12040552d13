/*
 * Builds the header row for a Discover section by inflating its layout and binding its three text
 * views by ID by hand. A missing view fails fast with the resource name of its ID. The parent is
 * kept so the adapter can find its lifecycle owner. Clicks on the show/hide view go to a
 * ClickDispatcher built from this holder, which also holds the LiveData and toggle function.
 */
package app.discover

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.pridevex.android.databinding.ViewDiscoverExercisesHeaderBinding
import com.pridevex.android.R
import app.inappmessage.ui.ClickDispatcher

/**
 * ViewHolder that represents the header text and action for a section on the Discover tab
 *
 * @constructor create one ExerciseHeaderViewHolder
 * @param parent the parent ViewGroup
 * @param binding view binding
 */
class ExerciseHeaderViewHolder(
    val parent: ViewGroup,
    val binding: ViewDiscoverExercisesHeaderBinding =
        LayoutInflater.from(parent.context).inflate(
            R.layout.view_discover_exercises_header, parent, false
        ).let { view ->
            val showHideTextView =
                ViewBindings.findChildViewById<TextView>(view, R.id.showHideTextView)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " +
                            view.resources.getResourceName(R.id.showHideTextView)
                    )
            /**
             * Each lookup searches only this inflated view's descendants, so a layout that lacks
             * an ID throws at construction rather than at bind time.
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
            ViewDiscoverExercisesHeaderBinding(view as ConstraintLayout, showHideTextView, textTextView, titleTextView)
        },
    val buttonStateChangeLifeData: LiveData<Boolean>,
    @JvmField val toggleStateFunction: () -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    // The listener is set once per holder, not on each bind, so recycling and rebinding never add
    // a second click listener.
    init {
        binding.showHideTextView.setOnClickListener(ClickDispatcher(this))
    }

    companion object {
        /**
         * Zero, which matches the view type an adapter reports when it does not override
         * getItemViewType.
         */
        const val VIEW_TYPE = 0
    }
}
