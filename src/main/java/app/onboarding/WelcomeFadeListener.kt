/*
 * Shows the welcome progress bar and sets the fragment view model's visibleState to false as soon
 * as the fade animation starts; the end and repeat callbacks do nothing.
 */
package app.onboarding

import android.view.View
import android.view.animation.Animation
import com.pridevex.android.databinding.FragmentWelcomeBinding
import com.pridevex.android.presentation.onboarding.WelcomeFragment
import kotlinx.coroutines.flow.update

class WelcomeFadeListener(
    private val binding: FragmentWelcomeBinding,
    private val fragment: WelcomeFragment
) :
    Animation.AnimationListener {

    override fun onAnimationStart(animation: Animation?) {
        binding.progressBar.visibility = View.VISIBLE
        val viewModel = fragment.viewModel
        // The lambda ignores the old value, so the state becomes false whatever it held before.
        viewModel.visibleState.update { false }
    }

    override fun onAnimationEnd(animation: Animation?) {
    }

    override fun onAnimationRepeat(animation: Animation?) {
    }

}
