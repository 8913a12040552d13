/*
 * Keeps typed references to a community section: two text views, a map animation view, a map card
 * view and a third text view, all below a ConstraintLayout root. bind looks up each ID in
 * declaration order and aborts with the first missing one. The inflate overloads create the tree
 * and pass it to bind.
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

/** View binding of layout view_home_community.xml, as the Android build generates it. */
public final class ViewHomeCommunityBinding implements ViewBinding {
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final android.widget.TextView breathersTextView;

  @NonNull
  public final android.widget.TextView breathsTextView;

  /**
   * Typed as ExtendedLottieAnimationView, the project's own view class. The layout element under
   * mapAnimationView must be that class or a subclass.
   */
  @NonNull
  public final com.pridevex.android.presentation.common.view.ExtendedLottieAnimationView mapAnimationView;

  @NonNull
  public final androidx.cardview.widget.CardView mapCardView;

  @NonNull
  public final android.widget.TextView sendBreathTextView;

  /**
   * Private: only bind creates instances, after every argument has passed its null check.
   */
  private ViewHomeCommunityBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull android.widget.TextView breathersTextView, @NonNull android.widget.TextView breathsTextView, @NonNull com.pridevex.android.presentation.common.view.ExtendedLottieAnimationView mapAnimationView, @NonNull androidx.cardview.widget.CardView mapCardView, @NonNull android.widget.TextView sendBreathTextView) {
    this.rootView = rootView;
    this.breathersTextView = breathersTextView;
    this.breathsTextView = breathsTextView;
    this.mapAnimationView = mapAnimationView;
    this.mapCardView = mapCardView;
    this.sendBreathTextView = sendBreathTextView;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHomeCommunityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHomeCommunityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false then calling addView keeps root as this layout's own root for bind.
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.view_home_community, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHomeCommunityBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block gives one exit for every missing view. id holds the last ID tried, which
    // is the one that failed.
    missingId: {
    id = R.id.breathersTextView;
    android.widget.TextView breathersTextView = ViewBindings.findChildViewById(rootView, id);
    if (breathersTextView == null) break missingId;
    id = R.id.breathsTextView;
    android.widget.TextView breathsTextView = ViewBindings.findChildViewById(rootView, id);
    if (breathsTextView == null) break missingId;
    id = R.id.mapAnimationView;
    // The lookup result is cast to the declared type here. A different view class under this ID
    // throws ClassCastException, not the NullPointerException below.
    com.pridevex.android.presentation.common.view.ExtendedLottieAnimationView mapAnimationView = ViewBindings.findChildViewById(rootView, id);
    if (mapAnimationView == null) break missingId;
    id = R.id.mapCardView;
    androidx.cardview.widget.CardView mapCardView = ViewBindings.findChildViewById(rootView, id);
    if (mapCardView == null) break missingId;
    id = R.id.sendBreathTextView;
    android.widget.TextView sendBreathTextView = ViewBindings.findChildViewById(rootView, id);
    if (sendBreathTextView == null) break missingId;
      return new ViewHomeCommunityBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, breathersTextView, breathsTextView, mapAnimationView, mapCardView, sendBreathTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
