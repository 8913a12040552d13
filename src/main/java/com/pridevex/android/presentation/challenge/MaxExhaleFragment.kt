/*
 * Runs the max-exhale challenge screen on a MotionLayout root whose states for not running,
 * running and info set the start button's label. Click listeners and LiveData observers receive
 * the fragment plus an integer selector, and the observers watch the view model's progress and
 * running state. A collector built on the same view model is launched in onCreate. Leaving the
 * info state, by back press or syncTransitionState, returns to whichever of running or not-running
 * the view model reports. Showing the view logs one event to up to three sinks.
 */
package com.pridevex.android.presentation.challenge

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.click.ClickDispatcher
import com.appsflyer.AppsFlyerLib
import com.pridevex.android.R
import com.pridevex.android.databinding.FragmentMaxExhaleBinding
import com.pridevex.android.presentation.challenge.model.RunningState
import com.pridevex.android.presentation.common.view.ViewBindingFragment
import app.premium.AppContextHolder
import logging.DefaultLogger
import app.logging.LoggerProvider
import maxexhale.ExhaleStateCollector
import app.challenge.listeners.ExhaleViewModel
import app.challenge.listeners.MaxExhaleClickListener
import app.challenge.listeners.MaxExhaleStateObserver
import org.json.JSONObject
import app.state.SessionRegistry
import app.inappmessage.ui.ClickDispatcher as BindingClickListener
import kotlinx.coroutines.launch
import util.findNavControllerOrNull

class MaxExhaleFragment : ViewBindingFragment<FragmentMaxExhaleBinding>(FragmentMaxExhaleBinding::inflate), MotionLayout.TransitionListener {

  /**
   * viewModels() scopes the view model to this fragment, so it survives view recreation along with
   * the collector started in onCreate.
   */
  val viewModel: ExhaleViewModel by viewModels()

  @SuppressLint("SetJavaScriptEnabled")
  override fun initViews() {

    // Back from the info state returns to the exhale state instead of leaving the screen
    activity?.onBackPressedDispatcher?.addCallback(
      viewLifecycleOwner,
      object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {

          if (binding.root.getCurrentState() == R.id.exhaleInfo) {
            syncTransitionState()
          }
          else {
            // The callback is always enabled, so when no controller is returned the press is
            // consumed and nothing happens.
            findNavControllerOrNull()?.popBackStack()
          }
        }
      }
    )

    @Suppress("DEPRECATION")
    binding.infoWebview.apply {
      setBackgroundColor(Color.TRANSPARENT)
      settings.javaScriptEnabled = true
      settings.domStorageEnabled = true
      settings.builtInZoomControls = true
      settings.useWideViewPort = true
      settings.loadWithOverviewMode = true
      // Loads a page bundled in the app's assets, with JavaScript and DOM storage switched on for
      // it.
      loadUrl("file:android_asset/max_exhale/info.html")
    }

    binding.root.setTransitionListener(this)
    // The same listener class serves reset and back, told apart only by the selector 1 or 0.
    binding.resetTextView.setOnClickListener(MaxExhaleClickListener(this, 1))
    binding.infoImageView.setOnClickListener(BindingClickListener(binding))
    binding.startTextView.setOnClickListener(ClickDispatcher(binding, this))
    binding.backImageView.setOnClickListener(MaxExhaleClickListener(this, 0))
  }

  override fun initListeners() {
    // Selector 0 handles progress updates and selector 1 handles running-state updates.
    viewModel.exhaleProgress.observe(viewLifecycleOwner, MaxExhaleStateObserver(this, 0))
    viewModel.runningState.observe(viewLifecycleOwner, MaxExhaleStateObserver(this, 1))
  }

  override fun onTransitionStarted(motionLayout: MotionLayout?, startId: Int, endId: Int) {}

  override fun onTransitionChange(motionLayout: MotionLayout?, startId: Int, endId: Int, progress: Float) {}

  /**
   * Only fires once a transition finishes, so the label changes at the end, not midway; finishing
   * on exhaleInfo falls to the else branch and shows the OK label.
   */
  override fun onTransitionCompleted(motionLayout: MotionLayout?, currentId: Int) {
    when (currentId) {
      R.id.exhale_not_running -> binding.startTextView.setText(R.string.start)
      R.id.exhaleRunning -> binding.startTextView.setText(R.string.stop)
      else -> binding.startTextView.setText(R.string.ok_upper)
    }
  }

  override fun onTransitionTrigger(motionLayout: MotionLayout?, triggerId: Int, positive: Boolean, progress: Float) {}

  /**
   * A null value, before any state is posted, or any value other than RUNNING leads to the
   * not-running state.
   */
  fun syncTransitionState() {
    val state = viewModel.runningState.value
    if (state == RunningState.RUNNING) {
      binding.root.transitionToState(R.id.exhaleRunning)
    } else {
      binding.root.transitionToState(R.id.exhale_not_running)
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Tied to the fragment's lifecycleScope rather than the view's, so it keeps running across
    // view recreation and is cancelled on destroy.
    lifecycleScope.launch { ExhaleStateCollector(viewModel).run() }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // One map feeds the JSON properties, the AppsFlyer values and the log text, which reads
    // "Viewed Max Exhale:{context=Me}".
    val params = mapOf("context" to "Me")
    val json = JSONObject()
    for ((key, value) in params) {
      json.put(key, value)
    }
    SessionRegistry.getInstance().logEvent("Viewed Max Exhale", json)
    val context = AppContextHolder.context
    // The AppsFlyer event is skipped while no context is held.
    if (context != null) {
      AppsFlyerLib.getInstance().logEvent(context, "Viewed Max Exhale", params)
    }
    val message = "Viewed Max Exhale:$params"
    (LoggerProvider.logger as DefaultLogger).log("LOG_EVENT", message)
  }

  companion object {
    const val IDLE_STATE = 0
    const val DEFAULT_POSITION = 0
  }
}
