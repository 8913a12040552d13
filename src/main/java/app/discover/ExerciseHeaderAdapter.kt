/*
 * Shows one practice section header whose content is replaced through DiffUtil, and keeps each
 * attached holder observing a shared Boolean LiveData. Observation follows window attachment.
 * Attaching registers a HeaderStepCallback under the parent's view-tree lifecycle owner. Detaching
 * removes every observer that owner has on the LiveData. The LiveData and toggle function are
 * handed to each holder unchanged.
 */
package app.discover

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.discover.HeaderStepCallback as StepCallback
import com.pridevex.android.presentation.discover.model.DiscoverPracticeHeader
import app.logging.LoggerProvider

@SuppressLint("NotifyDataSetChanged")
class ExerciseHeaderAdapter(
    private val buttonStateChangeLifeData: LiveData<Boolean>,
    private val toggleStateFunction: () -> Unit
) : RecyclerView.Adapter<ExerciseHeaderViewHolder>() {

    /**
     * Starts empty, so no row shows until setHeader is called; after that it holds exactly one
     * entry, which may be null.
     */
    var headers = listOf<DiscoverPracticeHeader?>()

    fun setHeader(header: DiscoverPracticeHeader?) {
        val headerList = listOf(header)
        // The diff is computed against the old list before it is replaced and then dispatched. For
        // example, old [] and new [h] give one insertion, while old [h] and an equal new [h] give
        // no change.
        val diffResult = DiffUtil.calculateDiff(PracticeHeaderDiffCallback(headers, headerList))
        headers = headerList
        diffResult.dispatchUpdatesTo(this)
    }

    override fun onBindViewHolder(holder: ExerciseHeaderViewHolder, position: Int) {
        val item = headers[position]
        holder.binding.titleTextView.setText(item?.title)
        holder.binding.textTextView.setText(item?.text)
        // A null header or a false showButton hides the toggle with GONE, so it takes no space.
        holder.binding.showHideTextView.visibility = if (item?.showButton == true) View.VISIBLE else View.GONE
    }

    override fun getItemCount(): Int = headers.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExerciseHeaderViewHolder {
        return ExerciseHeaderViewHolder(
            parent, buttonStateChangeLifeData = buttonStateChangeLifeData,
            toggleStateFunction = toggleStateFunction
        )
    }

    override fun onViewAttachedToWindow(holder: ExerciseHeaderViewHolder) {
        super.onViewAttachedToWindow(holder)
        // If the parent has no view-tree lifecycle owner, no observer is registered for this
        // holder.
        holder.parent.findViewTreeLifecycleOwner()?.let {
            holder.buttonStateChangeLifeData.observe(
                it, StepCallback(holder)
            )
        }
        LoggerProvider.logger.logDebug("DiscoverExerciseHeaderAdapter", "onViewAttachedToWindow")
    }

    override fun onViewDetachedFromWindow(holder: ExerciseHeaderViewHolder) {
        super.onViewDetachedFromWindow(holder)
        holder.parent.findViewTreeLifecycleOwner()?.let {
            // removeObservers drops every observer registered with this owner, including those
            // added for other holders that share the same LiveData and owner.
            holder.buttonStateChangeLifeData.removeObservers(it)
        }
        LoggerProvider.logger.logDebug("DiscoverExerciseHeaderAdapter", "onViewDetachedFromWindow")
    }
}
