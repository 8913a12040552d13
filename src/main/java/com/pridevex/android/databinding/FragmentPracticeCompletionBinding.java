/*
 * Gives typed access to the views of the fragment_practice_completion layout, whose root is an
 * ExtendedMotionLayout. inflate builds the layout, optionally adds it to a parent and hands the
 * root to bind. bind resolves each child by R.id inside a labelled block, and the first absent id
 * breaks out to a NullPointerException that names it. completionMotionLayout is not looked up but
 * set to the root itself, so it and getRoot() return the same object. All fields are final and set
 * once in the constructor.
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

/** View binding of layout fragment_practice_completion.xml, as the Android build generates it. */
public final class FragmentPracticeCompletionBinding implements ViewBinding {
  /**
   * Private root, exposed through getRoot(). bind casts the given view to ExtendedMotionLayout, so
   * a layout with any other root class fails with ClassCastException.
   */
  @NonNull
  private final com.pridevex.android.presentation.common.view.ExtendedMotionLayout rootView;

  @NonNull
  public final android.widget.TextView accentTextView;

  /**
   * checkLottieAnimationView, favoriteLottieView and rankLottieAnimationView are Lottie views.
   * Each plays whatever composition the layout or later setAnimation calls give it, and this class
   * starts none of them.
   */
  @NonNull
  public final com.airbnb.lottie.LottieAnimationView checkLottieAnimationView;

  @NonNull
  public final android.widget.TextView closeTextView;

  /**
   * The root again, under a second name. bind passes the same cast rootView for this field and for
   * rootView, so completionMotionLayout == getRoot() for every instance made by bind.
   */
  @NonNull
  public final com.pridevex.android.presentation.common.view.ExtendedMotionLayout completionMotionLayout;

  @NonNull
  public final android.widget.ImageView createReminderImageView;

  /**
   * currentStreakContainer, newBreathsContainer and nextRankContainer are LinearLayouts bound
   * separately from the TextViews with similar names. Each TextView is found from rootView
   * directly, not from its container.
   */
  @NonNull
  public final android.widget.LinearLayout currentStreakContainer;

  @NonNull
  public final android.widget.TextView currentStreakCountTextView;

  @NonNull
  public final android.widget.TextView currentStreakTextView;

  @NonNull
  public final com.airbnb.lottie.LottieAnimationView favoriteLottieView;

  @NonNull
  public final android.widget.LinearLayout newBreathsContainer;

  @NonNull
  public final android.widget.TextView newBreathsCountTextView;

  @NonNull
  public final android.widget.TextView newBreathsTextView;

  @NonNull
  public final android.widget.LinearLayout nextRankContainer;

  @NonNull
  public final android.widget.TextView nextRankCountTextView;

  /**
   * A Material CircularProgressIndicator, a ProgressBar subclass, so setProgressCompat can animate
   * changes of its value.
   */
  @NonNull
  public final com.google.android.material.progressindicator.CircularProgressIndicator nextRankProgressBar;

  @NonNull
  public final android.widget.TextView nextRankTextView;

  @NonNull
  public final android.widget.ImageView plusImageView;

  /**
   * primaryButton and secondaryButton are plain android.widget.Button views, while
   * repeatLeftIconButton has its own type. Each is found under its own id.
   */
  @NonNull
  public final android.widget.Button primaryButton;

  @NonNull
  public final com.airbnb.lottie.LottieAnimationView rankLottieAnimationView;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rankUpLayout;

  /**
   * recommendationsDotIndicator and recommendationsViewPager2 are bound independently and nothing
   * here links them. The ViewPager2 shows no pages until an adapter is set on it.
   */
  @NonNull
  public final com.pridevex.android.presentation.common.view.DotIndicatorView recommendationsDotIndicator;

  @NonNull
  public final androidx.viewpager2.widget.ViewPager2 recommendationsViewPager2;

  /**
   * LeftIconButton and DotIndicatorView come from this app's common view package. bind only
   * requires that the view under each id is an instance of that class.
   */
  @NonNull
  public final com.pridevex.android.presentation.common.view.LeftIconButton repeatLeftIconButton;

  @NonNull
  public final android.widget.Button secondaryButton;

  @NonNull
  public final android.widget.ImageView shareImageView;

  @NonNull
  public final android.widget.TextView skipTextView;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout step2Layout;

  public FragmentPracticeCompletionBinding(@NonNull com.pridevex.android.presentation.common.view.ExtendedMotionLayout rootView, @NonNull android.widget.TextView accentTextView, @NonNull com.airbnb.lottie.LottieAnimationView checkLottieAnimationView, @NonNull android.widget.TextView closeTextView, @NonNull com.pridevex.android.presentation.common.view.ExtendedMotionLayout completionMotionLayout, @NonNull android.widget.ImageView createReminderImageView, @NonNull android.widget.LinearLayout currentStreakContainer, @NonNull android.widget.TextView currentStreakCountTextView, @NonNull android.widget.TextView currentStreakTextView, @NonNull com.airbnb.lottie.LottieAnimationView favoriteLottieView, @NonNull android.widget.LinearLayout newBreathsContainer, @NonNull android.widget.TextView newBreathsCountTextView, @NonNull android.widget.TextView newBreathsTextView, @NonNull android.widget.LinearLayout nextRankContainer, @NonNull android.widget.TextView nextRankCountTextView, @NonNull com.google.android.material.progressindicator.CircularProgressIndicator nextRankProgressBar, @NonNull android.widget.TextView nextRankTextView, @NonNull android.widget.ImageView plusImageView, @NonNull android.widget.Button primaryButton, @NonNull com.airbnb.lottie.LottieAnimationView rankLottieAnimationView, @NonNull androidx.constraintlayout.widget.ConstraintLayout rankUpLayout, @NonNull com.pridevex.android.presentation.common.view.DotIndicatorView recommendationsDotIndicator, @NonNull androidx.viewpager2.widget.ViewPager2 recommendationsViewPager2, @NonNull com.pridevex.android.presentation.common.view.LeftIconButton repeatLeftIconButton, @NonNull android.widget.Button secondaryButton, @NonNull android.widget.ImageView shareImageView, @NonNull android.widget.TextView skipTextView, @NonNull androidx.constraintlayout.widget.ConstraintLayout step2Layout) {
    this.rootView = rootView;
    this.accentTextView = accentTextView;
    this.checkLottieAnimationView = checkLottieAnimationView;
    this.closeTextView = closeTextView;
    this.completionMotionLayout = completionMotionLayout;
    this.createReminderImageView = createReminderImageView;
    this.currentStreakContainer = currentStreakContainer;
    this.currentStreakCountTextView = currentStreakCountTextView;
    this.currentStreakTextView = currentStreakTextView;
    this.favoriteLottieView = favoriteLottieView;
    this.newBreathsContainer = newBreathsContainer;
    this.newBreathsCountTextView = newBreathsCountTextView;
    this.newBreathsTextView = newBreathsTextView;
    this.nextRankContainer = nextRankContainer;
    this.nextRankCountTextView = nextRankCountTextView;
    this.nextRankProgressBar = nextRankProgressBar;
    this.nextRankTextView = nextRankTextView;
    this.plusImageView = plusImageView;
    this.primaryButton = primaryButton;
    this.rankLottieAnimationView = rankLottieAnimationView;
    this.rankUpLayout = rankUpLayout;
    this.recommendationsDotIndicator = recommendationsDotIndicator;
    this.recommendationsViewPager2 = recommendationsViewPager2;
    this.repeatLeftIconButton = repeatLeftIconButton;
    this.secondaryButton = secondaryButton;
    this.shareImageView = shareImageView;
    this.skipTextView = skipTextView;
    this.step2Layout = step2Layout;
  }

  @Override
  @NonNull
  public com.pridevex.android.presentation.common.view.ExtendedMotionLayout getRoot() {
    // Returns the same ExtendedMotionLayout on every call; it is also the object held in
    // completionMotionLayout.
    return rootView;
  }

  @NonNull
  public static FragmentPracticeCompletionBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflate(inflater, null, false). With no parent, the root's layout_ attributes
    // are not turned into layout params and the view stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPracticeCompletionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout root rather than parent, and
    // parent only supplies layout params. attachToParent may be true only with a non-null parent,
    // since addView then runs on it unchecked. The root is attached before bind, so a bind failure
    // leaves it in parent.
    View root = inflater.inflate(R.layout.fragment_practice_completion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPracticeCompletionBinding bind(@NonNull View rootView) {
    // id holds the R.id of the lookup in progress, so after a break it still names the absent
    // view.
    int id;
    // Each null result breaks to the throw after this block, and only the final return produces a
    // binding. For example, if only step2Layout is absent, every earlier lookup succeeds, the last
    // one returns null and the message names step2Layout.
    missingId: {
      id = R.id.accentTextView;
      // findChildViewById searches the descendants of rootView and returns null when nothing
      // matches. Its result is cast to the declared type on assignment, so a wrong view class
      // under this id throws ClassCastException instead.
      android.widget.TextView accentTextView = ViewBindings.findChildViewById(rootView, id);
      if (accentTextView == null) {
        break missingId;
      }

      id = R.id.checkLottieAnimationView;
      com.airbnb.lottie.LottieAnimationView checkLottieAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (checkLottieAnimationView == null) {
        break missingId;
      }

      id = R.id.closeTextView;
      android.widget.TextView closeTextView = ViewBindings.findChildViewById(rootView, id);
      if (closeTextView == null) {
        break missingId;
      }

      id = R.id.createReminderImageView;
      android.widget.ImageView createReminderImageView = ViewBindings.findChildViewById(rootView, id);
      if (createReminderImageView == null) {
        break missingId;
      }

      id = R.id.currentStreakContainer;
      android.widget.LinearLayout currentStreakContainer = ViewBindings.findChildViewById(rootView, id);
      if (currentStreakContainer == null) {
        break missingId;
      }

      id = R.id.currentStreakCountTextView;
      android.widget.TextView currentStreakCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (currentStreakCountTextView == null) {
        break missingId;
      }

      id = R.id.currentStreakTextView;
      android.widget.TextView currentStreakTextView = ViewBindings.findChildViewById(rootView, id);
      if (currentStreakTextView == null) {
        break missingId;
      }

      id = R.id.favoriteLottieView;
      com.airbnb.lottie.LottieAnimationView favoriteLottieView = ViewBindings.findChildViewById(rootView, id);
      if (favoriteLottieView == null) {
        break missingId;
      }

      id = R.id.newBreathsContainer;
      android.widget.LinearLayout newBreathsContainer = ViewBindings.findChildViewById(rootView, id);
      if (newBreathsContainer == null) {
        break missingId;
      }

      id = R.id.newBreathsCountTextView;
      android.widget.TextView newBreathsCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (newBreathsCountTextView == null) {
        break missingId;
      }

      id = R.id.newBreathsTextView;
      android.widget.TextView newBreathsTextView = ViewBindings.findChildViewById(rootView, id);
      if (newBreathsTextView == null) {
        break missingId;
      }

      id = R.id.nextRankContainer;
      android.widget.LinearLayout nextRankContainer = ViewBindings.findChildViewById(rootView, id);
      if (nextRankContainer == null) {
        break missingId;
      }

      id = R.id.nextRankCountTextView;
      android.widget.TextView nextRankCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (nextRankCountTextView == null) {
        break missingId;
      }

      id = R.id.nextRankProgressBar;
      com.google.android.material.progressindicator.CircularProgressIndicator nextRankProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (nextRankProgressBar == null) {
        break missingId;
      }

      id = R.id.nextRankTextView;
      android.widget.TextView nextRankTextView = ViewBindings.findChildViewById(rootView, id);
      if (nextRankTextView == null) {
        break missingId;
      }

      id = R.id.plusImageView;
      android.widget.ImageView plusImageView = ViewBindings.findChildViewById(rootView, id);
      if (plusImageView == null) {
        break missingId;
      }

      id = R.id.primaryButton;
      android.widget.Button primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.rankLottieAnimationView;
      com.airbnb.lottie.LottieAnimationView rankLottieAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (rankLottieAnimationView == null) {
        break missingId;
      }

      id = R.id.rankUpLayout;
      androidx.constraintlayout.widget.ConstraintLayout rankUpLayout = ViewBindings.findChildViewById(rootView, id);
      if (rankUpLayout == null) {
        break missingId;
      }

      id = R.id.recommendationsDotIndicator;
      com.pridevex.android.presentation.common.view.DotIndicatorView recommendationsDotIndicator = ViewBindings.findChildViewById(rootView, id);
      if (recommendationsDotIndicator == null) {
        break missingId;
      }

      id = R.id.recommendationsViewPager2;
      androidx.viewpager2.widget.ViewPager2 recommendationsViewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (recommendationsViewPager2 == null) {
        break missingId;
      }

      id = R.id.repeatLeftIconButton;
      com.pridevex.android.presentation.common.view.LeftIconButton repeatLeftIconButton = ViewBindings.findChildViewById(rootView, id);
      if (repeatLeftIconButton == null) {
        break missingId;
      }

      id = R.id.secondaryButton;
      android.widget.Button secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.shareImageView;
      android.widget.ImageView shareImageView = ViewBindings.findChildViewById(rootView, id);
      if (shareImageView == null) {
        break missingId;
      }

      id = R.id.skipTextView;
      android.widget.TextView skipTextView = ViewBindings.findChildViewById(rootView, id);
      if (skipTextView == null) {
        break missingId;
      }

      id = R.id.step2Layout;
      androidx.constraintlayout.widget.ConstraintLayout step2Layout = ViewBindings.findChildViewById(rootView, id);
      if (step2Layout == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. rootView is cast twice, once for the root and
      // once for completionMotionLayout, and the arguments follow the constructor's parameter
      // order.
      return new FragmentPracticeCompletionBinding((com.pridevex.android.presentation.common.view.ExtendedMotionLayout) rootView, accentTextView, checkLottieAnimationView, closeTextView, (com.pridevex.android.presentation.common.view.ExtendedMotionLayout) rootView, createReminderImageView, currentStreakContainer, currentStreakCountTextView, currentStreakTextView, favoriteLottieView, newBreathsContainer, newBreathsCountTextView, newBreathsTextView, nextRankContainer, nextRankCountTextView, nextRankProgressBar, nextRankTextView, plusImageView, primaryButton, rankLottieAnimationView, rankUpLayout, recommendationsDotIndicator, recommendationsViewPager2, repeatLeftIconButton, secondaryButton, shareImageView, skipTextView, step2Layout);
    }
    // getResourceName turns the numeric id into a package:type/entry name for the message; it runs
    // only on this failure path.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as NullPointerException, which also propagates out of both inflate
    // overloads because they return bind's result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
