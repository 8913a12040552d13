/*
 * Shows a class overview screen whose colors follow a light or dark theme passed in the navigation
 * arguments. A lazily built map turns each light-dark key into the color resource for the chosen
 * theme, and initViews passes that map with a key to ThemeUtils for every tinted view. The class
 * id from the arguments goes into the view model's classIdState in onCreate. LiveData from that
 * view model is observed in initData and initListeners, each through a ClassOverviewObserver
 * tagged with an index. Clicks on five views go to ClassOverviewClickListener instances tagged 0
 * to 4.
 */
package com.pridevex.android.presentation.classes

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import belrito.ClassCacheViewModel
import belrito.ClassOverviewClickListener
import belrito.ClassOverviewFragmentArgs
import belrito.ClassOverviewObserver
import belrito.ClassOverviewViewModel
import com.pridevex.android.R
import com.pridevex.android.databinding.FragmentClassOverviewBinding
import com.pridevex.android.presentation.common.view.ViewBindingFragment
import app.extensions.observeDisposable
import app.ui.theme.ThemeUtils
import util.findNavControllerOrNull
import util.navigateWithMessage

class ClassOverviewFragment :
    ViewBindingFragment<FragmentClassOverviewBinding>(FragmentClassOverviewBinding::inflate) {

    /**
     * Read from the fragment's arguments on first access, and supplies the classId and darkTheme
     * used below.
     */
    val args: ClassOverviewFragmentArgs by navArgs()

    val viewModel by viewModels<ClassOverviewViewModel>()
    /**
     * Scoped to the hosting activity, so it is shared with that activity's other fragments and
     * outlives this fragment, unlike viewModel.
     */
    val activityViewModel: ClassCacheViewModel by activityViewModels()

    // Each key names a light and a dark color; the value is the resource for the current theme.
    private val colorMap by lazy {
        // Both branches put the same ten keys, so any key looked up here resolves in either theme;
        // for example, "slate800-white" gives R.color.slate800 when darkTheme is false and
        // R.color.white when it is true.
        buildMap {
            val index = DEFAULT_INDEX
            // Because the map is lazy, args.darkTheme is read only once, at first use, and later
            // lookups reuse that result for the life of this fragment instance.
            when (args.darkTheme) {
                false -> {
                    put("slate200-slate800", R.color.slate200)
                    put("white-slate900", R.color.white)
                    put("slate800-white", R.color.slate800)
                    put("slate600-slate300", R.color.slate600)
                    put("slate600-slate200", R.color.slate600)
                    put("slate500-slate300", R.color.slate500)
                    put("slate300-slate600", R.color.slate300)
                    put("white-black", R.color.white)
                    put("white-slate800", R.color.white)
                    put("slate800-slate200", R.color.slate800)
                }

                true -> {
                    put("slate200-slate800", R.color.slate800)
                    put("white-slate900", R.color.slate900)
                    put("slate800-white", R.color.white)
                    put("slate600-slate300", R.color.slate300)
                    put("slate600-slate200", R.color.slate200)
                    put("slate500-slate300", R.color.slate300)
                    put("slate300-slate600", R.color.slate600)
                    put("white-black", R.color.black)
                    put("white-slate800", R.color.slate800)
                    put("slate800-slate200", R.color.slate200)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs before the view is created, so the view model already holds the class id when
        // observers are attached to its LiveData.
        viewModel.classIdState.value = args.classId
    }

    override fun initViews() {
        ThemeUtils.applyBackgroundTint(
            binding.classOverviewLayout, "slate200-slate800",
            colorMap
        )
        ThemeUtils.applyBackgroundTint(
            binding.bottomFrameLayout, "white-slate900",
            colorMap
        )

        ThemeUtils.applyTextColor(
            binding.titleTextView, "slate800-white",
            colorMap
        )
        ThemeUtils.applyTextColor(
            binding.coachNameTextView, "slate800-white",
            colorMap
        )
        ThemeUtils.applyBackgroundTint(
            binding.topDividerView, "slate300-slate600",
            colorMap
        )
        ThemeUtils.applyBackgroundTint(
            binding.coachDividerView, "slate300-slate600",
            colorMap
        )
        ThemeUtils.applyTextColor(
            binding.coachedTextView, "slate500-slate300",
            colorMap
        )
        ThemeUtils.applyTextColor(
            binding.contentTextView, "slate600-slate300",
            colorMap
        )
        ThemeUtils.applyTextColor(
            binding.durationTextView, "slate600-slate300",
            colorMap
        )
        ThemeUtils.applyTextColor(
            binding.coachDescTextView, "slate600-slate200",
            colorMap
        )

        ThemeUtils.applyImageTint(
            binding.backImageView, "slate800-slate200",
            colorMap
        )
        ThemeUtils.applyImageTint(
            binding.shareImageView, "slate800-slate200",
            colorMap
        )

        ThemeUtils.applyBackgroundTint(
            binding.coachBackView, "white-black",
            colorMap
        )

        // Each button pairs inverse keys: light theme gives a slate800 background with white text,
        // and dark theme gives slate200 with slate800 text.
        ThemeUtils.applyBackgroundTint(
            binding.startButton, "slate800-slate200",
            colorMap
        )
        ThemeUtils.applyBackgroundTint(
            binding.addScheduleButton, "slate800-slate200",
            colorMap
        )

        ThemeUtils.applyTextColor(
            binding.startButton, "white-slate800",
            colorMap
        )
        ThemeUtils.applyTextColor(
            binding.addScheduleButton, "white-slate800",
            colorMap
        )

        // Each view gets its own ClassOverviewClickListener, built from this fragment and a
        // distinct index from 0 to 4.
        binding.startButton.setOnClickListener(ClassOverviewClickListener(this, 0))
        binding.backImageView.setOnClickListener(ClassOverviewClickListener(this, 1))
        binding.favoriteLottieView.setOnClickListener(ClassOverviewClickListener(this, 2))
        binding.addScheduleButton.setOnClickListener(ClassOverviewClickListener(this, 3))
        binding.shareImageView.setOnClickListener(ClassOverviewClickListener(this, 4))
    }

    override fun initData() {
        // The fragment itself is the lifecycle owner here, while the observers in initListeners
        // use viewLifecycleOwner.
        viewModel.mediaListLive.observe(this, ClassOverviewObserver(this, 0))
    }

    override fun initListeners() {
        // These observers differ only by index, 1 to 6, and titleLive gets two of them, with
        // indices 1 and 5.
        viewModel.titleLive.observe(viewLifecycleOwner, ClassOverviewObserver(this, 1))
        viewModel.durationLive.observe(viewLifecycleOwner, ClassOverviewObserver(this, 2))
        viewModel.descriptionLive.observe(viewLifecycleOwner, ClassOverviewObserver(this, 3))
        viewModel.narratorLive.observe(viewLifecycleOwner, ClassOverviewObserver(this, 4))
        viewModel.titleLive.observe(viewLifecycleOwner, ClassOverviewObserver(this, 5))
        viewModel.favoriteLive.observe(viewLifecycleOwner, ClassOverviewObserver(this, 6))

        // Only a value of true leads to navigation, so false and null are ignored; when
        // findNavControllerOrNull yields null, the safe call skips navigation.
        viewModel.loadingLive.observeDisposable(viewLifecycleOwner) {
            if (it == true) {
                findNavControllerOrNull()?.navigateWithMessage("Favorite from Class", false)
            }
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
