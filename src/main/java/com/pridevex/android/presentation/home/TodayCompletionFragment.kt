/*
 * Shows the completion screen reached from Today. The view model's completion state sets up the
 * check animation, the breaths count and the next-rank progress. A later view model event drives
 * the reveal. That event plays the rest of the check animation and then the back animation, fades
 * in the labels at staggered delays, and counts the rank percentage up. When the back animation
 * ends, the listener set in initViews navigates up.
 */
package com.pridevex.android.presentation.home

import app.premium.AppContextHolder
import android.animation.Animator
import android.animation.ValueAnimator
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.appsflyer.AppsFlyerLib
import com.pridevex.android.R
import com.pridevex.android.presentation.common.view.ViewBindingFragment
import com.pridevex.android.databinding.FragmentTodayCompletionBinding
import app.home.TodayCompletionViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.logging.LoggerProvider
import navigation.findNavControllerOrNull
import app.state.SessionRegistry

class TodayCompletionFragment : ViewBindingFragment<FragmentTodayCompletionBinding>(FragmentTodayCompletionBinding::inflate) {

    private val viewModel by viewModels<TodayCompletionViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Loading in onCreate rather than onViewCreated runs it once per fragment instance, not
        // again when the view is recreated.
        viewModel.loadCompletion()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reports the view to the session registry, AppsFlyer and the debug logger each time the
        // view is created.
        SessionRegistry.getInstance().logEvent("Viewed Completion Screen from Today", null)
        AppContextHolder.context?.let {
            AppsFlyerLib.getInstance().logEvent(it, "Viewed Completion Screen from Today", emptyMap())
        }
        LoggerProvider.logger.logDebug("LOG_EVENT", "Viewed Completion Screen from Today")
    }

    override fun initViews() {
        binding.backLottieAnimationView.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) = Unit

            // This is the exit path: once the back animation finishes, the screen pops itself.
            override fun onAnimationEnd(animation: Animator) {
                findNavControllerOrNull()?.navigateUp()
            }

            override fun onAnimationCancel(animation: Animator) = Unit

            override fun onAnimationRepeat(animation: Animator) = Unit
        })
    }

    override fun initData() {
        viewModel.completionState.observe(this, {
            with(binding) {
                checkLottieAnimationView.setAnimation(R.raw.number_check)
                BackgroundUpdater(this@TodayCompletionFragment)
                    .updateAsMainColor(
                        checkLottieAnimationView,
                        R.color.secondaryColor
                    )
                checkLottieAnimationView.setExtendedColorFilter(
                    R.color.white,
                    PorterDuff.Mode.SRC_ATOP
                )

                // Shows only frames 0 to 24 here; the event handler in initListeners continues
                // from frame 24.
                checkLottieAnimationView.selectLottieFrame(0, 24)
                // With no breaths in total, the done label replaces the count.
                newBreathsCountTextView.text = if (it.totalBreaths > 0) it.todayBreaths.toString() else getString(R.string.done)
                nextRankProgressBar.progress = it.nextRankPercent
                // The text shows what is left to reach the next rank. For example, nextRankPercent
                // 25 gives (1 - 0.25) * 100 = "75%".
                nextRankCountTextView.text = "${((1 - it.nextRankPercent / 100f) * 100).toInt()}%"
            }
        })
    }

    override fun initListeners() {
        viewModel.events.observe(viewLifecycleOwner, {
            with(binding) {
                // Plays check frames 24 to 58 and passes a block that runs back frames 0 to 114,
                // the animation whose end navigates up.
                checkLottieAnimationView.selectLottieFrame(24, 58) {
                    backLottieAnimationView.selectLottieFrame(0, 114)
                }
                doneTextView.fadeInWithDelay(
                    doneTextView,
                    500
                )
                newBreathsContainer.fadeInWithDelay(
                    newBreathsCountTextView,
                    1000
                )

                nextRankContainer.fadeInWithDelay(
                    nextRankCountTextView,
                    1500
                )
                // Shares the 1500 ms delay and the text view with the line above, so both fade-ins
                // make the rank count visible.
                binding.plusImageView.fadeInWithDelay(
                    binding.nextRankCountTextView,
                    1500
                )
                // Runs on the fragment's lifecycle scope and waits 500 ms before counting from 0
                // up to the event value over 1600 ms.
                lifecycleScope.launch {
                    delay(500)
                    val initialValue = 0.0
                    val finalValue = it
                    val totalTimeTake = 1.6
                    val animator = ValueAnimator.ofFloat(initialValue.toFloat(), finalValue.toFloat())
                    animator.duration = (totalTimeTake * 1000).toLong()
                    animator.addUpdateListener { animation: ValueAnimator ->
                        val count = (animation.animatedValue as Float) / 100f
                        // Dividing by 100 and multiplying back keeps the value in percent. For
                        // example, an animated value of 25.0 gives text with 25 and progress (1 -
                        // 0.25) * 100 = 75.
                        val value = (count * 100).toInt()
                        nextRankCountTextView.text =
                            if (value > 0) getString(R.string.next_rank_percentage, value)
                            else getString(R.string.first_rank)

                        nextRankProgressBar.progress = ((1 - count) * 100).toInt()
                    }
                    animator.start()
                }
            }
        })
    }

    // Fades this view in after the given delay; the text view is shown when the animation starts
    fun View.fadeInWithDelay(textView: TextView, delay: Long) {
        val animator = animate().alpha(1f)
        animator.startDelay = delay
        // The visibility change waits for the start delay, not for this call.
        animator.withStartAction { textView.visibility = View.VISIBLE }
        animator.start()
    }
}
