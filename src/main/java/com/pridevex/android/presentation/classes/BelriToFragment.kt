/*
 * Plays a class's media in a screen themed by a light or dark color map, chosen by the navigation
 * arguments. onCreate asks the fragment-scoped player view model to load the class. initViews
 * tints the views and attaches click and touch listeners. initListeners subscribes BelriToObserver
 * instances, each tagged with an integer mode, to the player's LiveData and to the activity-shared
 * cache state. A non-null completed practice leads to the completion screen, and onDestroy
 * releases the player. The companion functions take the fragment as a parameter and work through
 * its view models or navigation controller.
 */
package com.pridevex.android.presentation.classes

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.extensions.observeDisposable
import app.navigation.AppNavDirections
import app.ui.listeners.ViewTouchListener
import app.ui.theme.applyBackgroundTint
import app.ui.theme.applyImageTint
import app.ui.theme.applyShutterColor
import app.ui.theme.applyTextColor
import app.util.findNavControllerOrNull
import app.util.navigateWithTransition
import belrito.ClassCacheViewModel
import belrito.BelriToClickListener
import belrito.BelriToFragmentArgs
import belrito.BelriToObserver
import belrito.BelriToViewModel
import com.pridevex.android.R
import com.pridevex.android.databinding.FragmentBelriToBinding
import com.pridevex.android.presentation.common.model.CompletedPractice
import com.pridevex.android.presentation.common.view.ViewBindingFragment

class BelriToFragment :
    ViewBindingFragment<FragmentBelriToBinding>(FragmentBelriToBinding::inflate) {
    /**
     * The player view model is scoped to this fragment, while the cache view model is shared with
     * the host activity and outlives this fragment.
     */
    val playerViewModel by viewModels<BelriToViewModel>()
    val classViewModel by activityViewModels<ClassCacheViewModel>()
    private val navArgs by navArgs<BelriToFragmentArgs>()

    // Maps theme color keys to the color resources of the light or dark theme.
    private val themeColors by lazy {
        // The key names the light then the dark color, so "slate800-white" resolves to slate800 in
        // the light map and to white in the dark map. The map is built lazily so the arguments are
        // read only on first use.
        if (navArgs.darkTheme) {
            mapOf(
                "white-slate900" to R.color.slate900,
                "slate800-slate200" to R.color.slate200,
                "slate500-slate500" to R.color.slate500,
                "white-slate800" to R.color.slate800,
                "slate800-white" to R.color.white,
            )
        } else {
            mapOf(
                "white-slate900" to R.color.white,
                "white-slate800" to R.color.white,
                "slate800-slate200" to R.color.slate800,
                "slate500-slate500" to R.color.slate500,
                "slate800-white" to R.color.slate800,
            )
        }
    }
    var dialog: AlertDialog? = null

    /**
     * The suppression covers the touch listener set on topBlockView below.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun initViews() = with(binding) {
        belriToConstraintLayout.applyBackgroundTint(
            key = "white-slate900",
            colors = themeColors
        )

        audioPlayerView.applyShutterColor(
            key = "white-slate900",
            colors = themeColors
        )

        videoPlayerView.applyShutterColor(
            key = "white-slate900",
            colors = themeColors
        )

        videoPlayerView.applyBackgroundTint(
            key = "white-slate900",
            colors = themeColors
        )

        audioPlayerView.applyBackgroundTint(
            key = "white-slate900",
            colors = themeColors
        )

        titleTextView.applyTextColor(
            key = "slate800-slate200",
            colors = themeColors
        )
        backImageView.applyImageTint(
            key = "slate500-slate500",
            colors = themeColors
        )
        doneTextView.applyTextColor(
            key = "slate500-slate500",
            colors = themeColors
        )

        audioPlayerView.applyToButtons(themeColors)

        // The same listener class serves both buttons and is told apart by its mode: defaultMode
        // (0) for back and 1 for done.
        backImageView.setOnClickListener(BelriToClickListener(this@BelriToFragment, defaultMode))

        topBlockView.setOnTouchListener(ViewTouchListener(this@BelriToFragment))

        doneTextView.setOnClickListener(BelriToClickListener(this@BelriToFragment, 1))
    }


    /**
     * Each observer gets its own mode number. playerLive is observed twice, with modes 1 and 4, so
     * each of its emissions reaches both observers.
     */
    override fun initListeners() = with (playerViewModel) {
        title.observe(viewLifecycleOwner, BelriToObserver(this@BelriToFragment, defaultMode))
        playerLive.observe(viewLifecycleOwner, BelriToObserver(this@BelriToFragment, 1))
        backgroundColor.observe(viewLifecycleOwner, BelriToObserver(this@BelriToFragment, 2))
        // Null emissions are ignored. The pop target is ClassOverviewFragment when this screen was
        // opened from the overview, and this fragment otherwise.
        completedPractice.observeDisposable(viewLifecycleOwner) { clazz: CompletedPractice.Clazz? ->
            if (clazz != null) {
                findNavControllerOrNull()?.navigateWithTransition(
                    destination = AppNavDirections.ToPracticeCompletionDirections(
                        clazz,
                        null,
                        navArgs.darkTheme,
                    ),
                    popUpId = if (navArgs.isFromOverview) R.id.ClassOverviewFragment else R.id.BelriToFragment
                )
            }
        }

        controlsVisibility.observe(viewLifecycleOwner, BelriToObserver(this@BelriToFragment, 3))

        // The class's own player also drives the controls and the media notification; the looping sound plays behind,
        // with no view.
        playerLive.observe(viewLifecycleOwner, BelriToObserver(this@BelriToFragment, 4))

        mediaList.observe(viewLifecycleOwner, BelriToObserver(this@BelriToFragment, 5))

        playerSource.observe(viewLifecycleOwner, BelriToObserver(this@BelriToFragment, 6))

        classViewModel.cacheState.observe(viewLifecycleOwner, BelriToObserver(this@BelriToFragment, 7))
    }

    /**
     * Loading here rather than in initListeners runs it once per fragment instance, not again each
     * time the view is recreated.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        with(playerViewModel) {
            loadClass(
                classId = navArgs.classId,
                context = navArgs.context
            )
        }
    }

    override fun onDestroy() {
        // Released in onDestroy rather than with the view, so the player survives view recreation
        // while the fragment stays on the back stack.
        playerViewModel.releasePlayer()

        super.onDestroy()
    }
    
    companion object {
        const val defaultMode = 0

        /**
         * Caches the cache view model's cachedMedia, passing true, through the given fragment's
         * shared view model.
         */
        fun onConfirmDialog(
            fragment: BelriToFragment,
            dialog: Dialog?,
        ) {
            fragment.classViewModel.cacheItems(fragment.classViewModel.cachedMedia, true)
        }


        fun navigateUp(fragment: BelriToFragment, dialog: Dialog?) {
            // Does nothing when no navigation controller is found.
            fragment.findNavControllerOrNull()?.navigateUp()
        }
    }
}
