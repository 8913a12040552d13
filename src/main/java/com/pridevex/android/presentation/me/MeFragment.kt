/*
 * Builds the "me" screen on top of a view-binding fragment. initViews attaches a scroll listener
 * that follows the scroll view's window attach state, sets preset text auto-sizing, and routes
 * most buttons to one shared click listener told apart by an integer index. initListeners observes
 * view model streams to animate the toolbar, pass data to MeStateObserver, and scroll back to the
 * top. updateLeaderboard renders the ranking in Compose and writes the user's score and rank.
 */
package com.pridevex.android.presentation.me

import android.annotation.SuppressLint
import android.os.Build
import android.view.View
import android.util.TypedValue
import androidx.compose.material.MaterialTheme
import androidx.core.widget.AutoSizeableTextView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.pridevex.android.databinding.FragmentMeBinding
import app.click.ClickDispatcher
import app.click.ViewClickHandler
import app.deeplink.ContentViewModel
import app.deeplink.ExerciseShareHelper
import app.main.CategoryViewModel
import app.me.MeActionClickListener
import app.me.MeScrollListener
import app.me.MeStateObserver
import app.me.VisibilityViewModel
import app.me.ui.LeaderboardList
import com.pridevex.android.R
import com.pridevex.android.presentation.common.model.UiMeLeaderboard
import com.pridevex.android.presentation.common.view.ViewBindingFragment
import app.extensions.observeDisposable
import app.extensions.observeWith

class MeFragment : ViewBindingFragment<FragmentMeBinding>(
    FragmentMeBinding::inflate
) {

    /**
     * Scoped to this fragment, while the next two view models are scoped to the activity and
     * shared with its other fragments.
     */
    val viewModel by viewModels<VisibilityViewModel>()
    val leaderboardViewModel by activityViewModels<ContentViewModel>()
    private val statsViewModel by activityViewModels<CategoryViewModel>()

    /**
     * requireContext throws when the fragment is detached, so the first access must happen while
     * attached; the helper is then reused.
     */
    val lazyHelper by lazy { ExerciseShareHelper(requireContext()) }

    override fun initViews() {
        binding.apply {
            val scrollListener = MeScrollListener(this@MeFragment, this)
            // The attach callback fires only on later attaches, so a view that is already attached
            // gets the listener here; detach removes it so no stale tree observer keeps it.
            if (me.isAttachedToWindow) {
                me.viewTreeObserver.addOnScrollChangedListener(scrollListener)
            }
            me.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    v.viewTreeObserver.addOnScrollChangedListener(scrollListener)
                }

                override fun onViewDetachedFromWindow(v: View) {
                    v.viewTreeObserver.removeOnScrollChangedListener(scrollListener)
                }
            })

            aboutMe.isEnabled = false
            // Starts with the me control selected and the logs control not.
            meControl.isSelected = true
            logsControl.isSelected = false

            var autoSizeListeners = listOf(
                weeklyCount,
                freeText,
                statsLabel
            )
            autoSizeListeners.forEach {
                // Uniform auto-sizing picks the largest preset that fits, so text drops from 24sp
                // to 20sp only when 24sp overflows.
                val presets = intArrayOf(24, 20)
                // On API 27 and up the TextView method is called directly; below that, only views
                // implementing AutoSizeableTextView get auto-sizing, and the rest keep their fixed
                // size.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
                    it.setAutoSizeTextTypeUniformWithPresetSizes(presets, TypedValue.COMPLEX_UNIT_SP)
                } else {
                    if (it is AutoSizeableTextView) {
                        (it as AutoSizeableTextView).setAutoSizeTextTypeUniformWithPresetSizes(
                            presets,
                            TypedValue.COMPLEX_UNIT_SP
                        )
                    }
                }
            }

            // The index selects which action the shared click listener runs
            editButton.setOnClickListener(
                MeActionClickListener(
                    this@MeFragment,
                    0
                )
            )
            bookLesson.setOnClickListener(
                MeActionClickListener(
                    this@MeFragment,
                    1
                )
            )
            allAchievements.setOnClickListener(
                MeActionClickListener(
                    this@MeFragment,
                    2
                )
            )
            backButton.setOnClickListener(
                MeActionClickListener(
                    this@MeFragment,
                    3
                )
            )
            inviteButton.setOnClickListener(
                MeActionClickListener(
                    this@MeFragment,
                    4
                )
            )

            // These two controls get separate handlers that also receive the binding, unlike the
            // indexed action buttons.
            meControl.setOnClickListener(ClickDispatcher(this@MeFragment, this))
            logsControl.setOnClickListener(ViewClickHandler(this@MeFragment, this))
            // Index 5 continues the sequence above, so a new action needs a new index that the
            // listener also handles.
            shareExercise.setOnClickListener(
                MeActionClickListener(
                    this@MeFragment,
                    5
                )
            )
        }
    }

    override fun initListeners() {
        viewModel
            .getVisibility()
            .observeWith(viewLifecycleOwner) {
                // true animates the toolbar to its shown state and false to its hidden state.
                if (it) {
                    binding.mainToolbar.transitionToState(R.id.showToolbar)
                } else {
                    binding.mainToolbar.transitionToState(R.id.hideToolbar)
                }
            }

        // The index tells the shared observer which stream it handles: 0 for subscription data, 1
        // for me data.
        leaderboardViewModel.subscriptionLiveData.observe(viewLifecycleOwner, MeStateObserver(this, 0))
        leaderboardViewModel.meData.observe(viewLifecycleOwner, MeStateObserver(this, 1))
        statsViewModel.discoverTabLiveData.observeDisposable(viewLifecycleOwner) {
            // Scrolls to the top only when the emitted id matches this screen's destination.
            if (it == R.id.MeFragment) {
                binding.me.smoothScrollTo(0, 0)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    fun updateLeaderboard(leaderboard: List<UiMeLeaderboard>, myScore: Int, myRank: Int) {
        // setContent replaces the earlier composition, so only the latest list is shown.
        binding.leaderboard.setContent {
            MaterialTheme {
                LeaderboardList(leaderboard)
            }
        }

        binding.pointscount.text = myScore.toString()
        // A rank of 3 shows as "#3". The lint check is suppressed because this concatenated text
        // doesn't come from a string resource.
        binding.leaderboardposition.text = "#$myRank"
    }
}
