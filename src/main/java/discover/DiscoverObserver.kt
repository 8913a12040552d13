/*
 * Applies one LiveData emission to the discover screen, with the section picked by the kind given
 * at construction. The sections are editorial categories, exercise or class items, footer and
 * featured habit rows, spacer and breathing items, the two section headers, or the selected
 * editorial page. Each branch casts t to the type its kind expects and writes straight into the
 * fragment's adapters and binding. List sections diff old against new with DiffUtil, swap the
 * adapter's data, then dispatch the changes.
 */
package discover

import androidx.lifecycle.Observer
import com.pridevex.android.presentation.common.model.PracticeItem
import androidx.recyclerview.widget.DiffUtil

import app.discover.DiscoverCategoriesAdapter
import app.discover.DiscoverDiffCallback
import app.discover.DiscoverEditorialAdapter
import app.discover.IntegerListDiffCallback
import app.discover.PracticeHeaderDiffCallback
import app.habits.HabitRowAdapter
import com.pridevex.android.presentation.common.model.HabitRow as HabitRowData
import app.habits.HabitRowDiffCallback
import app.logging.LoggerProvider
import app.practice.ui.PracticeItemAdapter

import com.pridevex.android.presentation.discover.DiscoverFragment
import com.pridevex.android.presentation.discover.model.DiscoverEditorial
import com.pridevex.android.presentation.discover.model.DiscoverPracticeHeader

/**
 * Dot selected when the view model holds no selected category yet.
 */
private const val DEFAULT_INDEX = 0

/**
 * Observer used by the discover screen; [kind] selects which section of [fragment] is updated.
 */
class DiscoverObserver<T>(
    val fragment: DiscoverFragment,
    val kind: Int
) : Observer<T> {
    /**
     * The kinds 0 to 6 each pick one section; any other number treats t as a page-selection pair.
     */
    override fun onChanged(t: T) {
        when (kind) {
            0 -> {
                // Kind 0 skips null emissions, leaving adapters, pager and dots unchanged.
                t?.let {
                    (t as List<DiscoverEditorial>).let { editorials ->
                        (fragment.breathingAdapter as DiscoverCategoriesAdapter).apply {
                            // Lists are compared with equals, so an equal list skips the full
                            // rebind.
                            if (categories != editorials) {
                                categories = editorials
                                notifyDataSetChanged()
                            }
                        }

                        // The first list creates the pager adapter; later lists are diffed into
                        // the existing one.
                        if (fragment.binding.discoverEditorialViewPager.adapter == null) {
                            fragment.binding.discoverEditorialViewPager.adapter = DiscoverEditorialAdapter(editorials)
                        } else {
                            (fragment.binding.discoverEditorialViewPager.adapter as DiscoverEditorialAdapter).apply {
                                // The diff is taken against the adapter's current list before it
                                // is replaced. The list is then replaced before dispatch so the
                                // adapter reads the new data when notified.
                                val diffResult = DiffUtil.calculateDiff(
                                    DiscoverDiffCallback(this.editorials, editorials)
                                )
                                this.editorials = editorials
                                diffResult.dispatchUpdatesTo(this)
                            }
                        }

                        // One dot per editorial: with 5 editorials and no selection yet, 5 dots
                        // show with dot 0 selected.
                        fragment.binding.dotIndicator.setDots(
                            editorials.size,
                            fragment.discoverViewModel.selectedCategoryLiveData.value?.first ?: DEFAULT_INDEX
                        )
                    }
                }
            }
            // Kinds 1 and 2 hand the whole list to the item adapter's updateItems.
            1 -> {
                (fragment.exerciseItemAdapter as PracticeItemAdapter).updateItems(t as List<PracticeItem>)
            }
            2 -> {
                (fragment.classItemAdapter as PracticeItemAdapter).updateItems(t as List<PracticeItem>)
            }

            3 -> {
                (t as List<*>?)?.takeUnless { it.isEmpty() }?.let {
                    fragment.footerAdapter.apply {
                        val newItems = listOf(0)
                        val diffResult = DiffUtil.calculateDiff(IntegerListDiffCallback(items, newItems))
                        items = newItems
                        diffResult.dispatchUpdatesTo(this)
                    }
                } ?: run {
                    fragment.footerAdapter.apply {
                        val diffResult = DiffUtil.calculateDiff(IntegerListDiffCallback(items, emptyList()))
                        items = emptyList()
                        diffResult.dispatchUpdatesTo(this)
                    }
                }
                (fragment.featuredAdapter as HabitRowAdapter).apply {
                    // Featured rows use the same diff-then-swap order, with a null list read as
                    // empty.
                    val diffResult = DiffUtil.calculateDiff(
                        HabitRowDiffCallback(items, (t as List<HabitRowData>?).orEmpty())
                    )
                    items = (t as List<HabitRowData>?).orEmpty()
                    diffResult.dispatchUpdatesTo(this)
                }
            }
            // Kind 4 treats the spacer adapter's tests list like kind 3's footer, and passes the
            // breathing items with null read as empty.
            4 -> {
                (t as List<*>?)?.takeUnless { it.isEmpty() }?.let {
                    fragment.spacerAdapter.apply {
                        val newTests = listOf(0)
                        val diffResult = DiffUtil.calculateDiff(IntegerListDiffCallback(tests, newTests))
                        tests = newTests
                        diffResult.dispatchUpdatesTo(this)
                    }
                } ?: run {
                    fragment.spacerAdapter.apply {
                        val diffResult = DiffUtil.calculateDiff(IntegerListDiffCallback(tests, emptyList()))
                        tests = emptyList()
                        diffResult.dispatchUpdatesTo(this)
                    }
                }
                (fragment.breathingItemAdapter as PracticeItemAdapter).updateItems((t as List<PracticeItem>?).orEmpty())
            }
            5 -> {
                // Kinds 5 and 6: a null header clears that section's headers through a diff, and a
                // non-null one goes to setHeader.
                val header = t as DiscoverPracticeHeader?
                if (header == null) {
                    fragment.classesSectionAdapter.apply {
                        val diffResult = DiffUtil.calculateDiff(PracticeHeaderDiffCallback(headers, emptyList()))
                        headers = emptyList()
                        diffResult.dispatchUpdatesTo(this)
                    }
                } else {
                    fragment.classesSectionAdapter.setHeader(header)
                }
            }
            6 -> {
                val header = t as DiscoverPracticeHeader?
                if (header == null) {
                    fragment.exercisesSectionAdapter.apply {
                        val diffResult = DiffUtil.calculateDiff(PracticeHeaderDiffCallback(headers, emptyList()))
                        headers = emptyList()
                        diffResult.dispatchUpdatesTo(this)
                    }
                } else {
                    fragment.exercisesSectionAdapter.setHeader(header)
                }
            }
            else -> {
                (t as Pair<*, *>?)?.let { pair ->
                    LoggerProvider.logger.log("${pair}:${fragment.binding.dotIndicator.currentPosition}:${fragment.binding.discoverEditorialViewPager.currentItem}")
                    // Any other kind takes a pair whose first is the page index; dots and pager
                    // move to it together.
                    fragment.binding.dotIndicator.setCurrent((pair.first as Number).toInt())
                    // The pager scrolls to that page with animation; the log line above records
                    // the pair and both positions before they move.
                    fragment.binding.discoverEditorialViewPager.setCurrentItem((pair.first as Number).toInt(), true)
                }
            }
        }
    }
}
