/*
 * Binds one practice card row: it sets the card's height at creation, sends option taps to a
 * handler and closes the swipe when that handler returns true, runs an endless scale pulse on a
 * view, and moves a Lottie favorite icon between its two halves. The swipe callbacks are vars that
 * PracticeSwipeListener reads, and it also restores the defaultRippleColor captured here.
 * updateFavoriteAnimation can end in handleOptionClick once its animation finishes, so the option
 * handler may run from an animation frame instead of a tap.
 */
package app.practice.ui

import android.animation.Animator
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.recyclerview.widget.RecyclerView

import com.pridevex.android.R
import com.pridevex.android.presentation.common.model.PracticeItemContent
import com.pridevex.android.presentation.common.model.PracticeItemOption
import com.pridevex.android.presentation.common.view.PracticeSwipeLayout

import com.pridevex.android.databinding.ViewPracticeItemContentBinding
import app.extensions.dpToPx

class PracticeCardViewHolder(
    val binding: ViewPracticeItemContentBinding,
    val onItemClick: (PracticeItemContent) -> Unit,
    private val onOptionClick: (PracticeItemContent, PracticeItemOption) -> Boolean,
    var onSwipeOpenedCallback: (position: Int) -> Unit,
    var onSwipeClosedCallback: (position: Int) -> Unit,
    fullWidth: Boolean
) : BasePracticeViewHolder(binding.root) {

    /**
     * This is a Lazy object, not a delegated property, so callers read cornerRadius.value; the 6
     * dp conversion runs once, on the first read.
     */
    val cornerRadius = lazy { itemView.context.dpToPx(6f) }
    /**
     * It is captured before any swipe blanks the ripple, so PracticeSwipeListener.onClose can put
     * it back.
     */
    val defaultRippleColor = binding.card.rippleColor

    init {
        val swipeLayout = rootView.findViewById<PracticeSwipeLayout>(R.id.swipeLayout)
        // Only the height depends on fullWidth; both branches read the same bottom-margin
        // dimension.
        val (height, bottomMargin) = if (fullWidth) {
            ViewGroup.LayoutParams.MATCH_PARENT to itemView.context.resources.getDimensionPixelSize(
                R.dimen.horizontalPracticeCardBottomMargin
            )
        } else {
            ViewGroup.LayoutParams.WRAP_CONTENT to itemView.context.resources.getDimensionPixelSize(
                R.dimen.horizontalPracticeCardBottomMargin
            )
        }
        // The casts need the root to carry RecyclerView layout params and the swipe layout to sit
        // in a FrameLayout; otherwise they throw.
        rootView.layoutParams = (rootView.layoutParams as RecyclerView.LayoutParams)
            .apply { this.height = height }
        swipeLayout.layoutParams = (swipeLayout.layoutParams as FrameLayout.LayoutParams)
            .apply { this.bottomMargin = bottomMargin }
    }

    fun handleOptionClick(content: PracticeItemContent, option: PracticeItemOption) {
        // The swipe closes only when the handler returns true; false leaves the card open as it
        // is.
        if (onOptionClick(content, option)) {
            binding.swipeLayout.animateToStart()
        }
    }

    fun pulseAnimation(repeat: Boolean) {
        // Each run scales one way, and its end starts the opposite way. With repeat=true the view
        // scales from 1 to 1.25, then pulseAnimation(false) snaps it to 1.25 and shrinks it to 1.
        // One full pulse therefore takes 2 × (200 ms delay + 1800 ms) = 4 s.
        val (from, to) = if (repeat) 1f to 1.25f else 1.25f to 1f
        binding.pulseView.scaleX = from
        binding.pulseView.scaleY = from
        binding.pulseView.animate().scaleX(to).scaleY(to)
            .setDuration(1800)
            .setStartDelay(200)
            .setListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                    pulseAnimation(!repeat)
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }

            })
    }

    fun updateFavoriteAnimation(
        content: PracticeItemContent,
        option: PracticeItemOption.Favorite,
        animate: Boolean
    ) {
        // This clears the listeners from an earlier bind, so a recycled view does not report the
        // old item's click.
        binding.optionFavoriteImageView.removeAllAnimatorListeners()
        binding.optionFavoriteImageView.removeAllUpdateListeners()
        // A favorite starts at the start of the 0.5–1 half, and any other option at the start of
        // the 0–0.5 half; the min/max range keeps playAnimation inside that half.
        if (option.isFavorite) {
            binding.optionFavoriteImageView.setMinAndMaxProgress(0.5F, 1F)
            binding.optionFavoriteImageView.progress = 0.5F
        } else {
            binding.optionFavoriteImageView.setMinAndMaxProgress(0F, 0.5F)
            binding.optionFavoriteImageView.progress = 0F
        }

        // The listener and playback are set only when animate is false; when it is true, the icon
        // just rests on the chosen frame.
        if (!animate) {
            if (option.isFavorite) {
                binding.optionFavoriteImageView.addAnimatorUpdateListener {
                    // The share of the 0.5–1 range played; the absolute value stops short of 1,
                    // as Lottie cuts the range to whole frames.
                    val progress = it.animatedFraction
                    // This fires once: when the half has fully played, it reports the option with
                    // isFavorite still true, then removes itself so later frames don't repeat the
                    // call.
                    if (progress >= 1F) {
                        handleOptionClick(content, option.copy(isFavorite = true))
                        binding.optionFavoriteImageView.removeAllUpdateListeners()
                    }
                }
            } else {
                binding.optionFavoriteImageView.addAnimatorUpdateListener {
                    // The share of the 0–0.5 range played; the absolute value stops short of 0.5,
                    // as Lottie cuts the range to whole frames.
                    val progress = it.animatedFraction
                    if (progress >= 1F) {
                        handleOptionClick(content, option.copy(isFavorite = false))
                        binding.optionFavoriteImageView.removeAllUpdateListeners()
                    }
                }
            }
            binding.optionFavoriteImageView.playAnimation()
        }
    }

    companion object {
        const val DEFAULT_VIEW_TYPE = 0
    }
}
