/*
 * Binds the fragment_class_overview layout, whose ConstraintLayout root carries sixteen child
 * views looked up by id, including buttons, images, text views, a FrameLayout and a
 * LottieAnimationView. inflate builds the tree and delegates to bind. bind checks each id in turn
 * and exits to a single error path on the first miss. Only when all sixteen are found does it
 * construct the binding. The root is stored twice: once as rootView and once as the public
 * classOverviewLayout field.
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

/** View binding of layout fragment_class_overview.xml, as the Android build generates it. */
public final class FragmentClassOverviewBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object that classOverviewLayout exposes.
   */
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final android.widget.Button addScheduleButton;

  @NonNull
  public final android.widget.ImageView backImageView;

  @NonNull
  public final android.widget.FrameLayout bottomFrameLayout;

  /**
   * Not looked up by id. bind passes the cast root for this parameter, so classOverviewLayout ==
   * getRoot() always holds for a binding built through bind.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout classOverviewLayout;

  @NonNull
  public final android.view.View coachBackView;

  @NonNull
  public final android.widget.TextView coachDescTextView;

  @NonNull
  public final android.view.View coachDividerView;

  @NonNull
  public final android.widget.ImageView coachImageView;

  @NonNull
  public final android.widget.TextView coachNameTextView;

  @NonNull
  public final android.widget.TextView coachedTextView;

  @NonNull
  public final android.widget.TextView contentTextView;

  @NonNull
  public final android.widget.TextView durationTextView;

  /**
   * A LottieAnimationView from the Lottie library. findChildViewById infers this type from the
   * assignment, so a view of another class under that id fails with ClassCastException rather than
   * returning null.
   */
  @NonNull
  public final com.airbnb.lottie.LottieAnimationView favoriteLottieView;

  @NonNull
  public final android.widget.ImageView shareImageView;

  @NonNull
  public final android.widget.Button startButton;

  @NonNull
  public final android.widget.TextView titleTextView;

  @NonNull
  public final android.view.View topDividerView;

  /**
   * Takes eighteen arguments. Six are TextViews and three are plain Views, so reordered arguments
   * of the same type would compile without error. Keep this list in step with both the fields and
   * the call at the end of bind.
   */
  public FragmentClassOverviewBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull android.widget.Button addScheduleButton, @NonNull android.widget.ImageView backImageView, @NonNull android.widget.FrameLayout bottomFrameLayout, @NonNull androidx.constraintlayout.widget.ConstraintLayout classOverviewLayout, @NonNull android.view.View coachBackView, @NonNull android.widget.TextView coachDescTextView, @NonNull android.view.View coachDividerView, @NonNull android.widget.ImageView coachImageView, @NonNull android.widget.TextView coachNameTextView, @NonNull android.widget.TextView coachedTextView, @NonNull android.widget.TextView contentTextView, @NonNull android.widget.TextView durationTextView, @NonNull com.airbnb.lottie.LottieAnimationView favoriteLottieView, @NonNull android.widget.ImageView shareImageView, @NonNull android.widget.Button startButton, @NonNull android.widget.TextView titleTextView, @NonNull android.view.View topDividerView) {
    this.rootView = rootView;
    this.addScheduleButton = addScheduleButton;
    this.backImageView = backImageView;
    this.bottomFrameLayout = bottomFrameLayout;
    this.classOverviewLayout = classOverviewLayout;
    this.coachBackView = coachBackView;
    this.coachDescTextView = coachDescTextView;
    this.coachDividerView = coachDividerView;
    this.coachImageView = coachImageView;
    this.coachNameTextView = coachNameTextView;
    this.coachedTextView = coachedTextView;
    this.contentTextView = contentTextView;
    this.durationTextView = durationTextView;
    this.favoriteLottieView = favoriteLottieView;
    this.shareImageView = shareImageView;
    this.startButton = startButton;
    this.titleTextView = titleTextView;
    this.topDividerView = topDividerView;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClassOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater call never attaches. When attachToParent is true, the code adds the root to
   * parent afterwards, so parent must be non-null in that case.
   */
  @NonNull
  public static FragmentClassOverviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_class_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClassOverviewBinding bind(@NonNull View rootView) {
    int id;
    // Sixteen lookups share this labeled block. Each one sets id first, so breaking out leaves id
    // naming the view that was absent. For example, if addScheduleButton exists but backImageView
    // does not, the second step breaks and the message names backImageView.
    missingId: {
      id = R.id.addScheduleButton;
      android.widget.Button addScheduleButton = ViewBindings.findChildViewById(rootView, id);
      if (addScheduleButton == null) {
        break missingId;
      }

      id = R.id.backImageView;
      android.widget.ImageView backImageView = ViewBindings.findChildViewById(rootView, id);
      if (backImageView == null) {
        break missingId;
      }

      id = R.id.bottomFrameLayout;
      android.widget.FrameLayout bottomFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomFrameLayout == null) {
        break missingId;
      }

      // Declared as plain View, so any view class carrying this id satisfies the lookup. The same
      // holds for coachDividerView and topDividerView.
      id = R.id.coachBackView;
      android.view.View coachBackView = ViewBindings.findChildViewById(rootView, id);
      if (coachBackView == null) {
        break missingId;
      }

      id = R.id.coachDescTextView;
      android.widget.TextView coachDescTextView = ViewBindings.findChildViewById(rootView, id);
      if (coachDescTextView == null) {
        break missingId;
      }

      id = R.id.coachDividerView;
      android.view.View coachDividerView = ViewBindings.findChildViewById(rootView, id);
      if (coachDividerView == null) {
        break missingId;
      }

      id = R.id.coachImageView;
      android.widget.ImageView coachImageView = ViewBindings.findChildViewById(rootView, id);
      if (coachImageView == null) {
        break missingId;
      }

      id = R.id.coachNameTextView;
      android.widget.TextView coachNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (coachNameTextView == null) {
        break missingId;
      }

      id = R.id.coachedTextView;
      android.widget.TextView coachedTextView = ViewBindings.findChildViewById(rootView, id);
      if (coachedTextView == null) {
        break missingId;
      }

      id = R.id.contentTextView;
      android.widget.TextView contentTextView = ViewBindings.findChildViewById(rootView, id);
      if (contentTextView == null) {
        break missingId;
      }

      id = R.id.durationTextView;
      android.widget.TextView durationTextView = ViewBindings.findChildViewById(rootView, id);
      if (durationTextView == null) {
        break missingId;
      }

      id = R.id.favoriteLottieView;
      com.airbnb.lottie.LottieAnimationView favoriteLottieView = ViewBindings.findChildViewById(rootView, id);
      if (favoriteLottieView == null) {
        break missingId;
      }

      id = R.id.shareImageView;
      android.widget.ImageView shareImageView = ViewBindings.findChildViewById(rootView, id);
      if (shareImageView == null) {
        break missingId;
      }

      id = R.id.startButton;
      android.widget.Button startButton = ViewBindings.findChildViewById(rootView, id);
      if (startButton == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      android.widget.TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.topDividerView;
      android.view.View topDividerView = ViewBindings.findChildViewById(rootView, id);
      if (topDividerView == null) {
        break missingId;
      }

      // rootView is cast twice, for the rootView and classOverviewLayout parameters. A
      // non-ConstraintLayout root throws ClassCastException here, after all lookups have
      // succeeded.
      return new FragmentClassOverviewBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, addScheduleButton, backImageView, bottomFrameLayout, (androidx.constraintlayout.widget.ConstraintLayout) rootView, coachBackView, coachDescTextView, coachDividerView, coachImageView, coachNameTextView, coachedTextView, contentTextView, durationTextView, favoriteLottieView, shareImageView, startButton, titleTextView, topDividerView);
    }
    // Converts the int id held at the break into its resource name, in the package:id/name form,
    // so the message identifies the view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
