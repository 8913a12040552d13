/*
 * Keeps typed references to the views of a horizontal product option under a ConstraintLayout
 * root: a container, a selection view and selected image, and tag, title, trial, value and bottom
 * extra text views. bind throws right after each failed lookup, building the message from that
 * view's own ID. Eight children are looked up; productLayout is not, since bind passes the root
 * for it. inflate creates the tree and forwards it to bind.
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

/** View binding of layout view_horizontal_product.xml, as the Android build generates it. */
public final class ViewHorizontalProductBinding implements ViewBinding {
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final android.widget.TextView bottomExtraTextView;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout containerConstraintLayout;

  /**
   * Holds the same object as rootView: bind supplies the root cast to ConstraintLayout for this
   * parameter, so getRoot() and productLayout are interchangeable.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout productLayout;

  @NonNull
  public final android.widget.ImageView selectedImageView;

  /**
   * Declared as plain View, so any view class under selectionView satisfies the lookup.
   */
  @NonNull
  public final android.view.View selectionView;

  @NonNull
  public final android.widget.TextView tagTextView;

  @NonNull
  public final android.widget.TextView titleTextView;

  @NonNull
  public final android.widget.TextView trialTextView;

  @NonNull
  public final android.widget.TextView valueTextView;

  /**
   * Public and unchecked. Passing views outside rootView's tree, or swapping positions among the
   * several TextView and ConstraintLayout parameters, compiles but binds the wrong views.
   */
  public ViewHorizontalProductBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull android.widget.TextView bottomExtraTextView, @NonNull androidx.constraintlayout.widget.ConstraintLayout containerConstraintLayout, @NonNull androidx.constraintlayout.widget.ConstraintLayout productLayout, @NonNull android.widget.ImageView selectedImageView, @NonNull android.view.View selectionView, @NonNull android.widget.TextView tagTextView, @NonNull android.widget.TextView titleTextView, @NonNull android.widget.TextView trialTextView, @NonNull android.widget.TextView valueTextView) {
    this.rootView = rootView;
    this.bottomExtraTextView = bottomExtraTextView;
    this.containerConstraintLayout = containerConstraintLayout;
    this.productLayout = productLayout;
    this.selectedImageView = selectedImageView;
    this.selectionView = selectionView;
    this.tagTextView = tagTextView;
    this.titleTextView = titleTextView;
    this.trialTextView = trialTextView;
    this.valueTextView = valueTextView;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHorizontalProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHorizontalProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflate with false and add to parent afterwards so the bound root is the product layout
    // itself. attachToParent true requires parent to be non-null.
    View root = inflater.inflate(R.layout.view_horizontal_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHorizontalProductBinding bind(@NonNull View rootView) {
    // Each lookup is followed at once by its own null check, so the first absent ID in this order,
    // starting at bottomExtraTextView, is the one reported.
    android.widget.TextView bottomExtraTextView = ViewBindings.findChildViewById(rootView, R.id.bottomExtraTextView);
    if (bottomExtraTextView == null) {
      // getResourceName gives the readable resource name for the message instead of the integer
      // ID.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.bottomExtraTextView)));
    }
    // containerConstraintLayout is a child found by ID and is distinct from the root, which
    // becomes productLayout.
    androidx.constraintlayout.widget.ConstraintLayout containerConstraintLayout = ViewBindings.findChildViewById(rootView, R.id.containerConstraintLayout);
    if (containerConstraintLayout == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.containerConstraintLayout)));
    }
    android.widget.ImageView selectedImageView = ViewBindings.findChildViewById(rootView, R.id.selectedImageView);
    if (selectedImageView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.selectedImageView)));
    }
    android.view.View selectionView = ViewBindings.findChildViewById(rootView, R.id.selectionView);
    if (selectionView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.selectionView)));
    }
    android.widget.TextView tagTextView = ViewBindings.findChildViewById(rootView, R.id.tagTextView);
    if (tagTextView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tagTextView)));
    }
    android.widget.TextView titleTextView = ViewBindings.findChildViewById(rootView, R.id.titleTextView);
    if (titleTextView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.titleTextView)));
    }
    android.widget.TextView trialTextView = ViewBindings.findChildViewById(rootView, R.id.trialTextView);
    if (trialTextView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.trialTextView)));
    }
    android.widget.TextView valueTextView = ViewBindings.findChildViewById(rootView, R.id.valueTextView);
    if (valueTextView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.valueTextView)));
    }
    // The root is cast twice, once for rootView and once for productLayout. A root of another
    // class throws ClassCastException here, after all eight children were found.
    return new ViewHorizontalProductBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, bottomExtraTextView, containerConstraintLayout, (androidx.constraintlayout.widget.ConstraintLayout) rootView, selectedImageView, selectionView, tagTextView, titleTextView, trialTextView, valueTextView);
  }
}
