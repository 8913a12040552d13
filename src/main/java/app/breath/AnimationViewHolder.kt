/*
 * Parses an animation's cached Lottie JSON from the app's files directory into a composition and
 * hands it to AnimationCompositionListener, together with the binding and this holder. The three
 * callbacks are only stored here as public fields. The adapter reads progressProvider when it
 * binds the holder.
 */
package app.breath

import androidx.recyclerview.widget.RecyclerView
import app.extensions.FontConfig
import app.logging.ErrorReporter
import app.logging.ErrorReporting
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.TextDelegate
import com.pridevex.android.databinding.ViewPlayerAnimationBinding
import com.pridevex.android.presentation.common.model.UiExerciseAnimation
import java.io.File
import java.io.FileInputStream

/**
 * View holder that loads the cached Lottie file of an animation into its animation view.
 */
class AnimationViewHolder(
    val binding: ViewPlayerAnimationBinding,
    anim: UiExerciseAnimation,
    val onProgressChanged: (Float) -> Unit,
    val onCycleFinished: () -> Unit,
    val progressProvider: () -> Float
) : RecyclerView.ViewHolder(binding.root) {

    init {
        val lottieView: LottieAnimationView = binding.animationLottieView
        lottieView.setTextDelegate(TextDelegate(lottieView))
        lottieView.setFontAssetDelegate(FontConfig.fontDelegate)
        try {
            // If the cached file is missing or unreadable, FileInputStream throws while the holder
            // is being built, and the error is logged instead of crashing. The parse result
            // arrives later through the listener.
            LottieCompositionFactory.fromJsonInputStream(
                FileInputStream(
                    File(
                        binding.animationLottieView.context.filesDir.absolutePath,
                        anim.cachedFile
                    )
                ),
                null
            ).addListener(AnimationCompositionListener(binding, this))
        } catch (e: Exception) {
            (ErrorReporting.reporter as ErrorReporter).logError(e)
        }
    }
}
