/*
 * Drives a breath-hold timer screen whose MotionLayout moves between an info state, a running
 * state and a not-running state. The timer itself lives in BreathHoldViewModel: onCreate starts
 * its loop, and the time and runningState streams are fed to BreathHoldStateObserver. The start
 * button either leaves the info state, through syncTransitionState, or toggles the timer. A back
 * press takes the same path out of the info state. After every completed transition, the button is
 * relabelled for the state reached, and the info state falls through to the OK label. A bundled
 * HTML page in a WebView supplies the info text.
 */
package com.pridevex.android.presentation.challenge

import analytics.logEvent
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.fragment.app.viewModels
import app.challenge.listeners.BreathHoldStateObserver
import challenge.BreathHoldViewModel
import com.pridevex.android.R
import com.pridevex.android.databinding.FragmentBreathHoldBinding
import com.pridevex.android.presentation.challenge.model.RunningState
import com.pridevex.android.presentation.common.view.ViewBindingFragment
import util.findNavControllerOrNull

class BreathHoldFragment : ViewBindingFragment<FragmentBreathHoldBinding>(FragmentBreathHoldBinding::inflate),
    MotionLayout.TransitionListener {

    val viewModel: BreathHoldViewModel by viewModels()

    @SuppressLint("SetJavaScriptEnabled")
    override fun initViews() = with(binding) {
        // Tied to the view's lifecycle, so the callback is dropped when the view is destroyed.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, BackPressedCallback(this))
        infoWebview.apply {
            // A colour value of 0 is fully transparent, so the layout behind the page shows
            // through.
            setBackgroundColor(0)
            settings.apply {
                javaScriptEnabled = true
                domStorageEnabled = true
                builtInZoomControls = true
                useWideViewPort = true
                loadWithOverviewMode = true
            }
            // Loads a page packaged in the app's assets, not from the network.
            loadUrl("file:android_asset/breath_hold/info.html")
        }
        motionLayout.setTransitionListener(this@BreathHoldFragment)
        backImageView.setOnClickListener { findNavControllerOrNull()?.navigateUp() }
        resetTextView.setOnClickListener { viewModel.reset() }
        startTextView.setOnClickListener {
            // In the info state, this button acts as OK and returns to the state matching the
            // timer.
            if (motionLayout.currentState == R.id.breathHoldInfo) {
                syncTransitionState()
            } else viewModel.toggleRunning()
        }
        infoImageView.setOnClickListener { motionLayout.transitionToState(R.id.breathHoldInfo) }
    }

    override fun initListeners() {
        viewModel.run {
            // Both streams use the same observer type, told apart only by its second argument.
            time.observe(viewLifecycleOwner, BreathHoldStateObserver(this@BreathHoldFragment, 0))
            runningState.observe(viewLifecycleOwner, BreathHoldStateObserver(this@BreathHoldFragment, 1))
        }
    }

    /**
     * The listener interface requires these callbacks, and only completion is acted on.
     */
    override fun onTransitionStarted(motionLayout: MotionLayout?, startId: Int, endId: Int) {
    }

    override fun onTransitionChange(
        motionLayout: MotionLayout?, startId: Int, endId: Int, progress: Float
    ) {
    }

    override fun onTransitionCompleted(motionLayout: MotionLayout?, currentId: Int) {
        when (currentId) {
            R.id.breathHoldNotRunning ->
                binding.startTextView.setText(R.string.start)
            R.id.breathHoldRunning ->
                binding.startTextView.setText(R.string.stop)
            else -> binding.startTextView.setText(R.string.ok_upper)
        }
    }

    override fun onTransitionTrigger(
        motionLayout: MotionLayout?, triggerId: Int, positive: Boolean, progress: Float
    ) {
    }

    fun syncTransitionState() {
        // Any value other than RUNNING, including null, leads to the not-running state.
        if (viewModel.runningState.value == RunningState.RUNNING) {
            binding.motionLayout.transitionToState(R.id.breathHoldRunning)
        } else binding.motionLayout.transitionToState(R.id.breathHoldNotRunning)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Starting the loop in onCreate runs it once per fragment instance, not again each time
        // the view is recreated.
        viewModel.startLoop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val eventValues = mapOf("context" to "Me")
        logEvent("Viewed Breath Hold", eventValues)
    }

    // From the info state, back returns to the player instead of leaving the screen
    private inner class BackPressedCallback(
        private val breathHoldBinding: FragmentBreathHoldBinding
    ) : OnBackPressedCallback(true) {

        override fun handleOnBackPressed() {
            // Because the callback is always enabled, it consumes every back press, so nothing
            // happens when no nav controller is found.
            if (breathHoldBinding.motionLayout.currentState == R.id.breathHoldInfo) {
                syncTransitionState()
            } else findNavControllerOrNull()?.navigateUp()
        }
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }
}
