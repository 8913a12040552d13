/*
 * Wraps the views of the shimmer layout in typed final fields, so callers do not repeat ID
 * lookups. A caller either inflates the layout with one of the inflate overloads, which both end
 * in bind, or passes an already inflated tree to bind. bind looks up each required child by ID and
 * throws as soon as one is absent. Because the constructor is private and bind checks every child
 * first, a returned binding holds only non-null views. The root ConstraintLayout is also exposed
 * as rootConstraintLayout.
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

/** View binding of layout view_shimmer.xml, as the Android build generates it. */
public final class ViewShimmerBinding implements ViewBinding {
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final android.widget.FrameLayout container;

  @NonNull
  public final android.widget.FrameLayout innerFrame;

  /**
   * Same object as rootView. bind passes the cast root for both constructor parameters, so no
   * separate lookup happens for it.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootConstraintLayout;

  @NonNull
  public final android.widget.ImageView shimmerImageView;

  private ViewShimmerBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull android.widget.FrameLayout container, @NonNull android.widget.FrameLayout innerFrame, @NonNull androidx.constraintlayout.widget.ConstraintLayout rootConstraintLayout, @NonNull android.widget.ImageView shimmerImageView) {
    this.rootView = rootView;
    this.container = container;
    this.innerFrame = innerFrame;
    this.rootConstraintLayout = rootConstraintLayout;
    this.shimmerImageView = shimmerImageView;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the inflater builds no layout params for the root from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewShimmerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params from it. Attachment stays
    // false here and is done by hand below, so bind gets the layout's own root and not the parent.
    View root = inflater.inflate(R.layout.view_shimmer, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewShimmerBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it holding the ID that failed. For example,
    // if container is found but innerFrame is not, id equals R.id.innerFrame at the break and
    // shimmerImageView is never searched.
    missingId: {
    id = R.id.container;
    android.widget.FrameLayout container = ViewBindings.findChildViewById(rootView, id);
    if (container == null) break missingId;
    id = R.id.innerFrame;
    android.widget.FrameLayout innerFrame = ViewBindings.findChildViewById(rootView, id);
    if (innerFrame == null) break missingId;
    id = R.id.shimmerImageView;
    android.widget.ImageView shimmerImageView = ViewBindings.findChildViewById(rootView, id);
    if (shimmerImageView == null) break missingId;
      // The cast throws ClassCastException if bind was given a root that is not a
      // ConstraintLayout.
      return new ViewShimmerBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, container, innerFrame, (androidx.constraintlayout.widget.ConstraintLayout) rootView, shimmerImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
