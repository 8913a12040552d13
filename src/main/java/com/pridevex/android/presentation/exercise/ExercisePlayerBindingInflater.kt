/*
 * Inflates the exercise player layout and collects its required child views into a
 * FragmentExercisePlayerBinding, failing fast when any of them is absent. The single invoke method
 * inflates the root view, then looks up each id in a fixed order through
 * AppUtils.findChildViewById. Each later lookup sits inside the null check of the one before it. A
 * local missingId is set to each id just before its lookup, so a null result drops control out of
 * every remaining block to the final throw, which names that id. The binding is built only when
 * all 29 lookups succeed, and the root itself serves as the motion layout.
 */
package com.pridevex.android.presentation.exercise

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import app.util.AppUtils
import com.pridevex.android.R
import com.pridevex.android.databinding.FragmentExercisePlayerBinding
import com.pridevex.android.presentation.common.view.DotIndicatorView
import com.pridevex.android.presentation.common.view.ExtendedLottieAnimationView
import com.pridevex.android.presentation.common.view.ExtendedMotionLayout
import com.pridevex.android.presentation.common.view.ShimmerView
import com.pridevex.android.presentation.common.view.arc_progress_bar.ArcProgressBar
import com.pridevex.android.presentation.exercise.view.IntervalsTabLayout

/**
 * Stateless singleton that implements Function1, so it can be passed wherever a (LayoutInflater)
 * -> FragmentExercisePlayerBinding function is expected. It has no fields, so calls do not depend
 * on one another.
 */
internal object ExercisePlayerBindingInflater : Function1<LayoutInflater, FragmentExercisePlayerBinding> {
    /**
     * Each call inflates a new view tree and either returns a binding whose view arguments are all
     * non-null or throws; it never returns a partly filled binding.
     */
    override fun invoke(p1: LayoutInflater): FragmentExercisePlayerBinding {
        // A null parent with attachToRoot false leaves the tree detached and does not resolve the
        // root's layout attributes against any parent. The caller is responsible for placing root
        // in a hierarchy.
        val root = p1.inflate(R.layout.fragment_exercise_player, null, false)

        // Holds the id of the lookup in progress so the final error message can name it. It has no
        // initializer, but the next line always runs before any read, which satisfies Kotlin's
        // definite-assignment rule.
        var missingId: Int
        // The assignment must come before each lookup, not after it. If animationListContainer is
        // absent, the check below fails while missingId still equals R.id.animationListContainer,
        // and that name is reported. Moving an assignment after its lookup would report the
        // previous id instead.
        missingId = R.id.animationListContainer
        // The nullable cast lets a missing view reach the null check as null. A view that exists
        // but is not a LinearLayout throws ClassCastException here, never the NullPointerException
        // at the end.
        val animationListContainer = AppUtils.findChildViewById(root, R.id.animationListContainer) as LinearLayout?
        if (animationListContainer != null) {
            // Reached only when the previous view was found. Every level repeats the same three
            // steps (set missingId, look up, null-check), so ids are checked in this fixed order
            // and only the first missing one is reported, even when several are absent.
            missingId = R.id.animationsDotIndicator
            val animationsDotIndicator =
                AppUtils.findChildViewById(root, R.id.animationsDotIndicator) as DotIndicatorView?
            if (animationsDotIndicator != null) {
                // Nothing here configures the pager; no adapter or page is set, so the caller must
                // set it up after inflation.
                missingId = R.id.animationsViewPager2
                val animationsViewPager2 =
                    AppUtils.findChildViewById(root, R.id.animationsViewPager2) as ViewPager2?
                if (animationsViewPager2 != null) {
                    // Worked example: if the layout lacks backImageView, the first three lookups
                    // succeed, missingId becomes R.id.backImageView, and the lookup returns null.
                    // The if is skipped, every enclosing block ends, and the throw reports the
                    // resource name of backImageView.
                    missingId = R.id.backImageView
                    val backImageView = AppUtils.findChildViewById(root, R.id.backImageView) as ImageView?
                    if (backImageView != null) {
                        // The ComposeView comes back with no content; nothing in this method sets
                        // a composition, so whatever it shows is decided by the caller.
                        missingId = R.id.configComposeView
                        val configComposeView =
                            AppUtils.findChildViewById(root, R.id.configComposeView) as ComposeView?
                        if (configComposeView != null) {
                            // Same pattern for a FrameLayout. Only presence and class are checked
                            // here; the view's visibility and size play no part.
                            missingId = R.id.configContainer
                            val configContainer =
                                AppUtils.findChildViewById(root, R.id.configContainer) as FrameLayout?
                            if (configContainer != null) {
                                // The lookups here and at downloadBlockView, frontBackground,
                                // infoTopLine and initTopIndicator use the generic View form with
                                // no cast.
                                missingId = R.id.configDimView
                                // Because no cast follows, a view of any class under this id is
                                // accepted; only absence can fail this step.
                                val configDimView = AppUtils.findChildViewById<View>(root, R.id.configDimView)
                                if (configDimView != null) {
                                    // A cast to TextView also accepts subclasses of TextView,
                                    // because the as-cast tests assignability, not the exact
                                    // class.
                                    missingId = R.id.continueInfoTextView
                                    val continueInfoTextView =
                                        AppUtils.findChildViewById(root, R.id.continueInfoTextView) as TextView?
                                    if (continueInfoTextView != null) {
                                        // Same pattern as continueInfoTextView. A view of another
                                        // class under this id fails at the cast, before the null
                                        // check runs.
                                        missingId = R.id.doneTextView
                                        val doneTextView = AppUtils.findChildViewById(root, R.id.doneTextView) as TextView?
                                        if (doneTextView != null) {
                                            // Untyped lookup: only presence is checked.
                                            missingId = R.id.downloadBlockView
                                            val downloadBlockView =
                                                AppUtils.findChildViewById<View>(root, R.id.downloadBlockView)
                                            if (downloadBlockView != null) {
                                                // ArcProgressBar is a project view class. A view of
                                                // any other class under this id throws
                                                // ClassCastException at the cast, and missingId is
                                                // never read.
                                                missingId = R.id.durationSeekbar
                                                val durationSeekbar =
                                                    AppUtils.findChildViewById(root, R.id.durationSeekbar) as ArcProgressBar?
                                                if (durationSeekbar != null) {
                                                    // Reached only after eleven lookups have succeeded.
                                                    // A missing view from here on still reports just
                                                    // this id, not the earlier ones.
                                                    missingId = R.id.durationTextView
                                                    val durationTextView =
                                                        AppUtils.findChildViewById(root, R.id.durationTextView) as TextView?
                                                    if (durationTextView != null) {
                                                        // LinearLayout cast. Only the view's class is
                                                        // checked; its orientation and children are not.
                                                        missingId = R.id.editTimerContainer
                                                        val editTimerContainer =
                                                            AppUtils.findChildViewById(root, R.id.editTimerContainer) as LinearLayout?
                                                        if (editTimerContainer != null) {
                                                            // Same as the other TextView lookups; its text is
                                                            // not set or read here.
                                                            missingId = R.id.editTimerTextView
                                                            val editTimerTextView =
                                                                AppUtils.findChildViewById(root, R.id.editTimerTextView) as TextView?
                                                            if (editTimerTextView != null) {
                                                                // Untyped lookup: any view class under this id is
                                                                // accepted.
                                                                missingId = R.id.frontBackground
                                                                val frontBackground =
                                                                    AppUtils.findChildViewById<View>(root, R.id.frontBackground)
                                                                if (frontBackground != null) {
                                                                    // Second ComposeView. Like configComposeView, it is
                                                                    // located but left without content.
                                                                    missingId = R.id.infoComposeView
                                                                    val infoComposeView =
                                                                        AppUtils.findChildViewById(root, R.id.infoComposeView) as ComposeView?
                                                                    if (infoComposeView != null) {
                                                                        // The view must be androidx ConstraintLayout or a
                                                                        // subclass. A different layout class under this id
                                                                        // crashes with ClassCastException rather than the
                                                                        // missing-view error.
                                                                        missingId = R.id.infoContainer
                                                                        val infoContainer =
                                                                            AppUtils.findChildViewById(root, R.id.infoContainer) as ConstraintLayout?
                                                                        if (infoContainer != null) {
                                                                            // ImageView cast. No drawable is set or checked
                                                                            // here.
                                                                            missingId = R.id.infoImageView
                                                                            val infoImageView =
                                                                                AppUtils.findChildViewById(root, R.id.infoImageView) as ImageView?
                                                                            if (infoImageView != null) {
                                                                                // Same as the other TextView lookups; only presence
                                                                                // and class matter.
                                                                                missingId = R.id.infoTitleTextView
                                                                                val infoTitleTextView =
                                                                                    AppUtils.findChildViewById(root, R.id.infoTitleTextView) as TextView?
                                                                                if (infoTitleTextView != null) {
                                                                                    // Untyped lookup: only presence is checked.
                                                                                    missingId = R.id.infoTopLine
                                                                                    val infoTopLine =
                                                                                        AppUtils.findChildViewById<View>(root, R.id.infoTopLine)
                                                                                    if (infoTopLine != null) {
                                                                                        // Untyped lookup; this is the last of the five plain
                                                                                        // View lookups.
                                                                                        missingId = R.id.initTopIndicator
                                                                                        val initTopIndicator =
                                                                                            AppUtils.findChildViewById<View>(root, R.id.initTopIndicator)
                                                                                        if (initTopIndicator != null) {
                                                                                            // IntervalsTabLayout is a project view class. The
                                                                                            // cast is split over several lines but behaves like
                                                                                            // the others: null passes to the check, and a wrong
                                                                                            // class throws.
                                                                                            missingId = R.id.intervalsTabLayout
                                                                                            val intervalsTabLayout =
                                                                                                AppUtils.findChildViewById(
                                                                                                    root,
                                                                                                    R.id.intervalsTabLayout
                                                                                                ) as IntervalsTabLayout?
                                                                                            if (intervalsTabLayout != null) {
                                                                                                // The Lottie view is only located here; no animation
                                                                                                // is loaded or started.
                                                                                                missingId = R.id.likeLottieView
                                                                                                val likeLottieView =
                                                                                                    AppUtils.findChildViewById(root, R.id.likeLottieView) as ExtendedLottieAnimationView?
                                                                                                if (likeLottieView != null) {
                                                                                                    // This is the 24th and last lookup before the root
                                                                                                    // cast. If this view is missing, playerMotionLayout
                                                                                                    // is never created.
                                                                                                    missingId = R.id.parametersComposeView
                                                                                                    val parametersComposeView =
                                                                                                        AppUtils.findChildViewById(root, R.id.parametersComposeView) as ComposeView?
                                                                                                    if (parametersComposeView != null) {
                                                                                                        // The root is cast directly instead of being looked
                                                                                                        // up, so the layout's top element must be
                                                                                                        // ExtendedMotionLayout or a subclass, or this throws
                                                                                                        // ClassCastException. missingId is left at
                                                                                                        // parametersComposeView, but that value is read only
                                                                                                        // after a failed lookup, never after this cast.
                                                                                                        val playerMotionLayout =
                                                                                                            root as ExtendedMotionLayout
                                                                                                        // Lookups resume after the root cast. Because of
                                                                                                        // where the cast sits in the chain, it runs only
                                                                                                        // once the first 24 views have been found.
                                                                                                        missingId = R.id.shareContainer
                                                                                                        val shareContainer =
                                                                                                            AppUtils.findChildViewById(root, R.id.shareContainer) as FrameLayout?
                                                                                                        if (shareContainer != null) {
                                                                                                            // ImageView cast. No drawable or click handling is
                                                                                                            // set here.
                                                                                                            missingId = R.id.shareImageView
                                                                                                            val shareImageView =
                                                                                                                AppUtils.findChildViewById(root, R.id.shareImageView) as ImageView?
                                                                                                            if (shareImageView != null) {
                                                                                                                // ShimmerView is a project view class. It is located
                                                                                                                // only; no shimmer is started.
                                                                                                                missingId = R.id.startShimmerView
                                                                                                                val startShimmerView =
                                                                                                                    AppUtils.findChildViewById(root, R.id.startShimmerView) as ShimmerView?
                                                                                                                if (startShimmerView != null) {
                                                                                                                    // Same as the other TextView lookups.
                                                                                                                    missingId = R.id.startTextView
                                                                                                                    val startTextView =
                                                                                                                        AppUtils.findChildViewById(root, R.id.startTextView) as TextView?
                                                                                                                    if (startTextView != null) {
                                                                                                                        // Final lookup. When it succeeds, all 29 lookups
                                                                                                                        // have returned a view and the binding can be built.
                                                                                                                        missingId = R.id.titleTextView
                                                                                                                        val titleTextView =
                                                                                                                            AppUtils.findChildViewById(root, R.id.titleTextView) as TextView?
                                                                                                                        if (titleTextView != null) {
                                                                                                                            // Arguments are positional and must follow the
                                                                                                                            // binding constructor's parameter order. Many of
                                                                                                                            // them share a type (several TextViews, ImageViews
                                                                                                                            // and ComposeViews), so swapping two would still
                                                                                                                            // compile and silently bind the wrong view. The same
                                                                                                                            // playerMotionLayout instance goes in first and
                                                                                                                            // again in the 26th slot, so both slots hold one
                                                                                                                            // object. A new view needs its own missingId
                                                                                                                            // assignment, lookup, null check and argument in the
                                                                                                                            // matching slot.
                                                                                                                            return FragmentExercisePlayerBinding(
                                                                                                                                playerMotionLayout,
                                                                                                                                animationListContainer,
                                                                                                                                animationsDotIndicator,
                                                                                                                                animationsViewPager2,
                                                                                                                                backImageView,
                                                                                                                                configComposeView,
                                                                                                                                configContainer,
                                                                                                                                configDimView,
                                                                                                                                continueInfoTextView,
                                                                                                                                doneTextView,
                                                                                                                                downloadBlockView,
                                                                                                                                durationSeekbar,
                                                                                                                                durationTextView,
                                                                                                                                editTimerContainer,
                                                                                                                                editTimerTextView,
                                                                                                                                frontBackground,
                                                                                                                                infoComposeView,
                                                                                                                                infoContainer,
                                                                                                                                infoImageView,
                                                                                                                                infoTitleTextView,
                                                                                                                                infoTopLine,
                                                                                                                                initTopIndicator,
                                                                                                                                intervalsTabLayout,
                                                                                                                                likeLottieView,
                                                                                                                                parametersComposeView,
                                                                                                                                playerMotionLayout,
                                                                                                                                shareContainer,
                                                                                                                                shareImageView,
                                                                                                                                startShimmerView,
                                                                                                                                startTextView,
                                                                                                                                titleTextView
                                                                                                                            )
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null, because the only return is in the innermost
        // block; missingId then holds the id of that lookup. getResourceName turns the id into a
        // readable package:type/entry name, for example one ending in id/backImageView.
        throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(missingId)}")
    }
}
