/*
 * Edits one exercise's reminder time and days. onCreate copies the user id from the activity-wide
 * ContentViewModel into MakeHabitViewModel and starts LoadHabitCoroutine with the navigation
 * arguments to fill it. initViews tints the views from a light or dark colour map and wires the
 * picker, buttons and day views to listener objects that are handed the fragment itself.
 * initListeners mirrors the view model's LiveData (title, day tint, whether a reminder exists, and
 * the reminder's time and days) back into the views, and initData sends saved results to
 * StepCallback.
 */
package com.pridevex.android.presentation.exercise

import android.os.Bundle
import android.view.View
import androidx.core.view.children
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.pridevex.android.R
import com.pridevex.android.databinding.FragmentMakeHabitBinding
import com.pridevex.android.domain.model.legacy.user.UserData
import com.pridevex.android.presentation.common.view.ViewBindingFragment
import exercise.player.EditTimerReminderArgs
import exercise.player.MakeHabitClickListener
import exercise.player.MakeHabitViewModel
import app.extensions.observeWith
import exercise.player.LoadHabitCoroutine
import app.observer.StepCallback
import app.reminder.TimeChangedListener
import app.deeplink.ContentViewModel
import app.ui.theme.ThemeUtils.applyBackgroundTint
import app.ui.theme.ThemeUtils.applyTextColor
import app.ui.theme.ThemeUtils.applyThemeRecursively

/**
 * Fragment class that allows users to configure
 * their own reminder times / days.
 */
class MakeHabitFragment : ViewBindingFragment<FragmentMakeHabitBinding>(
    FragmentMakeHabitBinding::inflate
) {
    /**
     * Scoped to this fragment; its userId must be set before LoadHabitCoroutine runs, which
     * onCreate does.
     */
    val viewModel: MakeHabitViewModel by viewModels()

    /**
     * Activity-scoped, so it carries the user data that other screens of the same activity have
     * loaded.
     */
    private val contentViewModel: ContentViewModel by activityViewModels()

    private val args: EditTimerReminderArgs by navArgs()

    // Color resources keyed by their light-dark pair, picked by the dark mode argument
    private val themeColors: Map<String, Int> by lazy {
        // Built lazily on first use, in initViews; for example, "white-slate900" gives
        // R.color.white when isDarkTheme is false and R.color.slate900 when it is true.
        if (!args.isDarkTheme) {
            mapOf(
                "slate200-slate800" to R.color.slate200,
                "slate300-slate300" to R.color.slate300,
                "slate800-slate200" to R.color.slate800,
                "white-slate900" to R.color.white,
                "white-slate800" to R.color.white,
                "slate500-slate600" to R.color.slate500,
                "slate300-slate600" to R.color.slate300
            )
        } else {
            mapOf(
                "slate200-slate800" to R.color.slate800,
                "slate300-slate300" to R.color.slate300,
                "slate800-slate200" to R.color.slate200,
                "white-slate900" to R.color.slate900,
                "white-slate800" to R.color.slate800,
                "slate500-slate600" to R.color.slate600,
                "slate300-slate600" to R.color.slate600
            )
        }
    }

    override fun initViews() {
        // Theme
        binding.makeHabitLayout.applyBackgroundTint("white-slate900", themeColors)

        binding.trashImageView
            .applyBackgroundTint("slate200-slate800", themeColors)

        binding.saveTextView
            .applyBackgroundTint("slate800-slate200", themeColors)

        binding.titleTextView
            .applyTextColor("slate800-slate200", themeColors)

        binding.saveTextView
            .applyTextColor("white-slate800", themeColors)

        binding.nameTextView
            .applyTextColor("slate800-slate200", themeColors)

        binding.cancelTextView
            .applyTextColor("slate800-slate200", themeColors)

        binding.timePicker
            .applyThemeRecursively("slate800-slate200", themeColors)

        // Actions
        binding.timePicker.setOnTimeChangedListener(TimeChangedListener(this))

        // Each MakeHabitClickListener gets the fragment and an integer code: 0 for cancel, 1 for
        // trash and 2 for save.
        binding.cancelTextView.setOnClickListener(
            MakeHabitClickListener(
                this,
                0
            )
        )

        binding.trashImageView.setOnClickListener(
            MakeHabitClickListener(
                this,
                1
            )
        )

        binding.saveTextView.setOnClickListener(
            MakeHabitClickListener(
                this,
                2
            )
        )

        // Every day view shares code 3, so the clicked view itself is what tells the days apart.
        binding.daysConstraintLayout.children.forEach {
            it.setOnClickListener(
                MakeHabitClickListener(
                    this,
                    3
                )
            )
        }
    }

    override fun initData() {
        // Bound to the fragment rather than viewLifecycleOwner, so this observer stays for the
        // fragment's whole life, not just its view's.
        viewModel.savedLiveData.observe(this, StepCallback(this))
    }

    override fun initListeners() {
        viewModel.titleLiveData.observeWith(viewLifecycleOwner) {
            binding.nameTextView.text = it
        }

        // One tint list goes to every day view; each view's isSelected state, set below, picks the
        // colour shown.
        viewModel.tintLiveData.observeWith(viewLifecycleOwner) {
            binding.daysConstraintLayout.children.forEach { view ->
                view.backgroundTintList = it
            }
        }

        // GONE also drops the trash icon from the layout, so it takes no space when there is
        // nothing to delete.
        viewModel.hasReminderLiveData.observeWith(viewLifecycleOwner) { hasReminder ->
            if (hasReminder) {
                binding.trashImageView.visibility = View.VISIBLE
            } else {
                binding.trashImageView.visibility = View.GONE
            }
        }

        viewModel.reminderLiveData.observeWith(viewLifecycleOwner) { reminder ->
            // Setting the hour reports the picker's old minute to the time listener, which
            // stores it on the reminder, so the minute is read first.
            val minute = reminder.minute
            binding.timePicker.hour = reminder.hour
            binding.timePicker.minute = minute

            // Each day key is matched to the view whose tag is its lowercase name, for example
            // MONDAY to "monday"; the tag is then replaced by the key itself.
            reminder.days.forEach { entry ->
                binding.daysConstraintLayout.children.find { view ->
                    view.tag == entry.key.name.lowercase()
                }?.apply {
                    isSelected = entry.value
                    tag = entry.key
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The activity's user data must already be loaded and be a UserData here, or the !! or the
        // cast throws.
        viewModel.userId = (contentViewModel.userData.value!! as UserData).uid
        // Started in onCreate, so loading runs once per fragment instance rather than each time
        // the view is rebuilt.
        LoadHabitCoroutine(
            viewModel = viewModel,
            exercise = args.exercise,
            context = requireContext(),
            reminder = args.reminder
        ).load()
    }
}
