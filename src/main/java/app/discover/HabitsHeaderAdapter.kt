/*
 * Shows the Habits section header as one fixed row and ties each attached holder to the view
 * model's habitsExpandedLiveData. Attaching registers a HeaderStepCallback under the parent's
 * view-tree lifecycle owner, and detaching removes all observers that owner has on that LiveData.
 * Binding sets nothing for each position.
 */
package app.discover

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.discover.HeaderStepCallback as StepCallback
import discover.DiscoverViewModel
import app.logging.LoggerProvider

@SuppressLint("NotifyDataSetChanged")
class HabitsHeaderAdapter(private val viewModel: DiscoverViewModel) : RecyclerView.Adapter<HabitsHeaderViewHolder>() {

    /**
     * The single placeholder entry only fixes the row count at one; its value is not read here.
     */
    var items = listOf(1)

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: HabitsHeaderViewHolder, position: Int) {
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HabitsHeaderViewHolder {
        return HabitsHeaderViewHolder(parent, viewModel = viewModel)
    }

    override fun onViewAttachedToWindow(holder: HabitsHeaderViewHolder) {
        super.onViewAttachedToWindow(holder)
        // With no lifecycle owner on the parent, no observer is registered for this holder.
        holder.parent.findViewTreeLifecycleOwner()?.let {
            holder.viewModel.habitsExpandedLiveData.observe(
                it, StepCallback(holder)
            )
        }
        LoggerProvider.logger.logDebug("DiscoverHabitsHeaderAdapter", "onViewAttachedToWindow")
    }

    override fun onViewDetachedFromWindow(holder: HabitsHeaderViewHolder) {
        super.onViewDetachedFromWindow(holder)
        holder.parent.findViewTreeLifecycleOwner()?.let {
            holder.viewModel.habitsExpandedLiveData.removeObservers(it)

        }
        LoggerProvider.logger.logDebug("DiscoverHabitsHeaderAdapter", "onViewDetachedFromWindow")
    }
}
