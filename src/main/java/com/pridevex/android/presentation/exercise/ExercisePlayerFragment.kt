/*
 * Runs a breathing-exercise player screen whose phases are MotionLayout states: init and initV2,
 * three config states, three info states, player, playerV2 and playerPause. A completed transition
 * (through transitionListener) and a state restored by ExtendedMotionLayout (through onRestore)
 * both run the same chain: updateContent, updateContainerVisibility, updateBackground,
 * updatePlaybackState and scheduleDelayedRefresh, which swap compose content, start or pause the
 * view model's timer and vibration pattern, and queue a delayed move from playerV2 to player.
 * LiveData from the view model, observed in initData and initListeners, drives the start button,
 * interval tabs, favourite animation, download error dialogs and the parameter panel. Every colour
 * is looked up in themeColors, and analytics go to both SessionRegistry and AppsFlyer.
 */
package com.pridevex.android.presentation.exercise

import app.breath.AnimationAdapter
import app.breath.ComingSoon
import app.state.SessionRegistry
import android.annotation.SuppressLint
import android.app.AlertDialog
import android.graphics.Color
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Vibrator
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.GestureDetectorCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import animation.BounceEndCallback
import com.appsflyer.AppsFlyerLib
import com.pridevex.android.R
import com.pridevex.android.presentation.common.model.CacheableMediaState
import com.pridevex.android.presentation.common.model.DialogOptions
import com.pridevex.android.presentation.common.model.DownloadConnectionError
import com.pridevex.android.presentation.common.model.DownloadSuccess
import com.pridevex.android.presentation.common.model.UiBreathParameterType
import com.pridevex.android.presentation.common.model.UiFavoriteData
import com.pridevex.android.presentation.common.model.UiPlayerState
import com.pridevex.android.presentation.common.model.UiSelectionState
import com.pridevex.android.presentation.common.model.UnavailableError
import com.pridevex.android.presentation.common.view.ExtendedMotionLayout
import com.pridevex.android.presentation.common.view.ViewBindingFragment
import com.pridevex.android.presentation.exercise.model.UiInfoTab
import com.pridevex.android.presentation.exercise.model.UiVibrationAction
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.google.android.material.tabs.TabLayout
import app.ui.widget.SwipeGestureListener
import app.premium.AppContextHolder.appContext
import com.pridevex.android.databinding.FragmentExercisePlayerBinding
import exercise.player.PageRestoreListener
import exercise.player.ExercisePlayerFragmentArgs
import exercise.player.ExercisePlayerViewModel
import exercise.player.PlaybackTimer
import exercise.player.ExercisePlayerClickListener
import exercise.player.ExercisePlayerObserver
import extensions.createDialog
import extensions.getDefaultAnimationDuration
import extensions.getDrawable
import extensions.getFileUri
import extensions.getThemeColor
import extensions.observeNonNull
import extensions.observeNullable
import logging.logger
import reminder.util.applyTransition
import org.json.JSONObject
import app.deeplink.ExerciseShareHelper
import app.ui.theme.ThemeUtils.applyBackgroundTint
import app.ui.theme.ThemeUtils.applyDotIndicatorColors as applyDots
import app.ui.theme.ThemeUtils.applySelectedDotColor
import app.ui.theme.ThemeUtils.applyTextColor
import app.ui.theme.ThemeUtils.applyImageTint as applyTintColor
import app.ui.theme.ThemeUtils.applyImageTintPair as applyTintSelector
import touch.PlayerTouchListener
import utils.createColorSelector
import utils.findNavControllerSafely
import utils.getColorCompat
import utils.getColorStateListCompat
import utils.openPaywall
import java.util.ArrayList
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeUnit

/**
 * Also acts as the RestoreListener of its own ExtendedMotionLayout, so onRestore is called back
 * after the layout restores a saved state. It hands itself to the ExercisePlayerClickListener,
 * ExercisePlayerObserver and PageRestoreListener helpers, which receive it along with an integer
 * code.
 */
class ExercisePlayerFragment :
    ViewBindingFragment<FragmentExercisePlayerBinding>(FragmentExercisePlayerBinding::inflate),
    ExtendedMotionLayout.RestoreListener {
    /**
     * Scoped to this fragment by viewModels(). It holds the loaded exercise, the PlaybackTimer in
     * vm.timer and every LiveData observed below, so it outlives view recreation.
     */
    val viewModel: ExercisePlayerViewModel by viewModels()
    /**
     * Supplies exerciseId (loaded in onCreate), context (sent with every analytics event and to
     * the paywall) and isDarkTheme (picks the colour map).
     */
    val args: ExercisePlayerFragmentArgs by navArgs()

    /**
     * One java.util.Timer serves every scheduleDelayedRefresh task. Its tasks run on the timer's
     * own thread, not the UI thread, and once onDestroy cancels it, it accepts no further tasks.
     */
    val timer = Timer()
    /**
     * Built on first access with requireContext(), so the first access must happen while the
     * fragment is attached.
     */
    val soundCache: ExerciseShareHelper by lazy { ExerciseShareHelper(requireContext()) }

    /**
     * Each key names the light colour first and the dark colour second. The map returns the one
     * that matches args.isDarkTheme, so "white-slate900" gives white in light mode and slate900 in
     * dark mode.
     */
    val themeColors: Map<String, Int> by lazy {
        // Evaluated once, on first access, so the choice between the two maps is fixed for the
        // fragment's life. Both maps hold the same nine keys, so every key looked up in this file
        // is found, and the `?: R.color.black` fallbacks below are never reached with these maps.
        if (!args.isDarkTheme) {
            // Light theme: each value is the colour named before the dash in its key.
            mapOf(
                "slate200-slate800" to R.color.slate200,
                "slate300-slate300" to R.color.slate300,
                "slate800-slate200" to R.color.slate800,
                "white-slate900" to R.color.white,
                "white-slate800" to R.color.white,
                "slate500-slate600" to R.color.slate500,
                "slate300-slate600" to R.color.slate300,
                "slate600-slate300" to R.color.slate600,
                "slate800-white" to R.color.slate800
            )
        } else {
            // Dark theme: each value is the colour named after the dash, e.g. "slate500-slate600"
            // gives slate600.
            mapOf(
                "slate200-slate800" to R.color.slate800,
                "slate300-slate300" to R.color.slate300,
                "slate800-slate200" to R.color.slate200,
                "white-slate900" to R.color.slate900,
                "white-slate800" to R.color.slate800,
                "slate500-slate600" to R.color.slate600,
                "slate300-slate600" to R.color.slate600,
                "slate600-slate300" to R.color.slate300,
                "slate800-white" to R.color.white
            )
        }
    }

    /**
     * The task last given to the shared timer. It is kept so that re-entering playerV2 cancels the
     * earlier task before scheduling a new one.
     */
    var pendingTimerTask: TimerTask? = null
    var primaryPlayer: MediaPlayer? = null
    var secondaryPlayer: MediaPlayer? = null
    var vibrator: Vibrator? = null
    /**
     * The download observer creates a dialog only while this is null, so a second error state
     * arriving while a dialog is held does not stack another dialog on top.
     */
    @JvmField var downloadDialog: AlertDialog? = null
    /**
     * Gesture detector built in initViews; of the four swipe directions, only a downward swipe
     * does anything (it calls goBackFromConfig).
     */
    var coachMarkHelper: GestureDetectorCompat? = null

    /**
     * Registered on playerMotionLayout in initViews. Start and completion both drive content and
     * background; the remaining two callbacks are empty.
     */
    val transitionListener = object : MotionLayout.TransitionListener {
        override fun onTransitionStarted(
            motionLayout: MotionLayout?,
            startId: Int,
            endId: Int
        ) {
            // With animating set to true, updateContent always passes false for showConfig, so the
            // config composable is cleared for the length of any transition, including one that
            // leaves a config state.
            updateContent(startId, true)

            // Leaving one of these four states switches the front panel to a flat theme colour;
            // leaving any other state gives it the rounded-top drawable instead.
            if (startId in arrayOf(
                    R.id.initV2,
                    R.id.player,
                    R.id.playerV2,
                    R.id.playerPause
                )
            ) {
                applyBackgroundColor()
            } else {
                binding.frontBackground.setBackgroundResource(R.drawable.shape_rect_top_rounded_28dp)
            }

            // Leaving any config state counts as saving the customization: the event is logged
            // with the played duration, and then viewModel.updateState() runs.
            if (startId in arrayOf(R.id.config, R.id.config_v2, R.id.configV3)) {
                val params = buildAnalyticsParams(true)

                logContentEvent("Saved exercise customization", params)
                viewModel.updateState()
            }
        }

        // Runs the same five update calls as onRestore, so a state reached by animation and a
        // state restored from a saved instance end up looking the same.
        override fun onTransitionCompleted(
            motionLayout: MotionLayout?,
            currentId: Int
        ) {
            updateContent(currentId, false)
            updateContainerVisibility(currentId)
            updateBackground(currentId)
            updatePlaybackState(currentId)
            scheduleDelayedRefresh(currentId)

            // Analytics by end state: the info states and playerPause include "duration
            // completed", while player (the start of playback) leaves it out.
            if (currentId in arrayOf(R.id.info, R.id.infoV2, R.id.infoV3)) {
                val params = buildAnalyticsParams(true)

                logContentEvent("Viewed Breath Info Screen", params)
            } else if (currentId == R.id.player) {
                val params = buildAnalyticsParams(false)

                logContentEvent("Started an exercise", params)
            } else if (currentId == R.id.playerPause) {
                val params = buildAnalyticsParams(true)

                logContentEvent("Paused an exercise", params)
            }

            // Brings back the pager and dot indicator that showInfoScreen hid, once the layout has
            // settled on init, initV2 or playerPause.
            if ((currentId in arrayOf(
                    R.id.init,
                    R.id.initV2,
                    R.id.playerPause
                ))
            ) {
                binding.animationsViewPager2.visibility = View.VISIBLE
                binding.animationsDotIndicator.visibility = View.VISIBLE
            }
        }

        override fun onTransitionChange(
            motionLayout: MotionLayout?,
            startId: Int,
            endId: Int,
            progress: Float
        ) {
        }

        override fun onTransitionTrigger(
            motionLayout: MotionLayout?,
            triggerId: Int,
            positive: Boolean,
            progress: Float
        ) {
        }
    }

    /**
     * Hides the animation pager and its dots first, then picks a transition from the current
     * state. From any state not listed, nothing animates but the pager still stays hidden. From
     * playerV2 this moves to playerPause, not to an info state.
     */
    fun showInfoScreen() {
        binding.apply {
            animationsViewPager2.visibility = View.GONE
            animationsDotIndicator.visibility = View.GONE
            when (playerMotionLayout.currentState) {
                R.id.init -> playerMotionLayout.applyTransition(R.id.transInitToInfo)
                R.id.initV2 -> playerMotionLayout.applyTransition(R.id.transInitV2ToInfoV2)
                R.id.playerPause -> playerMotionLayout.applyTransition(R.id.transPlayerPauseToInfoV3
                )
                R.id.playerV2 -> playerMotionLayout.applyTransition(R.id.transPlayerV2ToPlayerPause)
            }
        }
    }

    /**
     * Reverses showInfoScreen: each info state returns to the state it was opened from. Outside
     * the info states this does nothing. The pager reappears only when transitionListener
     * completes at init, initV2 or playerPause.
     */
    fun hideInfoScreen() {
        binding.apply {
            when (playerMotionLayout.currentState) {
                R.id.info -> playerMotionLayout.applyTransition(R.id.transInfoToInit)
                R.id.infoV2 -> playerMotionLayout.applyTransition(R.id.transInfoV2ToInitV2)
                R.id.infoV3 -> playerMotionLayout.applyTransition(R.id.transInfoV3ToPlayerPause
                )
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun initViews() {
        binding.apply {
            // Each apply* helper resolves its key through themeColors, so these calls get light or
            // dark colours according to args.isDarkTheme.
            playerMotionLayout.applyBackgroundTint("slate200-slate800", themeColors)
            shareImageView.applyBackgroundTint("slate200-slate800", themeColors)
            infoTopLine.applyBackgroundTint("slate300-slate300", themeColors)
            initTopIndicator.applyBackgroundTint("slate300-slate300", themeColors)
            frontBackground.applyBackgroundTint("white-slate900", themeColors)
            editTimerTextView.applyBackgroundTint("slate200-slate800", themeColors)
            continueInfoTextView.applyBackgroundTint("slate800-slate200", themeColors)
            startTextView.applyBackgroundTint("slate800-slate200", themeColors)
            intervalsTabLayout.applyBackgroundTint("slate500-slate600", themeColors)
            infoTitleTextView.applyTextColor("slate800-slate200", themeColors)
            titleTextView.applyTextColor("slate800-slate200", themeColors)
            editTimerTextView.applyTextColor("slate800-slate200", themeColors)
            doneTextView.applyTextColor("slate800-slate200", themeColors)
            listOf(R.id.backLabelTextView, R.id.shareLabelTextView, R.id.likeLabelTextView, R.id.infoLabelTextView).forEach { root.findViewById<TextView>(it).applyTextColor("slate800-slate200", themeColors) }
            startTextView.applyTextColor("white-slate800", themeColors)
            continueInfoTextView.applyTextColor("white-slate800", themeColors)
            durationTextView.applyTextColor("slate500-slate600", themeColors)
            shareImageView.applyTintColor("slate800-slate200", themeColors)
            infoImageView.applyTintColor("slate500-slate600", themeColors)
            backImageView.applyTintColor("slate500-slate600", themeColors)
            infoImageView.applyTintColor("slate500-slate600", themeColors)
            // Only sets the seekbar colours when the key is present in the map.
            themeColors["slate200-slate800"]?.let {
                durationSeekbar.setProgressColor(getColorCompat(durationSeekbar.context, it))
            }
            themeColors["slate800-slate200"]?.let {
                durationSeekbar.setProgressBackgroundColor(getColorCompat(durationSeekbar.context, it))
            }
            animationsDotIndicator.applySelectedDotColor("slate800-slate200", themeColors)
            animationsDotIndicator.applyDots("slate300-slate600", themeColors)

            // The tab text switches between these two colours when a tab is selected or
            // unselected; black is used only if a key were missing.
            val selectedTextColor = themeColors["slate800-slate200"] ?: R.color.black
            val unselectedTextColor = themeColors["slate500-slate600"] ?: R.color.black
            intervalsTabLayout.setTabTextColors(
                getColorCompat(intervalsTabLayout.context, unselectedTextColor),
                getColorCompat(intervalsTabLayout.context, selectedTextColor)
            )
            themeColors["slate800-slate200"]?.let {
                intervalsTabLayout.setSelectedTabIndicatorColor(
                    getColorCompat(intervalsTabLayout.context, it)
                )
            }

            // Tint the custom view of every interval tab
            val tabTheme = themeColors
            // Covers only the tabs present when initViews runs. Each tab must have a
            // ConstraintLayout custom view with these three children, or the `!!` or the cast
            // throws.
            for (index in 0 until intervalsTabLayout.tabCount) {
                val tabView = intervalsTabLayout.getTabAt(index)!!.customView!! as ConstraintLayout
                val intervalName = tabView.findViewById<TextView>(R.id.nameTextView)
                val firstImage = tabView.findViewById<ImageView>(R.id.firstImageView)
                val secondImage = tabView.findViewById<ImageView>(R.id.secondImageView)
                // Each image gets a colour selector: "slate800-white" when the tab is selected,
                // "slate500-slate600" otherwise. The name text uses the same pair through
                // createColorSelector.
                firstImage.applyTintSelector("slate800-white", "slate500-slate600", tabTheme)
                secondImage.applyTintSelector("slate800-white", "slate500-slate600", tabTheme)
                val selectedColor = tabTheme["slate800-white"] ?: R.color.black
                val unselectedColor = tabTheme["slate500-slate600"] ?: R.color.black
                intervalName.setTextColor(
                    createColorSelector(intervalName.context, unselectedColor, selectedColor)
                )
            }

            coachMarkHelper = GestureDetectorCompat(
                requireContext(),
                SwipeGestureListener(
                    object : SwipeGestureListener.SwipeListener {
                        override fun onSwipeLeft() {}

                        override fun onSwipeRight() {}

                        override fun onSwipeDown() {
                            goBackFromConfig()
                        }

                        override fun onSwipeUp() {}
                    }
                )
            )
            // Tied to viewLifecycleOwner, so the callback goes away with the view. Config states
            // step back, info states close the info panel, and every other state stops the player
            // and leaves the screen.
            activity?.onBackPressedDispatcher?.addCallback(
                viewLifecycleOwner,
                object : OnBackPressedCallback(
                    true
                ) {
                    override fun handleOnBackPressed() {
                        when (binding.playerMotionLayout.currentState) {
                            R.id.config, R.id.configV3, R.id.config_v2 -> goBackFromConfig()
                            R.id.info, R.id.infoV2, R.id.infoV3 -> hideInfoScreen()
                            else -> closeScreen()
                        }
                    }
                }
            )
            // Touches on the dim layer behind the config panel go to PlayerTouchListener, which is
            // given this fragment.
            configDimView.setOnTouchListener(
                PlayerTouchListener(
                    this@ExercisePlayerFragment
                )
            )
            // Each view's click is handled by ExercisePlayerClickListener with this fragment and a
            // distinct integer code; codes 0 to 8 are each used once in initViews.
            downloadBlockView.setOnClickListener(ExercisePlayerClickListener(this@ExercisePlayerFragment, 0))
            // Stays hidden until the tab at position 2 is selected; see onTabSelected.
            editTimerContainer.visibility = View.GONE
            editTimerTextView.setOnClickListener(ExercisePlayerClickListener(this@ExercisePlayerFragment, 1))
            doneTextView.setOnClickListener(ExercisePlayerClickListener(this@ExercisePlayerFragment, 2))
            // Done starts out inert. It receives a click listener but does not react until a
            // completed transition turns it back on (its applyClickControl tag).
            doneTextView.isClickable = false
            doneTextView.isFocusable = false
            shareImageView.setOnClickListener(ExercisePlayerClickListener(this@ExercisePlayerFragment, 3))

            // The view model is touched only when the tapped position differs from
            // exercise.selectedInterval. When tabItemsLiveData re-selects the current interval,
            // nothing is seeked or rebuilt. The timer editor's visibility still follows every
            // selection.
            val onTabSelectedListener = object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    tab?.let {
                        val position = tab.position
                        if (position != viewModel.exercise.selectedInterval) {
                            viewModel.exercise.selectedInterval = position

                            viewModel.seekToInterval(viewModel.exercise.selectedInterval)
                            viewModel.updateIntervalTabs()
                        }

                        // Position 2 is the third tab; only that tab shows the timer edit
                        // container, and any other tab hides it.
                        if (position == 2) {
                            editTimerContainer.visibility = View.VISIBLE
                        } else {
                            editTimerContainer.visibility = View.GONE
                        }
                    }
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {}

                override fun onTabReselected(tab: TabLayout.Tab?) {}
            }

            intervalsTabLayout.addOnTabSelectedListener(onTabSelectedListener)

            likeLottieView.setOnClickListener(ExercisePlayerClickListener(this@ExercisePlayerFragment, 4))
            backImageView.setOnClickListener(ExercisePlayerClickListener(this@ExercisePlayerFragment, 5))
            playerMotionLayout.setTransitionListener(transitionListener)
            startTextView.setOnClickListener(ExercisePlayerClickListener(this@ExercisePlayerFragment, 6))
            infoImageView.setOnClickListener(ExercisePlayerClickListener(this@ExercisePlayerFragment, 7))
            continueInfoTextView.setOnClickListener(ExercisePlayerClickListener(this@ExercisePlayerFragment, 8))

            // Starts from init with no config content and a hidden configContainer, before any
            // saved state is restored.
            updateContent(R.id.init, false)
            updateContainerVisibility(R.id.init)

            // With saving enabled and this fragment as listener, a restored MotionLayout state
            // comes back through onRestore, not through transitionListener.
            playerMotionLayout.restoreListener = this@ExercisePlayerFragment
            playerMotionLayout.saveStateEnabled = true
        }
    }

    /**
     * These observers use the fragment itself as lifecycle owner, not viewLifecycleOwner, so they
     * stay registered across view recreation for as long as the fragment exists.
     */
    override fun initData() {
        viewModel.apply {
            // Opens the info screen only for a non-null wrapper whose value is true; null or false
            // is ignored.
            errorLiveData.observeNullable(this@ExercisePlayerFragment) {
                if (it != null) {
                    if (it.value) {
                        showInfoScreen()
                    }
                }
            }
            // The loaded data and the stopped signal are handled by ExercisePlayerObserver with
            // codes 0 and 1.
            dataLiveData.observe(this@ExercisePlayerFragment, ExercisePlayerObserver(this@ExercisePlayerFragment, 0))
            stoppedLiveData.observe(this@ExercisePlayerFragment, ExercisePlayerObserver(this@ExercisePlayerFragment, 1))
        }
    }

    /**
     * Every observer here uses viewLifecycleOwner, so they are dropped with the view and
     * registered again for a new one.
     */
    override fun initListeners() {
        viewModel.apply {
            // On a true signal, the pager's animation adapter is reset to progress 0 and redrawn,
            // and then the layout animates back to init. If the adapter is not an
            // AnimationAdapter, only the transition runs.
            timeLiveData.observeNullable(viewLifecycleOwner) {
                if (it?.value == true) {
                    (binding.animationsViewPager2.adapter as? AnimationAdapter)?.apply {
                        progress = 0f

                        notifyDataSetChanged()
                    }
                    binding.playerMotionLayout.transitionToState(R.id.init)
                }
            }
            // On a true signal, opens the paywall with args.context, provided a NavController can
            // be found.
            progressLiveData.observeNullable(viewLifecycleOwner) {
                if (it?.value == true) {
                    findNavControllerSafely()?.let { navController ->
                        openPaywall(navController, args.context, false)
                    }
                }
            }
            // Each non-null position adds a new PageRestoreListener to the pager's layout changes,
            // carrying position.value.
            snackbarLiveData.observeNullable(viewLifecycleOwner) { position ->
                if (position != null) {
                    binding.animationsViewPager2.addOnLayoutChangeListener(
                        PageRestoreListener(this@ExercisePlayerFragment, position.value)
                    )
                }
            }
            // DownloadSuccess dismisses any held dialog and hides the download block. Any other
            // state builds a dialog only when none is held. The connection and unavailable errors
            // get different callback objects, and any other state stores null.
            downloadStateLiveData.observeNonNull(viewLifecycleOwner) { state: CacheableMediaState ->
                if (state == DownloadSuccess) {
                    downloadDialog?.dismiss()

                    binding.downloadBlockView.visibility = View.GONE
                } else if (downloadDialog == null) {
                    downloadDialog = when (state) {
                        DownloadConnectionError -> createDialog(
                            DialogOptions(
                                getDrawable(
                                    requireContext(),
                                    R.drawable.ic_connection_error
                                ),
                                getString(R.string.connection_error),
                                getString(R.string.connection_error_description),
                                getString(R.string.try_again),
                                getString(R.string.cancel),
                                MainActionCallbackRef(this@ExercisePlayerFragment),
                                DialogSecondaryActionRef(this@ExercisePlayerFragment),
                                DismissCallbackRef(this@ExercisePlayerFragment)
                            )
                        )
                        UnavailableError -> createDialog(
                            DialogOptions(
                                getDrawable(requireContext(), R.drawable.ic_unavailable),
                                getString(R.string.unavailable),
                                getString(R.string.unavailable_error_description),
                                getString(R.string.try_again),
                                getString(R.string.cancel),
                                MainActionCallbackRefAlt(this@ExercisePlayerFragment),
                                DialogSecondaryActionRefAlt(this@ExercisePlayerFragment),
                                DismissCallbackRefAlt(this@ExercisePlayerFragment)
                            )
                        )
                        else -> null
                    }
                }
            }
            soundLiveData.observe(viewLifecycleOwner, ExercisePlayerObserver(this@ExercisePlayerFragment, 3))
            vibrationLiveData.observe(viewLifecycleOwner, ExercisePlayerObserver(this@ExercisePlayerFragment, 4))
            playerStateLiveData.observe(viewLifecycleOwner, ExercisePlayerObserver(this@ExercisePlayerFragment, 5))
            animationsLiveData.observe(viewLifecycleOwner, ExercisePlayerObserver(this@ExercisePlayerFragment, 6))
            // Unlocked: themed button colours, labelled Start, or Resume in the paused states.
            // Locked: a plum600 background with white text, labelled Upgrade.
            blockedLiveData.observeNonNull(viewLifecycleOwner) { locked: Boolean ->
                binding.apply {
                    if (!locked) {
                        themeColors["slate800-slate200"]?.let { color ->
                            startTextView.backgroundTintList =
                                context?.let { getColorStateListCompat(it, color) }
                        }
                        themeColors["white-slate800"]?.let { color ->
                            startTextView.setTextColor(context?.let { getColorStateListCompat(it, color) })
                        }

                        startTextView.setText(R.string.start)
                        // paused (an animation chosen meanwhile, the settings or info over it), the button goes on with the practice
                        if (playerMotionLayout.currentState in arrayOf(R.id.playerPause, R.id.configV3, R.id.infoV3)) startTextView.setText(R.string.resume)
                    } else {
                        startTextView.backgroundTintList =
                            getColorStateListCompat(requireContext(), R.color.plum600)
                        startTextView.setTextColor(context?.let { getColorStateListCompat(it, R.color.white) })

                        startTextView.setText(R.string.upgrade)
                    }

                    // The bounce plays whenever the button is locked, and also when unlocked but
                    // the shimmer view has already been laid out. Inside binding.apply, `this` is
                    // the binding, and it is passed to BounceEndCallback.
                    if (startShimmerView.isLaidOut || locked) {
                        YoYo.with(Techniques.Bounce)
                            .duration(getDefaultAnimationDuration(resources))
                            .onEnd(BounceEndCallback(this))
                            .playOn(startShimmerView)
                    }
                }
            }
            // The pair carries the label text first and the seekbar position second; toInt() drops
            // any fraction, e.g. 42.9 becomes 42.
            timeLabelLiveData.observeNonNull(viewLifecycleOwner) {
                binding.durationTextView.text = it.first
                binding.durationSeekbar.progress = it.second.toInt()
            }
            // The same exercise name goes into the player title and the info title.
            lifecycleRelayLiveData.observeNonNull(viewLifecycleOwner) { exerciseName: String ->
                binding.apply {
                    titleTextView.text = exerciseName
                    infoTitleTextView.text = exerciseName
                }
            }
            // Rebuilds the tabs and then selects the stored interval. getTabAt returns null for an
            // out-of-range index, so no tab is selected then.
            tabItemsLiveData.observeNonNull(viewLifecycleOwner) {
                binding.intervalsTabLayout.setupIntervals(it)

                binding.intervalsTabLayout.getTabAt(viewModel.exercise.selectedInterval)
                    ?.select()
            }
            // Each UiInfoTab received replaces the whole content of the info compose view.
            loadingLiveData.observeNonNull(viewLifecycleOwner) { tab: UiInfoTab ->
                binding.infoComposeView.setContent { ExerciseSurfaceContent(tab, this@ExercisePlayerFragment) }
            }
            // The Lottie file plays 0 to 0.5 for liking and 0.5 to 1 for unliking. On first load
            // it jumps straight to the end frame, e.g. selected shows 0.5 and unselected shows
            // 1.0. Later changes start at 0 or at 0.5 and play forward.
            favoriteStateLiveData.observeNonNull(viewLifecycleOwner) { data: UiFavoriteData ->
                // An animation that has not been loaded yet has no duration
                val isFirstLoad = binding.likeLottieView.duration == 0L

                if (isFirstLoad) {
                    binding.likeLottieView.setAnimation(data.resource)
                }

                if (data.isSelected) {
                    binding.likeLottieView.setMinAndMaxProgress(0f, 0.5f)
                    binding.likeLottieView.progress = if (!isFirstLoad) 0f else 0.5f
                } else {
                    binding.likeLottieView.setMinAndMaxProgress(0.5f, 1.0f)
                    binding.likeLottieView.progress = if (isFirstLoad) 1.0f else 0.5f
                }

                // Only changes after the first load animate; the first load just shows the static
                // frame set above.
                if (!isFirstLoad) {
                    binding.likeLottieView.playAnimation()
                }
            }
            // No parameters shows ComingSoon and moves init to initV2; a non-empty list shows the
            // parameters and moves initV2 back to init. Any other current state keeps its layout
            // and gets only the new content.
            breathParametersLiveData.observeNonNull(viewLifecycleOwner) { list ->
                binding.apply {
                    if (list.isEmpty()) {
                        parametersComposeView.setContent { ComingSoon(themeColors) }

                        if (playerMotionLayout.currentState == R.id.init) {
                            playerMotionLayout.applyTransition(R.id.initV2)
                        }
                    } else {
                        parametersComposeView.setContent { ExerciseParametersContent(list, this@ExercisePlayerFragment) }

                        if (playerMotionLayout.currentState == R.id.initV2) {
                            playerMotionLayout.applyTransition(R.id.init)
                        }
                    }
                }
            }
        }
    }

    /**
     * Loads the exercise before any view exists. Any exception, from loading or from logging, is
     * logged and the screen is popped.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        try {
            viewModel.loadExercise(args.exerciseId)

            val params = mapOf("context" to args.context)

            // SessionRegistry receives the params as JSON, and AppsFlyer receives the map itself,
            // only when appContext is non-null.
            val json = JSONObject()
            for ((key, value) in params) {
                json.put(key, value)
            }
            SessionRegistry.getInstance().logEvent("Viewed an exercise", json)
            appContext?.let {
                AppsFlyerLib.getInstance().logEvent(it, "Viewed an exercise", params)
            }

            logger.logDebug("LOG_EVENT", "Viewed an exercise:$params")
        } catch (e: Exception) {
            logger.logError(e)

            findNavControllerSafely()?.popBackStack()
        }
    }

    /**
     * Moving from player to playerPause here makes transitionListener run updatePlaybackState's
     * pause branch, which saves the timer's remaining time and stops the vibration. It runs before
     * super.onStop().
     */
    override fun onStop() {
        if (binding.playerMotionLayout.currentState == R.id.player) {
            binding.playerMotionLayout.applyTransition(R.id.transPlayerToPlayerPause)
        }

        super.onStop()
    }

    /**
     * Cancels the shared timer along with any pending playerV2 task before the fragment is
     * destroyed.
     */
    override fun onDestroy() {
        timer.cancel()

        super.onDestroy()
    }

    /**
     * Watches the "interval" key of the current back stack entry's saved state, which is how
     * another screen can return a result here; values go to ExercisePlayerObserver with code 2.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        findNavControllerSafely()?.currentBackStackEntry?.savedStateHandle
            ?.getLiveData<Any?>("interval")
            ?.observe(viewLifecycleOwner, ExercisePlayerObserver(this, 2))
    }

    /**
     * Runs the same updates as onTransitionCompleted, without its analytics and pager visibility
     * steps, for the state the layout restored.
     */
    override fun onRestore(previousState: Int, currentState: Int, isCompleted: Boolean) {
        updateContent(currentState, false)
        updateContainerVisibility(currentState)
        updateBackground(currentState)
        updatePlaybackState(currentState)
        scheduleDelayedRefresh(currentState)
    }

    /**
     * Redraws the config compose view every time, with a flag that is true only when the layout
     * rests in a config state.
     */
    fun updateContent(currentId: Int, animating: Boolean) {
        val isConfig = currentId in arrayOf(
            R.id.config_v2,
            R.id.config,
            R.id.configV3
        )
        // Trace: config with animating=false gives true; config with animating=true gives false;
        // any non-config state gives false whatever animating is.
        val showConfig = if (!animating || !isConfig) isConfig else false
        binding.configComposeView.setContent {
            ExercisePlayerContent(showConfig, this@ExercisePlayerFragment)
        }
    }

    /**
     * The config container is visible in the player state and the three config states, and gone
     * everywhere else.
     */
    fun updateContainerVisibility(currentId: Int) {
        if (currentId in arrayOf(R.id.player, R.id.config, R.id.config_v2, R.id.configV3)) {
            binding.configContainer.visibility = View.VISIBLE
        } else {
            binding.configContainer.visibility = View.GONE
        }
    }

    /**
     * The player branch starts or resumes playback and the vibration pattern, and the playerPause
     * branch freezes them. Every state then sets the pager's swipe and dot visibility.
     */
    fun updatePlaybackState(currentId: Int) {
        binding.apply {
            // `!= false` is true both for a null timer and for a paused one, so reaching player
            // while the timer runs does not restart it.
            if (currentId == R.id.player && viewModel.timer?.isPaused() != false) {
                startTextView.setText(R.string.pause)

                val vm = viewModel
                val currentTimer = vm.timer
                // An existing paused timer is resumed in place; otherwise a new PlaybackTimer is
                // created for the selected interval, e.g. interval.time 300 gives 300000 ms.
                if (currentTimer != null && currentTimer.isPaused()) {
                    vm.updatePlayback()

                    vm.timer?.resume()

                    vm.updateAnimationsRunning(true)
                } else {
                    val interval = vm.exercise.intervals[vm.exercise.selectedInterval]
                    val millis = TimeUnit.SECONDS.toMillis(interval.time)

                    vm.updatePlayback()

                    vm.timer = PlaybackTimer(millis, vm)

                    vm.updateAnimationsRunning(true)
                }
                // The vibration pattern is built only while the vibration option's selection state
                // is SELECTED.
                if (vm.selectionLiveData.value?.second == UiSelectionState.SELECTED) {
                    var vibrations: MutableList<Long> = ArrayList()
                    val amplitudes = ArrayList<Int>()
                    // hapticSharpness scales the 0 to 255 amplitude range, e.g. 0.6 * 255 = 153.0,
                    // which becomes 153.
                    val maxAmplitude = (vm.exercise.category.hapticSharpness * 255).toInt()
                    // Each parameter's number is truncated to Int before summing. With numbers 4,
                    // 7 and 8 the total is 19 s, and a playbackProgress of 0.5 gives 9500 ms
                    // already played.
                    val totalSeconds = vm.exercise.breathParameters
                        .sumOf { set -> set.parameters.sumOf { it.number.toInt() } }
                    var elapsedMillis =
                        (TimeUnit.SECONDS.toMillis(totalSeconds.toLong()) * vm.playbackProgress).toLong()
                    val hasHold = vm.exercise.breathParameters
                        .flatMap { it.parameters }
                        .any { it.type == UiBreathParameterType.HOLD }

                    // Exercises without a HOLD parameter use buildBreathTimings and those with one
                    // use buildBreathTimingsCompact; either fills both lists.
                    if (!hasHold) {
                        vm.buildBreathTimings(vibrations, amplitudes, maxAmplitude, 255)
                    } else {
                        vm.buildBreathTimingsCompact(vibrations, amplitudes, maxAmplitude, 255)
                    }

                    val index: Int
                    // A pattern resumed part-way is trimmed so that it starts where playback is
                    // now; at zero elapsed time the full pattern is kept.
                    if (elapsedMillis > 0L) {
                        // Drop the timings already played and shorten the one in progress
                        val filteredVibrations = ArrayList<Long>()
                        var started = false
                        var remainingOffset = -1L
                        // Trace with timings [4000, 7000, 8000] and 9500 ms elapsed: 4000 is
                        // skipped, leaving 5500; 7000 is kept with offset 5500; 8000 follows. The
                        // result is [1500, 8000]. If a timing exactly uses up the time, the next
                        // one is kept whole and no offset is set.
                        for (timing in vibrations) {
                            if (started) {
                                filteredVibrations.add(timing)
                                continue
                            }
                            val skipped = if (elapsedMillis > 0L) {
                                if (timing <= elapsedMillis) {
                                    true
                                } else {
                                    remainingOffset = elapsedMillis
                                    false
                                }
                            } else {
                                false
                            }
                            elapsedMillis -= timing
                            if (!skipped) {
                                filteredVibrations.add(timing)
                                started = true
                            }
                        }
                        vibrations = filteredVibrations.toMutableList()

                        // When every timing was skipped, the list is empty and remainingOffset
                        // stays -1, so index 0 is never read.
                        if (remainingOffset != -1L) {
                            vibrations[0] = vibrations[0] - remainingOffset
                        }

                        // Removes amplitudes from the front until the counts match, so each
                        // remaining amplitude stays paired with its kept timing.
                        while (amplitudes.size != vibrations.size) {
                            amplitudes.removeAt(0)
                        }
                        // Records how many trimmed entries there are before the builder is called
                        // a second time on the same lists, with 0 and maxAmplitude.
                        index = vibrations.size
                        if (!hasHold) {
                            vm.buildBreathTimings(vibrations, amplitudes, 0, maxAmplitude)
                        } else {
                            vm.buildBreathTimingsCompact(vibrations, amplitudes, 0, maxAmplitude)
                        }
                    } else {
                        index = 0
                    }

                    // Prepends a zero-length entry with amplitude 0 to both arrays, keeping them
                    // the same length.
                    vibrations.add(0, 0L)
                    amplitudes.add(0, 0)

                    vm.vibrationLiveData.value = UiVibrationAction(
                        index,
                        UiPlayerState.START,
                        vibrations.toLongArray(),
                        amplitudes.toIntArray()
                    )
                }

                // Called only after vm.timer and the vibration action have been set for this
                // start.
                vm.start()
            } else if (currentId in arrayOf(R.id.playerPause)) {
                startTextView.setText(R.string.resume)

                val vm = viewModel
                val currentTimer = vm.timer
                if (currentTimer != null && !currentTimer.isPaused()) {
                    currentTimer.pausedRemaining = currentTimer.getRemaining()
                    currentTimer.cancel()
                }

                vm.updateAnimationsRunning(false)

                val state = UiPlayerState.PAUSE
                vm.vibrationLiveData.value = UiVibrationAction(
                    0,
                    state,
                    LongArray(0),
                    IntArray(0)
                )

                vm.playerStateLiveData.value = state
            }

            // During player and playerV2, the dots stay in the layout but are invisible, and the
            // pager ignores swipes.
            val isPlaying = currentId in arrayOf(R.id.player, R.id.playerV2)
            animationsDotIndicator.visibility = if (isPlaying) View.INVISIBLE else View.VISIBLE
            animationsViewPager2.isUserInputEnabled = !isPlaying
        }
    }

    /**
     * The player is stopped before leaving the screen; popBackStack is skipped if no NavController
     * is found.
     */
    fun closeScreen() {
        viewModel.stopPlayer(false)

        findNavControllerSafely()?.popBackStack()
    }

    /**
     * Returns a prepared MediaPlayer at the given position, which the caller must release. The
     * inner catch releases a half-built player before rethrowing. The outer catch shows a toast
     * when a context is attached, logs the error, and returns null. prepare() is synchronous and
     * runs on the calling thread.
     */
    fun createSoundPlayer(
        filePrefix: String,
        position: Int,
        repeating: Boolean
    ): MediaPlayer? = try {
        val mediaPlayer = MediaPlayer()

        try {
            mediaPlayer.isLooping = repeating
            mediaPlayer.setAudioAttributes(
                AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .build()
            )
            mediaPlayer.setDataSource(
                requireContext().applicationContext,
                requireContext().getFileUri(filePrefix)
            )
            mediaPlayer.prepare()
            mediaPlayer.seekTo(position)
        } catch (e: Exception) {
            mediaPlayer.release()
            throw e
        }

        mediaPlayer
    } catch (e: Exception) {
        this@ExercisePlayerFragment.context?.let {
            Toast.makeText(it, R.string.fail_load_sound, Toast.LENGTH_SHORT).show()
        }

        logger.logError(e)

        null
    }

    /**
     * Acts only for playerV2: it replaces any pending task with one that moves to player after 2
     * s. The check runs on the timer thread, and the transition is posted to the UI thread only if
     * the state is still playerV2 and an activity is attached.
     */
    fun scheduleDelayedRefresh(currentId: Int) {
        if (currentId == R.id.playerV2) {
            pendingTimerTask?.cancel()

            val task = object : TimerTask() {
                override fun run() {
                    if (binding?.playerMotionLayout?.currentState == R.id.playerV2) {
                        activity?.runOnUiThread { binding?.playerMotionLayout?.transitionToState(R.id.player) }
                    }
                }
            }
            pendingTimerTask = task
            timer.schedule(task, TimeUnit.SECONDS.toMillis(2L))
        }
    }

    /**
     * The map is built from the view model's current state. "interval" holds interval.xp.
     * "duration completed" is playedTime converted to whole seconds, e.g. 95500 ms gives 95.
     * selectedAnimation must be a valid index into animations.
     */
    fun buildAnalyticsParams(includeDuration: Boolean): Map<String, Any?> {
        val interval = viewModel.getInterval()
        val name = viewModel.exercise.name
        val vibration = viewModel.selectionLiveData.value?.second == UiSelectionState.SELECTED
        val voice = viewModel.exercise.voices.firstOrNull { it.state == UiSelectionState.SELECTED }
        val sound = viewModel.getSoundVoiceLiveData()
        val content = viewModel.exercise.identifier
        val origin = args.context
        val animation = viewModel.exercise.animations[viewModel.exercise.selectedAnimation].name

        return mutableMapOf<String, Any?>(
            "total duration" to interval.time,
            "interval" to interval.xp,
            "content name" to name,
            "vibration" to vibration,
            "voice" to voice?.name,
            "sound" to sound?.name,
            "content id" to content,
            "context" to origin,
            "animationtype" to animation
        ).also {
            if (includeDuration) {
                it["duration completed"] = TimeUnit.MILLISECONDS.toSeconds(
                    viewModel.exercise.playedTime
                )
            }
        }
    }

    /**
     * Sends the same event to SessionRegistry as JSON and to AppsFlyer as the map, skipping
     * AppsFlyer when appContext is null, then writes it to the log.
     */
    private fun logContentEvent(name: String, params: Map<String, Any?>) {
        val json = JSONObject()
        for ((key, value) in params) {
            json.put(key, value)
        }
        SessionRegistry.getInstance().logEvent(name, json)
        appContext?.let {
            AppsFlyerLib.getInstance().logEvent(it, name, params)
        }
        logger.log("$name:$params")
    }

    /**
     * Each config state returns to the state it was opened from. Outside config this does nothing,
     * so a downward swipe there is ignored.
     */
    fun goBackFromConfig() {
        binding.apply {
            when (playerMotionLayout.currentState) {
                R.id.config -> playerMotionLayout.applyTransition(R.id.transConfigToInit)
                R.id.configV3 -> playerMotionLayout.applyTransition(R.id.transConfigV3ToPlayerPause)
                R.id.config_v2 -> playerMotionLayout.applyTransition(R.id.transConfigV2ToInitV2)
            }
        }
    }

    /**
     * In these four states the seekbar is enabled and the panel gets a flat colour; otherwise the
     * rounded-top drawable is set and the seekbar's enabled flag is left as it was.
     */
    fun updateBackground(currentId: Int) {
        if (currentId in arrayOf(R.id.initV2, R.id.player, R.id.playerV2, R.id.playerPause)) {
            binding.durationSeekbar.isEnabled = true

            applyBackgroundColor()
        } else {
            binding.frontBackground.setBackgroundResource(R.drawable.shape_rect_top_rounded_28dp)
        }
    }

    /**
     * Resolves the "white-slate900" colour through getThemeColor, and uses black only if the key
     * were missing from the map.
     */
    fun applyBackgroundColor() {
        val frontBackground = binding.frontBackground
        var color = Color.BLACK
        themeColors["white-slate900"]?.let {
            color = getThemeColor(requireContext(), it)
        }
        frontBackground.setBackgroundColor(color)
    }

    companion object {
        const val defaultValue = 0
    }
}
