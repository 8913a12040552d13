/*
 * Binds the product row layout: a ConstraintLayout holding an arrow icon, an inner container and
 * five text views for title, subtitle, value and two tags. The inflate overloads inflate the
 * layout and then delegate to bind. bind checks each child in turn and throws at the first one it
 * cannot find, naming that view's resource in the message. Unlike the other bindings here, the
 * constructor is public, so other code can build a binding from views it already holds without
 * bind's checks. The root is reachable both through getRoot and as productLayout.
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

/** View binding of layout view_vertical_product.xml, as the Android build generates it. */
public final class ViewVerticalProductBinding implements ViewBinding {
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final android.widget.ImageView arrowImageView;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout containerConstraintLayout;

  /**
   * bind passes the same root object here as for rootView. A caller of the public constructor may
   * pass a different view.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout productLayout;

  @NonNull
  public final android.widget.TextView subtitleTextView;

  @NonNull
  public final android.widget.TextView tagTextView;

  @NonNull
  public final android.widget.TextView titleTextView;

  @NonNull
  public final android.widget.TextView trialTagTextView;

  @NonNull
  public final android.widget.TextView valueTextView;

  public ViewVerticalProductBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull android.widget.ImageView arrowImageView, @NonNull androidx.constraintlayout.widget.ConstraintLayout containerConstraintLayout, @NonNull androidx.constraintlayout.widget.ConstraintLayout productLayout, @NonNull android.widget.TextView subtitleTextView, @NonNull android.widget.TextView tagTextView, @NonNull android.widget.TextView titleTextView, @NonNull android.widget.TextView trialTagTextView, @NonNull android.widget.TextView valueTextView) {
    this.rootView = rootView;
    this.arrowImageView = arrowImageView;
    this.containerConstraintLayout = containerConstraintLayout;
    this.productLayout = productLayout;
    this.subtitleTextView = subtitleTextView;
    this.tagTextView = tagTextView;
    this.titleTextView = titleTextView;
    this.trialTagTextView = trialTagTextView;
    this.valueTextView = valueTextView;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVerticalProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVerticalProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching by hand below keeps the value passed to
    // bind as the layout's own root, not the parent.
    View root = inflater.inflate(R.layout.view_vertical_product, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVerticalProductBinding bind(@NonNull View rootView) {
    // Each view is looked up and checked on its own, with its ID repeated in the message, and
    // there is no shared id variable or label. The effect matches the other bindings: the first
    // missing view in this order ends the method, and the later ones are never searched.
    android.widget.ImageView arrowImageView = ViewBindings.findChildViewById(rootView, R.id.arrowImageView);
    if (arrowImageView == null) {
      // getResourceName gives the full name of the ID, in the form package:id/arrowImageView, so
      // the message names the missing layout entry.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.arrowImageView)));
    }
    androidx.constraintlayout.widget.ConstraintLayout containerConstraintLayout = ViewBindings.findChildViewById(rootView, R.id.containerConstraintLayout);
    if (containerConstraintLayout == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.containerConstraintLayout)));
    }
    android.widget.TextView subtitleTextView = ViewBindings.findChildViewById(rootView, R.id.subtitleTextView);
    if (subtitleTextView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.subtitleTextView)));
    }
    android.widget.TextView tagTextView = ViewBindings.findChildViewById(rootView, R.id.tagTextView);
    if (tagTextView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tagTextView)));
    }
    android.widget.TextView titleTextView = ViewBindings.findChildViewById(rootView, R.id.titleTextView);
    if (titleTextView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.titleTextView)));
    }
    android.widget.TextView trialTagTextView = ViewBindings.findChildViewById(rootView, R.id.trialTagTextView);
    if (trialTagTextView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.trialTagTextView)));
    }
    android.widget.TextView valueTextView = ViewBindings.findChildViewById(rootView, R.id.valueTextView);
    if (valueTextView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.valueTextView)));
    }
    // rootView is cast twice, once as the root and once as productLayout. A root that is not a
    // ConstraintLayout throws ClassCastException here, only after all seven lookups have
    // succeeded.
    return new ViewVerticalProductBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, arrowImageView, containerConstraintLayout, (androidx.constraintlayout.widget.ConstraintLayout) rootView, subtitleTextView, tagTextView, titleTextView, trialTagTextView, valueTextView);
  }
}
