/*
 * Gives typed access to the views of the exercise player screen, whose root is an
 * ExtendedMotionLayout. inflate builds the tree from the fragment_exercise_player layout and
 * passes it to bind. bind looks up every public view except playerMotionLayout by id, in a fixed
 * order, and stops at the first one it cannot find, throwing an exception that names its resource.
 * Nothing is configured beyond lookup: the Compose hosts, pager, tab layout and animation views
 * come back as found. Any content, adapter or listener must be set afterwards through these
 * fields.
 */
package com.pridevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pridevex.android.R;

/** View binding of layout fragment_exercise_player.xml, as the Android build generates it. */
public final class FragmentExercisePlayerBinding implements ViewBinding {
  /**
   * When built by bind, this is the same instance as playerMotionLayout.
   */
  @NonNull
  private final com.pridevex.android.presentation.common.view.ExtendedMotionLayout rootView;

  @NonNull
  public final android.widget.LinearLayout animationListContainer;

  @NonNull
  public final com.pridevex.android.presentation.common.view.DotIndicatorView animationsDotIndicator;

  /**
   * Returned as found with no adapter attached, so it shows no pages until the caller sets one.
   */
  @NonNull
  public final androidx.viewpager2.widget.ViewPager2 animationsViewPager2;

  @NonNull
  public final android.widget.ImageView backImageView;

  /**
   * A ComposeView hosts Compose UI inside the View tree; bind sets no content on it, so it stays
   * empty until setContent is called through this field.
   */
  @NonNull
  public final androidx.compose.ui.platform.ComposeView configComposeView;

  @NonNull
  public final android.widget.FrameLayout configContainer;

  /**
   * This and the other fields typed as plain View (downloadBlockView, frontBackground,
   * infoTopLine, initTopIndicator) offer only base View methods without a cast.
   */
  @NonNull
  public final android.view.View configDimView;

  @NonNull
  public final android.widget.TextView continueInfoTextView;

  @NonNull
  public final android.widget.TextView doneTextView;

  @NonNull
  public final android.view.View downloadBlockView;

  @NonNull
  public final com.pridevex.android.presentation.common.view.arc_progress_bar.ArcProgressBar durationSeekbar;

  @NonNull
  public final android.widget.TextView durationTextView;

  @NonNull
  public final android.widget.LinearLayout editTimerContainer;

  @NonNull
  public final android.widget.TextView editTimerTextView;

  @NonNull
  public final android.view.View frontBackground;

  /**
   * Like configComposeView, left without content by bind.
   */
  @NonNull
  public final androidx.compose.ui.platform.ComposeView infoComposeView;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout infoContainer;

  @NonNull
  public final android.widget.ImageView infoImageView;

  @NonNull
  public final android.widget.TextView infoTitleTextView;

  @NonNull
  public final android.view.View infoTopLine;

  @NonNull
  public final android.view.View initTopIndicator;

  @NonNull
  public final com.pridevex.android.presentation.exercise.view.IntervalsTabLayout intervalsTabLayout;

  @NonNull
  public final com.pridevex.android.presentation.common.view.ExtendedLottieAnimationView likeLottieView;

  /**
   * Also left without content; callers set it separately from the other two ComposeView fields.
   */
  @NonNull
  public final androidx.compose.ui.platform.ComposeView parametersComposeView;

  /**
   * Not looked up by id: bind passes the root here, because the lookup helper does not match the
   * root view itself, so this field and getRoot return one object.
   */
  @NonNull
  public final com.pridevex.android.presentation.common.view.ExtendedMotionLayout playerMotionLayout;

  @NonNull
  public final android.widget.FrameLayout shareContainer;

  @NonNull
  public final android.widget.ImageView shareImageView;

  @NonNull
  public final com.pridevex.android.presentation.common.view.ShimmerView startShimmerView;

  @NonNull
  public final android.widget.TextView startTextView;

  @NonNull
  public final android.widget.TextView titleTextView;

  /**
   * Public and performs no checks; bind is the only path shown that guarantees each argument is a
   * view from the layout. Argument order must match the field list. Many parameters share a type,
   * so swapping two TextViews such as continueInfoTextView and doneTextView would still compile.
   */
  public FragmentExercisePlayerBinding(@NonNull com.pridevex.android.presentation.common.view.ExtendedMotionLayout rootView, @NonNull android.widget.LinearLayout animationListContainer, @NonNull com.pridevex.android.presentation.common.view.DotIndicatorView animationsDotIndicator, @NonNull androidx.viewpager2.widget.ViewPager2 animationsViewPager2, @NonNull android.widget.ImageView backImageView, @NonNull androidx.compose.ui.platform.ComposeView configComposeView, @NonNull android.widget.FrameLayout configContainer, @NonNull android.view.View configDimView, @NonNull android.widget.TextView continueInfoTextView, @NonNull android.widget.TextView doneTextView, @NonNull android.view.View downloadBlockView, @NonNull com.pridevex.android.presentation.common.view.arc_progress_bar.ArcProgressBar durationSeekbar, @NonNull android.widget.TextView durationTextView, @NonNull android.widget.LinearLayout editTimerContainer, @NonNull android.widget.TextView editTimerTextView, @NonNull android.view.View frontBackground, @NonNull androidx.compose.ui.platform.ComposeView infoComposeView, @NonNull androidx.constraintlayout.widget.ConstraintLayout infoContainer, @NonNull android.widget.ImageView infoImageView, @NonNull android.widget.TextView infoTitleTextView, @NonNull android.view.View infoTopLine, @NonNull android.view.View initTopIndicator, @NonNull com.pridevex.android.presentation.exercise.view.IntervalsTabLayout intervalsTabLayout, @NonNull com.pridevex.android.presentation.common.view.ExtendedLottieAnimationView likeLottieView, @NonNull androidx.compose.ui.platform.ComposeView parametersComposeView, @NonNull com.pridevex.android.presentation.common.view.ExtendedMotionLayout playerMotionLayout, @NonNull android.widget.FrameLayout shareContainer, @NonNull android.widget.ImageView shareImageView, @NonNull com.pridevex.android.presentation.common.view.ShimmerView startShimmerView, @NonNull android.widget.TextView startTextView, @NonNull android.widget.TextView titleTextView) {
    this.rootView = rootView;
    this.animationListContainer = animationListContainer;
    this.animationsDotIndicator = animationsDotIndicator;
    this.animationsViewPager2 = animationsViewPager2;
    this.backImageView = backImageView;
    this.configComposeView = configComposeView;
    this.configContainer = configContainer;
    this.configDimView = configDimView;
    this.continueInfoTextView = continueInfoTextView;
    this.doneTextView = doneTextView;
    this.downloadBlockView = downloadBlockView;
    this.durationSeekbar = durationSeekbar;
    this.durationTextView = durationTextView;
    this.editTimerContainer = editTimerContainer;
    this.editTimerTextView = editTimerTextView;
    this.frontBackground = frontBackground;
    this.infoComposeView = infoComposeView;
    this.infoContainer = infoContainer;
    this.infoImageView = infoImageView;
    this.infoTitleTextView = infoTitleTextView;
    this.infoTopLine = infoTopLine;
    this.initTopIndicator = initTopIndicator;
    this.intervalsTabLayout = intervalsTabLayout;
    this.likeLottieView = likeLottieView;
    this.parametersComposeView = parametersComposeView;
    this.playerMotionLayout = playerMotionLayout;
    this.shareContainer = shareContainer;
    this.shareImageView = shareImageView;
    this.startShimmerView = startShimmerView;
    this.startTextView = startTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public com.pridevex.android.presentation.common.view.ExtendedMotionLayout getRoot() {
    // Returns the root with its ExtendedMotionLayout type, so callers can use that class's own
    // methods without casting.
    return rootView;
  }

  @NonNull
  public static FragmentExercisePlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no container from which to form layout params for the
    // root's layout_ attributes. Use the three-argument form when the view is meant for a known
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExercisePlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent serves only to shape layout params; false keeps the inflated root as the return
    // value. A true attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_exercise_player, parent, false);
    if (attachToParent) {
      // The view is added before bind runs, so if a required view is missing the exception is
      // thrown with the root already attached to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExercisePlayerBinding bind(@NonNull View rootView) {
    // id is overwritten before each lookup; breaking out of the labelled block leaves it on the id
    // that failed.
    int id;
    missingId: {
      // Lookups run in this order, and only the first absent id is reported: if both
      // configContainer and shareContainer were missing, the message would name configContainer
      // alone.
      id = R.id.animationListContainer;
      // findChildViewById searches below the root at any depth. If several descendants share this
      // id, the one reached first in child order is returned.
      android.widget.LinearLayout animationListContainer = ViewBindings.findChildViewById(rootView, id);
      if (animationListContainer == null) {
        break missingId;
      }

      id = R.id.animationsDotIndicator;
      // Each local has a declared type, so a view of another class under this id throws
      // ClassCastException on assignment rather than the missing-id exception.
      com.pridevex.android.presentation.common.view.DotIndicatorView animationsDotIndicator = ViewBindings.findChildViewById(rootView, id);
      if (animationsDotIndicator == null) {
        break missingId;
      }

      id = R.id.animationsViewPager2;
      androidx.viewpager2.widget.ViewPager2 animationsViewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (animationsViewPager2 == null) {
        break missingId;
      }

      id = R.id.backImageView;
      android.widget.ImageView backImageView = ViewBindings.findChildViewById(rootView, id);
      if (backImageView == null) {
        break missingId;
      }

      id = R.id.configComposeView;
      androidx.compose.ui.platform.ComposeView configComposeView = ViewBindings.findChildViewById(rootView, id);
      if (configComposeView == null) {
        break missingId;
      }

      id = R.id.configContainer;
      android.widget.FrameLayout configContainer = ViewBindings.findChildViewById(rootView, id);
      if (configContainer == null) {
        break missingId;
      }

      id = R.id.configDimView;
      android.view.View configDimView = ViewBindings.findChildViewById(rootView, id);
      if (configDimView == null) {
        break missingId;
      }

      id = R.id.continueInfoTextView;
      android.widget.TextView continueInfoTextView = ViewBindings.findChildViewById(rootView, id);
      if (continueInfoTextView == null) {
        break missingId;
      }

      id = R.id.doneTextView;
      android.widget.TextView doneTextView = ViewBindings.findChildViewById(rootView, id);
      if (doneTextView == null) {
        break missingId;
      }

      id = R.id.downloadBlockView;
      android.view.View downloadBlockView = ViewBindings.findChildViewById(rootView, id);
      if (downloadBlockView == null) {
        break missingId;
      }

      id = R.id.durationSeekbar;
      com.pridevex.android.presentation.common.view.arc_progress_bar.ArcProgressBar durationSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (durationSeekbar == null) {
        break missingId;
      }

      id = R.id.durationTextView;
      android.widget.TextView durationTextView = ViewBindings.findChildViewById(rootView, id);
      if (durationTextView == null) {
        break missingId;
      }

      id = R.id.editTimerContainer;
      android.widget.LinearLayout editTimerContainer = ViewBindings.findChildViewById(rootView, id);
      if (editTimerContainer == null) {
        break missingId;
      }

      id = R.id.editTimerTextView;
      android.widget.TextView editTimerTextView = ViewBindings.findChildViewById(rootView, id);
      if (editTimerTextView == null) {
        break missingId;
      }

      id = R.id.frontBackground;
      android.view.View frontBackground = ViewBindings.findChildViewById(rootView, id);
      if (frontBackground == null) {
        break missingId;
      }

      id = R.id.infoComposeView;
      androidx.compose.ui.platform.ComposeView infoComposeView = ViewBindings.findChildViewById(rootView, id);
      if (infoComposeView == null) {
        break missingId;
      }

      id = R.id.infoContainer;
      androidx.constraintlayout.widget.ConstraintLayout infoContainer = ViewBindings.findChildViewById(rootView, id);
      if (infoContainer == null) {
        break missingId;
      }

      id = R.id.infoImageView;
      android.widget.ImageView infoImageView = ViewBindings.findChildViewById(rootView, id);
      if (infoImageView == null) {
        break missingId;
      }

      id = R.id.infoTitleTextView;
      android.widget.TextView infoTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (infoTitleTextView == null) {
        break missingId;
      }

      id = R.id.infoTopLine;
      android.view.View infoTopLine = ViewBindings.findChildViewById(rootView, id);
      if (infoTopLine == null) {
        break missingId;
      }

      id = R.id.initTopIndicator;
      android.view.View initTopIndicator = ViewBindings.findChildViewById(rootView, id);
      if (initTopIndicator == null) {
        break missingId;
      }

      id = R.id.intervalsTabLayout;
      com.pridevex.android.presentation.exercise.view.IntervalsTabLayout intervalsTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (intervalsTabLayout == null) {
        break missingId;
      }

      id = R.id.likeLottieView;
      com.pridevex.android.presentation.common.view.ExtendedLottieAnimationView likeLottieView = ViewBindings.findChildViewById(rootView, id);
      if (likeLottieView == null) {
        break missingId;
      }

      id = R.id.parametersComposeView;
      androidx.compose.ui.platform.ComposeView parametersComposeView = ViewBindings.findChildViewById(rootView, id);
      if (parametersComposeView == null) {
        break missingId;
      }

      id = R.id.shareContainer;
      android.widget.FrameLayout shareContainer = ViewBindings.findChildViewById(rootView, id);
      if (shareContainer == null) {
        break missingId;
      }

      id = R.id.shareImageView;
      android.widget.ImageView shareImageView = ViewBindings.findChildViewById(rootView, id);
      if (shareImageView == null) {
        break missingId;
      }

      id = R.id.startShimmerView;
      com.pridevex.android.presentation.common.view.ShimmerView startShimmerView = ViewBindings.findChildViewById(rootView, id);
      if (startShimmerView == null) {
        break missingId;
      }

      id = R.id.startTextView;
      android.widget.TextView startTextView = ViewBindings.findChildViewById(rootView, id);
      if (startTextView == null) {
        break missingId;
      }

      // Last of the 29 lookups; reaching the return below means every one of them found a view.
      id = R.id.titleTextView;
      android.widget.TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The cast requires the root to be an ExtendedMotionLayout. The cast result is passed twice:
      // first as rootView, and again in the playerMotionLayout slot after parametersComposeView.
      return new FragmentExercisePlayerBinding((com.pridevex.android.presentation.common.view.ExtendedMotionLayout) rootView, animationListContainer, animationsDotIndicator, animationsViewPager2, backImageView, configComposeView, configContainer, configDimView, continueInfoTextView, doneTextView, downloadBlockView, durationSeekbar, durationTextView, editTimerContainer, editTimerTextView, frontBackground, infoComposeView, infoContainer, infoImageView, infoTitleTextView, infoTopLine, initTopIndicator, intervalsTabLayout, likeLottieView, parametersComposeView, (com.pridevex.android.presentation.common.view.ExtendedMotionLayout) rootView, shareContainer, shareImageView, startShimmerView, startTextView, titleTextView);
    }
    // Example: a layout that has every earlier id but lacks likeLottieView stops with id set to
    // R.id.likeLottieView, so the message is the fixed prefix followed by that resource's
    // package:type/entry name. The exception type is NullPointerException even though no null was
    // dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
