/*
 * Shows the detail screen for one habit. onCreate reads the habit id from the navigation args,
 * copies the premium flag from the activity-scoped ContentViewModel into this screen's
 * HabitDetailViewModel, and starts loading in that view model's scope. Clicks are routed to
 * HabitClickListener and LiveData updates to HabitDetailObserver, each given an integer code that
 * selects the case. The exercise list is the only update bound inline here. onViewCreated reports
 * a screen-view event to up to three sinks.
 */
package com.pridevex.android.presentation.habits

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.appsflyer.AppsFlyerLib
import com.pridevex.android.databinding.FragmentHabitDetailBinding
import com.pridevex.android.presentation.common.view.ViewBindingFragment
import app.coroutines.launchInScope
import app.deeplink.ContentViewModel
import exerciselist.ExerciseListAdapter
import extensions.observeWith
import app.habit.detail.HabitClickListener
import app.habit.detail.HabitDetailFragmentArgs
import app.habit.detail.HabitDetailObserver
import app.habit.detail.HabitDetailViewModel
import app.habit.detail.LoadHabitCoroutine
import app.logging.LoggerProvider
import app.premium.AppContextHolder
import androidx.lifecycle.viewModelScope
import app.state.SessionRegistry

class HabitDetailFragment :
    ViewBindingFragment<FragmentHabitDetailBinding>(FragmentHabitDetailBinding::inflate) {

    /**
     * Scoped to this fragment, while reminderViewModel is shared across the activity, so premium
     * and subscription state outlive this screen.
     */
    val habitViewModel: HabitDetailViewModel by viewModels()
    val reminderViewModel: ContentViewModel by activityViewModels()
    val args: HabitDetailFragmentArgs by navArgs()

    override fun initViews() {
        with(binding) {
            // The integer passed with the fragment tells the controls apart: 0 for back, 1 for
            // every day button, 2 for follow.
            backImageView.setOnClickListener(
                HabitClickListener(
                    this@HabitDetailFragment,
                    0
                )
            )
            // Every child of daysRadioGroup gets the same code 1, so the code alone does not say
            // which day was clicked. With no children the loop does nothing.
            for (i in 0..<daysRadioGroup.childCount) {
                daysRadioGroup.getChildAt(i).setOnClickListener(HabitClickListener(this@HabitDetailFragment, 1))
            }
            followButton.setOnClickListener(HabitClickListener(this@HabitDetailFragment, 2))
        }
    }

    override fun initData() {
        // Unlike the other observers, this one uses the fragment itself as owner, so it stays
        // registered after the view is destroyed, until the fragment is.
        habitViewModel.completedLiveData.observe(this, HabitDetailObserver(this, 5))
    }

    override fun initListeners() {
        // viewLifecycleOwner removes these observers when the view is destroyed, so re-creating
        // the view does not stack duplicates.
        habitViewModel.stateLiveData.observe(viewLifecycleOwner, HabitDetailObserver(this, 0))
        habitViewModel.weekDaysLiveData.observe(viewLifecycleOwner, HabitDetailObserver(this, 1))
        habitViewModel.nextReminderLiveData.observe(viewLifecycleOwner, HabitDetailObserver(this, 2))
        reminderViewModel.subscriptionLiveData.observe(viewLifecycleOwner, HabitDetailObserver(this, 3))
        habitViewModel.exercisesLiveData.observeWith(viewLifecycleOwner) { list ->
            with(binding) {
                // A new adapter is built for every emitted list rather than updating the old one.
                exercisesRecyclerView.adapter = ExerciseListAdapter(list)
            }
        }
        habitViewModel.habitLiveData.observe(viewLifecycleOwner, HabitDetailObserver(this, 4))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val habitId = args.habitId
        // Assigned before the load is launched, so the value is already in place when
        // LoadHabitCoroutine starts.
        habitViewModel.initialized = reminderViewModel.isPremium()
        // Load the habit
        habitViewModel.viewModelScope.launchInScope(LoadHabitCoroutine(habitViewModel, habitId))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The same event name goes to the session registry, to AppsFlyer when a context is held,
        // and to the debug log. When AppContextHolder.context is null, only the AppsFlyer call is
        // skipped.
        SessionRegistry.instance.trackEvent("View habit screen", null)
        AppContextHolder.context?.let { context ->
            AppsFlyerLib.getInstance().logEvent(
                context,
                "View habit screen",
                emptyMap()
            )
        }
        LoggerProvider.logger.logDebug("LOG_EVENT", "View habit screen")
    }

    companion object {
        const val NONE = 0
    }
}
