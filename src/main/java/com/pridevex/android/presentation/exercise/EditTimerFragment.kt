/*
 * A screen for editing an exercise timer, with themed text views, a slider, and cancel and save
 * buttons. onCreate fills the EditTimerViewModel with the exercise from the navigation arguments,
 * the uid from the activity-scoped ContentViewModel and the exercise's third interval, then
 * launches a load coroutine. The view model's time, counts and color LiveData update the labels
 * and slider. Slider moves and clicks go back through listener objects that each receive this
 * fragment. themeColors picks light or dark color resources from navArgs.isDarkTheme.
 */
package com.pridevex.android.presentation.exercise

import android.content.res.ColorStateList
import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.navArgs
import kotlinx.coroutines.launch
import app.deeplink.ContentViewModel
import app.extensions.observeWith
import app.ui.theme.ThemeUtils
import com.pridevex.android.R
import com.pridevex.android.databinding.FragmentEditTimerBinding
import com.pridevex.android.presentation.common.view.ViewBindingFragment
import exercise.player.EditTimerClickListener
import exercise.player.EditTimerFragmentArgs
import exercise.player.EditTimerObserver
import exercise.player.EditTimerSliderListener
import exercise.player.EditTimerViewModel
import exercise.player.LoadTimerCoroutine
import reminder.util.formatElapsedClock

class EditTimerFragment : ViewBindingFragment<FragmentEditTimerBinding>(FragmentEditTimerBinding::inflate) {

    companion object {
        const val ZERO_INDEX = 0
    }

    val viewModel by viewModels<EditTimerViewModel>()
    /**
     * Activity-scoped, so this fragment reads the same ContentViewModel instance as other
     * fragments in the same activity.
     */
    val userViewModel by activityViewModels<ContentViewModel>()
    val navArgs: EditTimerFragmentArgs by navArgs()

    /****************************************************************************
     * SYSTEM OVERRIDES
     ***************************************************************************/

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.apply {
            exercise = navArgs.exercise
            // The !! throws a NullPointerException if userData holds no value when this fragment
            // is created.
            userId = userViewModel.userData.value!!.uid
            // Requires the exercise to have at least three intervals; otherwise indexing throws.
            interval = navArgs.exercise.intervals[2]
        }
        // Called only after exercise, userId and interval are assigned, so the launched load
        // starts with them already set.
        applyInitialInterval()
    }

    /****************************************************************************
     * INITIAL STATES
     ***************************************************************************/

    override fun initViews() = with(binding) {
        // Set Background
        ThemeUtils.applyBackgroundTint(editTimerLayout, "white-slate800", themeColors)
        ThemeUtils.applyBackgroundTint(saveTextView, "slate800-slate200", themeColors)
        // Set Colors
        ThemeUtils.applyTextColor(titleTextView, "slate800-slate200", themeColors)
        ThemeUtils.applyTextColor(timeTextView, "slate800-slate200", themeColors)
        ThemeUtils.applyTextColor(cancelTextView, "slate800-slate200", themeColors)
        ThemeUtils.applyTextColor(saveTextView, "slate200-slate800", themeColors)
        ThemeUtils.applyTextColor(intervalsTextView, "slate500-slate600", themeColors)
        // Set Slider Colors
        themeColors["slate800-slate200"]?.let { timeSlider.trackActiveTintList = timeSlider.context.getColorStateList(it) }
        themeColors["slate200-slate800"]?.let { timeSlider.trackInactiveTintList = timeSlider.context.getColorStateList(it) }

        timeSlider.addOnChangeListener(EditTimerSliderListener(this@EditTimerFragment))
        // The same listener class serves both buttons, built with 0 for cancel here and 1 for save
        // below.
        cancelTextView.setOnClickListener(EditTimerClickListener(this@EditTimerFragment, 0))
        saveTextView.setOnClickListener(EditTimerClickListener(this@EditTimerFragment, 1))
    }

    override fun initData() {
        // Observed with the fragment as owner rather than viewLifecycleOwner, so this observer
        // stays active until the fragment is destroyed, not just its view.
        viewModel.durationLiveData.observe(this, EditTimerObserver(this, 0))
    }

    override fun initListeners() {
        viewModel.timeLiveData.observeWith(viewLifecycleOwner) {
            binding.intervalsTextView.text = String.format(getString(R.string.intervals_count), it.second)
            binding.timeTextView.text = formatElapsedClock(it.first)
        }
        viewModel.countsLiveData.observeWith(viewLifecycleOwner){
            // The range is set before the value so the value falls inside the new bounds; for
            // example, counts (1, 5, 10) gives a range of 1 to 10 with the thumb at 5.
            binding.timeSlider.valueFrom = it.first.toFloat()
            binding.timeSlider.valueTo = it.third.toFloat()
            binding.timeSlider.value = it.second.toFloat()
        }
        viewModel.colorLiveData.observeWith(viewLifecycleOwner){
            // valueOf builds a single-color list, so the thumb has this color in every state.
            binding.timeSlider.thumbTintList = ColorStateList.valueOf(it)
        }
        userViewModel.subscriptionLiveData.observe(viewLifecycleOwner, EditTimerObserver(this@EditTimerFragment,1))
    }

    /**
     * Lazy, so navArgs is read on first use; in dark theme, "slate800-slate200" resolves to
     * slate200, and in light theme to slate800.
     */
    val themeColors by lazy {
        if (navArgs.isDarkTheme) {
            mapOf(
                "slate200-slate800" to R.color.slate800, "slate300-slate300" to R.color.slate300,
                "slate800-slate200" to R.color.slate200,
                "white-slate900" to R.color.slate900,
                "white-slate800" to R.color.slate800,
                "slate500-slate600" to R.color.slate600,
                "slate300-slate600" to R.color.slate600
            )
        } else {
            mapOf(
                "slate200-slate800" to R.color.slate200, "slate300-slate300" to R.color.slate300,
                "slate800-slate200" to R.color.slate800,
                "white-slate900" to R.color.white,
                "white-slate800" to R.color.white,
                "slate500-slate600" to R.color.slate500,
                "slate300-slate600" to R.color.slate300)
        }
    }

    /****************************************************************************
     * HELPERS
     ***************************************************************************/

    private fun applyInitialInterval() {
        // Runs in viewModelScope, which outlives a recreated fragment; since onCreate runs again
        // on recreation, each new instance launches another load.
        viewModel.viewModelScope.launch { LoadTimerCoroutine(viewModel, navArgs.exercise, 20.0F).load() }
    }
}
