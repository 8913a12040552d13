/*
 * Hosts the Discover screen, which is one RecyclerView built from a chain of section adapters,
 * plus a horizontal editorial pager and a collapsing app bar. Each view-model LiveData stream is
 * handed to a DiscoverObserver tagged with an integer. Item clicks go out through handler classes
 * that receive this fragment. The activity-level view model drives category selection and the
 * scroll-to-top when the Discover tab is chosen again. Search terms from the view model are sent
 * to three analytics sinks.
 */
package com.pridevex.android.presentation.discover

import android.annotation.SuppressLint
import androidx.core.view.ViewCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.ConcatAdapter
import androidx.viewpager2.widget.ViewPager2
import app.state.SessionRegistry
import app.deeplink.CollapsingHeaderStyler
import app.discover.DiscoverCategoriesAdapter
import app.discover.DiscoverFilterAdapter
import app.discover.DiscoverTestsAdapter
import app.discover.ExerciseHeaderAdapter
import app.discover.HabitsHeaderAdapter
import app.extensions.AppBarLayoutExtensions
import app.extensions.observeDisposable
import app.habits.HabitRowAdapter
import app.logging.LoggerProvider
import app.main.CategoryViewModel
import app.practice.ui.PracticeItemAdapter
import app.premium.AppContextHolder
import app.premium.ContentEvents
import com.appsflyer.AppsFlyerLib
import com.pridevex.android.R
import com.pridevex.android.databinding.FragmentDiscoverBinding
import com.pridevex.android.presentation.common.view.ViewBindingFragment
import discover.CategoryLayoutListener
import discover.DiscoverObserver
import discover.DiscoverViewModel
import org.json.JSONObject

class DiscoverFragment :
    ViewBindingFragment<FragmentDiscoverBinding>(FragmentDiscoverBinding::inflate) {

    val discoverViewModel by viewModels<DiscoverViewModel>()
    private val activityViewModel by activityViewModels<CategoryViewModel>()

    /**
     * Adapters are lazy, so each one is created on first use and the same instance is reused for
     * every view this fragment creates.
     */
    val headerAdapter by lazy {
        DiscoverFilterAdapter(discoverViewModel)
    }

    val spacerAdapter by lazy {
        DiscoverTestsAdapter()
    }

    val breathingAdapter by lazy {
        DiscoverCategoriesAdapter(discoverViewModel)
    }

    val exercisesSectionAdapter by lazy {
        ExerciseHeaderAdapter(discoverViewModel.exercisesExpandedLiveData, ExercisesDisplayToggler(discoverViewModel))
    }

    val classesSectionAdapter by lazy {
        ExerciseHeaderAdapter(discoverViewModel.classesExpandedLiveData, ClassesDisplayToggler(discoverViewModel))
    }

    val footerAdapter by lazy {
        HabitsHeaderAdapter(discoverViewModel)
    }

    val classItemAdapter by lazy {
        PracticeItemAdapter(onItemClick = ClassItemClickHandler(this))
    }

    val exerciseItemAdapter by lazy {
        PracticeItemAdapter(onItemClick = ExerciseItemClickHandler(this))
    }

    val breathingItemAdapter by lazy {
        PracticeItemAdapter(onItemClick = BreathingActionHandler(this))
    }

    val featuredAdapter by lazy {
        HabitRowAdapter(emptyList(), HabitRowClickHandler(this))
    }

    private val headerBinder: CollapsingHeaderStyler by lazy {
        CollapsingHeaderStyler(requireContext())
    }

    override fun initViews() = with(binding) {

        AppBarLayoutExtensions.setup(discoverAppBarLayout)

        // The order of the addAdapter calls is the top-to-bottom order of sections in the list;
        // moving a call moves that section on screen.
        discoverContentRecyclerView.adapter = ConcatAdapter().apply {
            addAdapter(headerAdapter)
            addAdapter(breathingAdapter)
            addAdapter(exercisesSectionAdapter)
            addAdapter(exerciseItemAdapter)
            addAdapter(classesSectionAdapter)
            addAdapter(classItemAdapter)
            addAdapter(footerAdapter)
            addAdapter(featuredAdapter)
            addAdapter(spacerAdapter)
            addAdapter(breathingItemAdapter)
        }

        discoverEditorialViewPager.run {
            setPageTransformer(ContentEvents)
            orientation = ViewPager2.ORIENTATION_HORIZONTAL
            // Starts on the page stored as the first value of the selected category, or on page 0
            // when no category is selected yet.
            currentItem = discoverViewModel.selectedCategoryLiveData.value?.first ?: DEFAULT_INDEX
            // The callback is registered after currentItem is set, so the initial page assignment
            // is not reported to selectEditorial.
            registerOnPageChangeCallback(pageChangeCallback)
        }

        headerBinder.applyTo(discoverAppBarLayout, discoverContentRecyclerView, discoverCollapsingToolbarLayout)
    }

    override fun initData() {
        // Null search values are skipped. Each term becomes a one-entry "keyword" map, which is
        // copied into a JSONObject for the session registry, passed as-is to AppsFlyer only when
        // an app context is available, and written to the logger as text.
        discoverViewModel.disposableSearchLiveData.observeDisposable(this) {
            it?.apply {
                val params = mapOf("keyword" to this)
                val properties = JSONObject()
                for ((key, value) in params) {
                    properties.put(key, value)
                }
                SessionRegistry.getInstance().logEvent("Searched Terms", properties)
                AppContextHolder.context?.let { context ->
                    AppsFlyerLib.getInstance().logEvent(context, "Searched Terms", params)
                }
                LoggerProvider.logger.logEvent("LOG_EVENT", "Searched Terms:$params")
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun initListeners() {
        // The integer given with each stream is what DiscoverObserver receives. The exercises
        // header uses 6 and the classes header uses 5, so the numbers do not follow registration
        // order and must stay paired with their streams.
        discoverViewModel.editorialsLiveData.observe(viewLifecycleOwner, DiscoverObserver(this, 0))
        discoverViewModel.exerciseItemsLiveData.observe(viewLifecycleOwner, DiscoverObserver(this, 1))
        discoverViewModel.classItemsLiveData.observe(viewLifecycleOwner, DiscoverObserver(this, 2))
        discoverViewModel.habitRowsLiveData.observe(viewLifecycleOwner, DiscoverObserver(this, 3))
        discoverViewModel.challengeItemsLiveData.observe(viewLifecycleOwner, DiscoverObserver(this, 4))
        discoverViewModel.exercisesHeaderLiveData.observe(viewLifecycleOwner, DiscoverObserver(this, 6))
        discoverViewModel.classesHeaderLiveData.observe(viewLifecycleOwner, DiscoverObserver(this, 5))
        discoverViewModel.selectedCategoryLiveData.observe(viewLifecycleOwner, DiscoverObserver(this, 7))

        activityViewModel.categoryLiveData.observeDisposable(viewLifecycleOwner) {
            it?.apply {

                val view = binding.root

                // A category is selected at once only when the root view has been laid out and no
                // new layout is pending; otherwise the selection is deferred to a
                // CategoryLayoutListener attached to the root view.
                if (ViewCompat.isLaidOut(view) && view.isLayoutRequested.not()) discoverViewModel.selectCategory(this)
                else view.addOnLayoutChangeListener(CategoryLayoutListener(this@DiscoverFragment, this))
            }
        }

        // The emitted value is compared with the Discover destination id. If it equals
        // R.id.DiscoverFragment, the list jumps to position 0 and the app bar is fully expanded.
        activityViewModel.discoverTabLiveData.observeDisposable(viewLifecycleOwner) { index ->
            index?.toInt()?.let { current ->
                if (current == R.id.DiscoverFragment) {
                    binding.discoverContentRecyclerView.scrollToPosition(DEFAULT_INDEX)
                    binding.discoverAppBarLayout.setExpanded(true)
                }
            }
        }
    }

    /**
     * This is initialized during construction, so it already exists when initViews registers it.
     */
    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {

        override fun onPageSelected(position: Int) {
            discoverViewModel.selectEditorial(position)
        }
    }

    companion object {
        /**
         * Used both as the fallback pager page and as the list's scroll-to-top position.
         */
        const val DEFAULT_INDEX = 0
    }
}
