/*
 * Adapts a single search field into a RecyclerView row on the Discover screen. On bind, the field
 * is refilled from the view model's last query. A text watcher that pushes edits back to the view
 * model is attached only while the holder is on screen.
 */
package app.discover

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import discover.DiscoverViewModel
import app.logging.LoggerProvider

@SuppressLint("NotifyDataSetChanged")
class DiscoverFilterAdapter(
    private val viewModel: DiscoverViewModel
) : RecyclerView.Adapter<FilterViewHolder>() {

    override fun onBindViewHolder(holder: FilterViewHolder, position: Int) {
        // RecyclerView binds before it attaches, so this refill runs while no watcher is
        // registered and does not come back as a new query.
        holder.binding.root.setText(holder.viewModel.lastSearchQuery)
    }

    /**
     * Always exactly one row: the filter field.
     */
    override fun getItemCount(): Int = 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterViewHolder {
        return FilterViewHolder(parent, viewModel = viewModel)
    }

    override fun onViewAttachedToWindow(holder: FilterViewHolder) {
        super.onViewAttachedToWindow(holder)
        // The watcher is stored on the holder so that detach can remove this same instance;
        // without that, each re-attach would stack another watcher.
        holder.binding.root.addTextChangedListener(
            FilterTextWatcher(holder).also { holder.textWatcher = it }
        )
        LoggerProvider.logger.logDebug("DiscoverFilterAdapter", "onViewAttachedToWindow")
    }

    override fun onViewDetachedFromWindow(holder: FilterViewHolder) {
        super.onViewDetachedFromWindow(holder)
        // Clearing the reference after removal leaves the field with no watcher while the holder
        // is off screen.
        holder.textWatcher?.let { holder.binding.root.removeTextChangedListener(it) }
        holder.textWatcher = null
        LoggerProvider.logger.logDebug("DiscoverFilterAdapter", "onViewDetachedFromWindow")
    }
}
