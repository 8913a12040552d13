package app.breath

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pridevex.android.R
import com.pridevex.android.databinding.ViewPlayerAnimationBinding
import com.pridevex.android.presentation.common.model.UiExerciseAnimation
import exercise.player.ExercisePlayerViewModel

// Shows the exercise's Lottie animations and keeps track of their playback progress.
class AnimationAdapter(
    var animations: List<UiExerciseAnimation>,
    val viewModel: ExercisePlayerViewModel,
    val onCycleFinished: () -> Unit
) : RecyclerView.Adapter<AnimationViewHolder>() {

    // Last known animation progress, applied when a view holder is bound.
    var progress: Float = viewModel.playbackProgress


    override fun onBindViewHolder(holder: AnimationViewHolder, position: Int) {
        val animation = animations[position]
        val binding = holder.binding

        if (animation.isBlocked) {
            // Show the premium message
            binding.premiumImageView.visibility = View.VISIBLE
            binding.premiumTextView.visibility = View.VISIBLE
        } else {
            // Hide the premium message
            binding.premiumImageView.visibility = View.GONE
            binding.premiumTextView.visibility = View.GONE
        }

        // Restores the adapter's last known progress, so a rebound view continues from there
        // instead of the start of the loaded file.
        binding.animationLottieView.progress = holder.progressProvider.invoke()

        if (animation.isRunning) {
            // Skipped while already animating, so rebinding a running animation does not restart
            // its resume.
            if (!binding.animationLottieView.isAnimating) {
                binding.animationLottieView.resumeAnimation()
            }
        } else {
            binding.animationLottieView.pauseAnimation()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AnimationViewHolder {
        // viewType equals the position (see getItemViewType), so each holder loads the animation
        // at its own index and is only reused for that index.
        val animation = animations[viewType]

        // Inflate view
        val viewHolderView = LayoutInflater.from(parent.context).inflate(R.layout.view_player_animation, parent, false)
        val viewHolderBinding = ViewPlayerAnimationBinding.bind(viewHolderView)

        return AnimationViewHolder(
            viewHolderBinding,
            animation,
            { progress ->
                viewModel.playbackProgress = progress
                // Keeps the view model and the cached progress in step; new holders read this
                // value through progressProvider.
                this@AnimationAdapter.progress = progress
            },
            {
                // Count the breath here if the exercise has at most one breath
                onCycleFinished()
                // With zero or one breath parameters each finished cycle adds one completed
                // breath; with more, this callback only calls onCycleFinished.
                if (viewModel.exercise.breathParameters.size <= 1) {
                    viewModel.exercise.completedBreaths ++
                }
            },
            { progress }
        )
    }

    override fun getItemCount(): Int = animations.size

    // The view type is the index of the animation, which onCreateViewHolder uses
    // to pick the animation for a new view holder.
    override fun getItemViewType(position: Int): Int = position
}
