/*
 * Shows the screen that follows a finished practice and plays its results sequence. `onCreate`
 * picks the completed class, or else the completed exercise, from the navigation arguments and
 * asks the view model to load it. `initViews` themes the views through `colorMap` and wires the
 * listeners. `initListeners` binds the view model's LiveData to observers, a share chooser and two
 * navigation paths that log "Tapped repeat" first. A `MotionLayout` transition listener chains the
 * states streak → new → rank, and `shouldShowStep2` or a restore diverts the layout to step 2
 * instead.
 */
package com.pridevex.android.presentation.practice_completion

import android.animation.ValueAnimator
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.widget.ViewPager2
import com.pridevex.android.databinding.FragmentPracticeCompletionBinding
import app.click.ViewClickHandler
import app.completion.CompletionAnimationListener
import app.completion.CompletionClickListener
import app.completion.CompletionFragmentArgs
import app.completion.CompletionObserver
import app.completion.PracticeCompletionViewModel
import app.deeplink.ExerciseShareHelper
import app.extensions.observeDisposable
import app.home.adapters.AnimationUpdateListener
import app.logging.CrashlyticsLogger
import app.logging.LoggerProvider
import app.navigation.AppNavDirections
import app.premium.AppContextHolder
import app.premium.KeyBuilder
import app.practice.ui.PracticeItemAdapter
import app.state.SessionRegistry
import app.ui.theme.ThemeUtils
import util.findNavControllerOrNull
import util.navigateTo
import util.navigateWithScreenName
import reminder.util.applyTransition
import com.appsflyer.AppsFlyerLib
import com.pridevex.android.R
import com.pridevex.android.presentation.common.view.ExtendedMotionLayout
import com.pridevex.android.presentation.common.view.ViewBindingFragment
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * Acts as its own `MotionLayout` transition listener and as the restore listener of
 * `ExtendedMotionLayout`, so the callbacks below drive the animation sequence.
 */
class PracticeCompletionFragment : ViewBindingFragment<FragmentPracticeCompletionBinding>(FragmentPracticeCompletionBinding::inflate),
    MotionLayout.TransitionListener,
    ExtendedMotionLayout.RestoreListener {

    companion object {
        const val DEFAULT_FLAGS = 0
    }

    /**
     * Read from the fragment's arguments bundle on first access; supplies the dark-theme flag and
     * the completed item.
     */
    val completionArgs : CompletionFragmentArgs by navArgs<CompletionFragmentArgs>()

    /**
     * Built with an empty list on first access, which `initViews` triggers when it attaches the
     * adapter to the pager; swiping is enabled.
     */
    val adapter by lazy {
        PracticeItemAdapter(listOf(), onItemClick = PracticeRecommendationClickHandler(this), swipeEnabled = true)
    }


    /**
     * Created on first access through `requireContext()`, so that first access must happen while
     * the fragment is attached.
     */
    val contextHelper by lazy { ExerciseShareHelper(requireContext()) }
    /**
     * Scoped to this fragment, so the same instance outlives view recreation and configuration
     * changes.
     */
    val practiceViewModel : PracticeCompletionViewModel by viewModels<PracticeCompletionViewModel>()

    // Theme key -> color resource for the light or dark variant of the screen
    val colorMap: Map<String, Int> by lazy {
        if(completionArgs.isDarkTheme()){
             mapOf(
                "white-slate200" to R.color.slate200 ,
                "white-slate800" to R.color.slate800,
                "slate800-slate200" to R.color.slate200 ,
                "slate200-slate600" to R.color.slate600,
                "slate200-slate800" to R.color.slate800,
                "white-slate600" to R.color.slate600
                )
        }else{
            mapOf(
                "white-slate200" to R.color.white ,
                "white-slate800" to R.color.white,
                "slate800-slate200" to R.color.slate800 ,
                "slate200-slate600" to R.color.slate200,
                "slate200-slate800" to R.color.slate200,
                "white-slate600" to R.color.white
                )
        }
    }
    /**
     * When true, the next completed transition clears the flag and goes to step 2 instead of
     * continuing the chain.
     */
    var shouldShowStep2 = false
    /**
     * Tints must be applied after the binding exists; every call reads `colorMap`, so the theme is
     * fixed by the navigation argument.
     */
    override fun initViews() {

        // The stat card containers share the "white-slate800" key: white in the light theme and
        // `slate800` in the dark one.
        ThemeUtils.applyBackgroundTint(binding.nextRankContainer, "white-slate800",colorMap)
        ThemeUtils.applyBackgroundTint(binding.newBreathsContainer, "white-slate800",colorMap)
        ThemeUtils.applyBackgroundTint(binding.currentStreakContainer, "white-slate800",colorMap)
        ThemeUtils.applyBackgroundTint(binding.plusImageView, "white-slate800",colorMap)
        ThemeUtils.applyTextColor(binding.closeTextView, "slate800-slate200",colorMap)

        ThemeUtils.applyBackgroundTint(binding.currentStreakCountTextView, "slate200-slate600",colorMap)
        ThemeUtils.applyTextColor(binding.currentStreakCountTextView, "slate800-slate200",colorMap)
        ThemeUtils.applyTextColor(binding.currentStreakTextView, "slate800-slate200",colorMap)

        ThemeUtils.applyBackgroundTint(binding.newBreathsCountTextView, "slate200-slate600",colorMap)
        ThemeUtils.applyTextColor(binding.newBreathsCountTextView, "slate800-slate200",colorMap)
        ThemeUtils.applyTextColor(binding.newBreathsTextView, "slate800-slate200",colorMap)

        ThemeUtils.applyBackgroundTint(binding.nextRankCountTextView, "slate200-slate600",colorMap)
        ThemeUtils.applyTextColor(binding.nextRankCountTextView, "slate800-slate200",colorMap)

        ThemeUtils.applyTextColor(binding.nextRankTextView, "slate800-slate200",colorMap)
        ThemeUtils.applyTextColor(binding.skipTextView, "slate800-slate200",colorMap)

        ThemeUtils.applyImageTint(binding.plusImageView, "slate800-slate200",colorMap)

        // The repeat button swaps its palette: a dark background with light label and icon in the
        // light theme, and the reverse in the dark one.
        ThemeUtils.applyBackgroundTint(binding.repeatLeftIconButton, "slate800-slate200",colorMap)
        ThemeUtils.applyTextColor(binding.repeatLeftIconButton.labelTextView, "white-slate800",colorMap)
        ThemeUtils.applyImageTint(binding.repeatLeftIconButton.iconImageView, "white-slate800",colorMap)

        ThemeUtils.applyImageTint(binding.shareImageView, "slate800-slate200",colorMap)
        ThemeUtils.applyImageTint(binding.createReminderImageView, "slate800-slate200",colorMap)

        // The selected dot uses the strong text colour, and the remaining dots use
        // "white-slate600".
        ThemeUtils.applySelectedDotColor(binding.recommendationsDotIndicator, "slate800-slate200",colorMap)
        ThemeUtils.applyDotIndicatorColors(binding.recommendationsDotIndicator, "white-slate600",colorMap)
        binding.recommendationsViewPager2.adapter = adapter

        // Keeps the dot indicator's current position in step with the pager page.
        binding.recommendationsViewPager2.registerOnPageChangeCallback(DotIndicatorPageListener(binding))

        // Registered so that a restored motion state reaches `onRestore`, which jumps straight to
        // step 2.
        binding.completionMotionLayout.restoreListener = this
        // Hidden until a transition toward `show_rank_up` starts; `onTransitionStarted` then makes
        // it visible.
        binding.rankUpLayout.visibility = View.GONE

        binding.rankLottieAnimationView.addAnimatorUpdateListener(CompletionAnimationListener(binding, 0))
        // Without this registration the streak → new → rank chain in `onTransitionCompleted` would
        // never advance.
        binding.completionMotionLayout.addTransitionListener(this)
        
        binding.skipTextView.setOnClickListener(ViewClickHandler(binding, this))
        // The five buttons share one listener type and are told apart by the integer index 0 to 4.
        binding.shareImageView.setOnClickListener(CompletionClickListener(this, 0))
        binding.repeatLeftIconButton.setOnClickListener(CompletionClickListener(this, 1))
        binding.favoriteLottieView.setOnClickListener(CompletionClickListener(this, 2))
        binding.createReminderImageView.setOnClickListener(CompletionClickListener(this, 3))
        binding.closeTextView.setOnClickListener(CompletionClickListener(this, 4))
    }

    override fun initListeners(){



        // A null path is ignored. Otherwise the animation loads from that path and plays from 20%
        // progress.
        practiceViewModel.checkIcon.observeDisposable(viewLifecycleOwner) {
            it?.let { path ->
                binding.checkLottieAnimationView.addAnimatorUpdateListener(CompletionAnimationListener(binding, 1))
                binding.checkLottieAnimationView.setAnimation(path)
                binding.checkLottieAnimationView.progress = 0.2f
                binding.checkLottieAnimationView.playAnimation()
            }
        }

        // Each LiveData gets a `CompletionObserver` holding this fragment and its own index;
        // `iconColor` uses index 1 and is registered last.
        practiceViewModel.heartIcon.observe(viewLifecycleOwner, CompletionObserver(this, 0))

        practiceViewModel.rankUpTitle.observe(viewLifecycleOwner, CompletionObserver(this, 2))

        practiceViewModel.newBreaths.observe(viewLifecycleOwner, CompletionObserver(this, 3))

        practiceViewModel.recommendations.observe(viewLifecycleOwner, CompletionObserver(this, 4))

        practiceViewModel.levelProgress.observe(viewLifecycleOwner, CompletionObserver(this, 5))

        practiceViewModel.streak.observe(viewLifecycleOwner, CompletionObserver(this, 6))

        practiceViewModel.accentColor.observe(viewLifecycleOwner, CompletionObserver(this, 7))

        practiceViewModel.isFavorite.observe(viewLifecycleOwner, CompletionObserver(this, 8))

        practiceViewModel.subtitleColor.observe(viewLifecycleOwner, CompletionObserver(this, 9))

        practiceViewModel.titleColor.observe(viewLifecycleOwner, CompletionObserver(this, 10))

        practiceViewModel.iconColor.observe(viewLifecycleOwner, CompletionObserver(this, 1))



        // A null text is skipped. Otherwise a plain-text `ACTION_SEND` intent goes through the
        // system chooser, and a failure to start it is logged instead of crashing the screen.
        practiceViewModel.shareText.observeDisposable(viewLifecycleOwner) { text: String? ->
            if (text == null) return@observeDisposable
            try {
                Intent().apply {
                    action = Intent.ACTION_SEND
                    putExtra(Intent.EXTRA_TEXT, text)
                    type = "text/plain"
                }.let { sendIntent ->
                    val shareIntent = Intent.createChooser(sendIntent, null)
                    startActivity(shareIntent)
                }
            } catch (e: Exception) {
                (LoggerProvider.logger as CrashlyticsLogger).logError(e)
            }
        }

        // Runs in the fragment's `lifecycleScope`, so the share work is cancelled when the
        // fragment is destroyed.
        practiceViewModel.shareDetails.observeDisposable(viewLifecycleOwner) { quadruple ->
            if (quadruple == null) return@observeDisposable
            lifecycleScope.launch {
               PracticeShareCoroutine(this@PracticeCompletionFragment, quadruple).invoke()
            }
        }

        // Only an explicit true navigates; null or false values are ignored.
        practiceViewModel.favoriteEvent.observeDisposable(viewLifecycleOwner) { event ->
            if (event != true) return@observeDisposable
            findNavControllerOrNull()?.navigateWithScreenName(practiceViewModel.getScreenName(), false)

        }

        // A non-null title is logged as "Tapped repeat" to three sinks, then passed as the second
        // navigation argument along with the screen name, false and the theme flag.
        practiceViewModel.toastMessage.observeDisposable(viewLifecycleOwner) { title ->
            if (title == null) return@observeDisposable
            val eventParams = practiceViewModel.buildEventParams()
            val jsonParams = JSONObject()

            // The event map is copied into a `JSONObject` for `SessionRegistry`, while AppsFlyer
            // takes the map as it is.
            for ((key, value) in eventParams) {
                jsonParams.put(key, value)
            }

            SessionRegistry.getInstance().logEvent("Tapped repeat", jsonParams)

            // The AppsFlyer event is skipped when no application context is held.
            AppContextHolder.context?.let { 
                AppsFlyerLib.getInstance().logEvent(
                    it,
                    "Tapped repeat",
                    eventParams
                ) 
            }

            (LoggerProvider.logger as CrashlyticsLogger)
                .logDebug(
                    "LOG_EVENT",
                    KeyBuilder.buildKey(
                        "Tapped repeat", ":",
                        eventParams
                    )
                )

            // `appDestination` passes this fragment's destination id alongside the directions.
            findNavControllerOrNull()?.navigateTo(
                directions = AppNavDirections.ToBelriToDirections(
                    practiceViewModel.getScreenName(),
                    title,
                    false,
                    completionArgs.isDarkTheme()
                ),
                appDestination = R.id.PracticeCompletionFragment,
            )
        }

        // A null id is skipped. Otherwise the same "Tapped repeat" logging runs before opening the
        // exercise player with that id and the theme flag.
        practiceViewModel.navigationEvent.observeDisposable(viewLifecycleOwner) { id ->
            if (id == null) return@observeDisposable

            val eventParams = practiceViewModel.buildEventParams()
            val jsonParams = JSONObject()

            for ((key, value) in eventParams) {
                jsonParams.put(key, value)
            }

            SessionRegistry.getInstance().logEvent("Tapped repeat", jsonParams)

            AppContextHolder.context?.let { 
                AppsFlyerLib.getInstance().logEvent(
                    it,
                    "Tapped repeat",
                    eventParams
                )
            }

            (LoggerProvider.logger as CrashlyticsLogger)
                .logDebug(
                    "LOG_EVENT",
                    KeyBuilder.buildKey("Tapped repeat", ":", eventParams)
                )

            findNavControllerOrNull()?.navigateTo(
                directions = AppNavDirections.ToExercisePlayerDirections(
                    practiceViewModel.getScreenName(),
                    id,
                    completionArgs.isDarkTheme(),
                ),
                appDestination = R.id.PracticeCompletionFragment,
            )
        }

    }

    /**
     * Loading starts here, before any view exists, so its results reach the observers that
     * `initListeners` attaches later.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        practiceViewModel.run {

            // The completed class wins over the completed exercise; if both are null, nothing is
            // loaded.
            val item =
                completionArgs.completedClass ?: completionArgs.completedExercise
            val darkTheme = completionArgs.isDarkTheme()
            if (item != null) {
                // The favourite state and the main data load in two separate coroutines, so
                // neither waits for the other.
                practiceViewModel.viewModelScope.launch {
                    practiceViewModel.loadFavorite(item)
                }

                practiceViewModel.viewModelScope.launch {
                    practiceViewModel.load(item, darkTheme)
                }
            }
        }
    }

    /**
     * Required by the listener interface; progress updates need no handling.
     */
    override fun onTransitionChange(
        motionLayout: MotionLayout?,
        startId: Int,
        endId: Int,
        progress: Float
    ) {

    }

    /**
     * Reacts to the target state as soon as a transition begins, so counters animate while their
     * cards slide in.
     */
    override fun onTransitionStarted(
        motionLayout: MotionLayout?,
        startId: Int,
        endId: Int
    ) {
        if(endId == R.id.show_rank_up){
            binding.rankUpLayout.visibility = View.VISIBLE
        }

        when (endId){
            R.id.show_new -> {
                binding.newBreathsCountTextView.animateNumberText()

            }
            R.id.show_rank -> {
                binding.nextRankCountTextView.animateNumberText()

                val circularProgress = binding.nextRankProgressBar
                // The bar's present progress is read as the target and animated up from 0. For
                // example, progress 65 runs 0 → 65 over 800 ms with an accelerate-decelerate
                // curve.
                ValueAnimator.ofInt(0, circularProgress.progress).apply {
                    this.duration = 800
                    this.interpolator = AccelerateDecelerateInterpolator()
                    addUpdateListener(AnimationUpdateListener(circularProgress))
                    start()
                }
            }

            R.id.show_streak -> {
                binding.currentStreakCountTextView.animateNumberText()
            }
        }

    }

    /**
     * Freezes the check animation at 60% progress; `onRestore` calls it so a restored screen shows
     * a still frame.
     */
    fun pauseRankAnimation(){
        binding.checkLottieAnimationView.pauseAnimation()
        binding.checkLottieAnimationView.progress = 0.6f
    }


    /**
     * Nested class that holds only the binding and mirrors the selected page onto the dot
     * indicator.
     */
    class DotIndicatorPageListener(private val binding: FragmentPracticeCompletionBinding) :
        ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            binding.recommendationsDotIndicator.setCurrent(position)
        }
    }

    /**
     * Chains the sequence: reaching `show_streak` starts the transition to `show_new`, and
     * reaching `show_new` starts the one to `show_rank`. Reaching `show_rank` matches no case, so
     * the chain stops there.
     */
    override fun onTransitionCompleted(
        motionLayout: MotionLayout?,
        currentId: Int
    ) {

        // Checked before the chain so that a pending step 2 takes priority; the return stops the
        // normal chaining for this completion.
        if (shouldShowStep2) {
            shouldShowStep2 = false
            showStep2()
            return
        }

        binding.completionMotionLayout.apply {
            when (currentId) {
                R.id.show_new -> {
                    setTransition(R.id.transShowNewToShowRank)
                    transitionToEnd()
                }
                R.id.show_streak -> {
                    setTransition(R.id.transShowStreakToShowNew)
                    transitionToEnd()
                }
            }
        }

    }

    /**
     * The layout is made visible first so it shows during the animation. The transition is built
     * from whatever state the layout is in now, so step 2 can be reached from any point in the
     * chain.
     */
    fun showStep2() {
        binding.step2Layout.visibility = View.VISIBLE
        binding.completionMotionLayout.setTransition(binding.completionMotionLayout.currentState, R.id.step2)
        binding.completionMotionLayout.transitionToEnd()
    }

    /**
     * Required by the listener interface; trigger events are not used.
     */
    override fun onTransitionTrigger(
        motionLayout: MotionLayout?,
        triggerId: Int,
        positive: Boolean,
        progress: Float
    ) {

    }

    /**
     * The passed states and flag are ignored: a restore always shows step 2, applies
     * `transStep1ToStep2` and freezes the check animation.
     */
    override fun onRestore(
        startState: Int,
        endState: Int,
        enabled: Boolean
    ) {
        binding.step2Layout.visibility = View.VISIBLE
        binding.completionMotionLayout.applyTransition(R.id.transStep1ToStep2)
        pauseRankAnimation()
    }



}
