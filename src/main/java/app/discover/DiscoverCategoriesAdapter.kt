/*
 * Shows at most one row, which holds every category as a tab. On the first bind the tabs are built
 * and the stored selection is applied, either at once or after the next layout. Only then is the
 * selection listener added. While the row is attached to the window, its observer follows the view
 * model's selected category.
 */
package app.discover

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.logging.LoggerProvider
import com.pridevex.android.R
import com.pridevex.android.presentation.discover.model.DiscoverEditorial
import discover.DiscoverViewModel

@SuppressLint("NotifyDataSetChanged")
class DiscoverCategoriesAdapter(
    private val viewModel: DiscoverViewModel
) : RecyclerView.Adapter<CategoriesViewHolder>() {
    /**
     * This is a plain property, so assigning a new list does not refresh the adapter by itself.
     */
    var categories: List<DiscoverEditorial> = emptyList()

    /**
     * There is one row for any non-empty list and none for an empty one, so no tab strip exists
     * until categories arrive.
     */
    override fun getItemCount() = if (categories.isNotEmpty()) 1 else 0

    override fun onBindViewHolder(holder: CategoriesViewHolder, position: Int) {
        // Reads the property once, so the loop below works on a single list.
        val categories = categories
        val tabLayout = holder.binding.tabLayout
        tabLayout.run {
            // Tabs are built only while the strip is empty, so rebinding the same holder does not
            // add them twice; tabs from an earlier bind stay as they are.
            if (tabCount == 0) {
                // Each tab's id is its index. The second argument of addTab selects only the first
                // tab, because tabCount is 0 only for that one.
                categories.forEachIndexed { index, discoverEditorial ->
                    addTab(
                        newTab().apply {
                            text = discoverEditorial.tabTitle
                            id = index
                        },
                        tabCount == 0
                    )
                }

                // Selects the stored category once the row has been laid out
                holder.binding.root.run {
                    // A missing stored value means tab 0. An index past the last tab makes
                    // getTabAt return null, and then nothing is selected.
                    if (isLaidOut && !isLayoutRequested) {
                        val selectedCategory =
                            holder.viewModel.selectedCategoryLiveData.value?.first ?: 0

                        getTabAt(selectedCategory)?.select()
                    } else {
                        // A row that is not laid out yet defers the selection to its next layout
                        // change.
                        addOnLayoutChangeListener(TabLayoutLayoutListener(tabLayout, holder))
                    }
                }

                // Registered after the tabs are added and after any immediate selection, so
                // neither is forwarded to selectEditorial.
                addOnTabSelectedListener(
                    CategoryTabListener(holder)
                )

                setupContentPadding(R.dimen.discover_tab_content_padding)
            }
        }
    }

    /**
     * viewType is ignored, and every holder shares the adapter's view model.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoriesViewHolder {
        return CategoriesViewHolder(parent, viewModel = viewModel)
    }

    override fun onViewAttachedToWindow(holder: CategoriesViewHolder) {
        super.onViewAttachedToWindow(holder)
        // If no lifecycle owner is found in the parent's view tree, the row is not observed.
        holder.parent.findViewTreeLifecycleOwner()?.let {
            holder.viewModel.selectedCategoryLiveData.observe(
                it,
                holder.selectedTab
            )
        }
        LoggerProvider.logger.logDebug("DiscoverCategoriesAdapter", "onViewAttachedToWindow")
    }

    override fun onViewDetachedFromWindow(holder: CategoriesViewHolder) {
        super.onViewDetachedFromWindow(holder)
        // Removal is skipped in the same way when no owner is found.
        holder.parent.findViewTreeLifecycleOwner()?.let {
            holder.viewModel.selectedCategoryLiveData.removeObserver(holder.selectedTab)
        }
        LoggerProvider.logger.logDebug("DiscoverCategoriesAdapter", "onViewDetachedFromWindow")
    }
}
