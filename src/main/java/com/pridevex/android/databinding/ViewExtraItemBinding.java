/*
 * Keeps typed references to the two image views of an extra-item layout whose root is a
 * FrameLayout. Both inflate overloads create the view tree and pass it to bind. bind looks up each
 * child by ID, stops at the first one that is absent, and only then builds the binding.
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

/** View binding of layout view_extra_item.xml, as the Android build generates it. */
public final class ViewExtraItemBinding implements ViewBinding {
  @NonNull
  private final android.widget.FrameLayout rootView;

  @NonNull
  public final android.widget.ImageView addMoreImageView;

  @NonNull
  public final android.widget.ImageView lockedImageView;

  /**
   * Private, so every instance comes from bind after both children were found.
   */
  private ViewExtraItemBinding(@NonNull android.widget.FrameLayout rootView, @NonNull android.widget.ImageView addMoreImageView, @NonNull android.widget.ImageView lockedImageView) {
    this.rootView = rootView;
    this.addMoreImageView = addMoreImageView;
    this.lockedImageView = lockedImageView;
  }

  @Override
  @NonNull
  public android.widget.FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewExtraItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewExtraItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and calling addView afterwards makes root the inflated layout rather
    // than parent. Because of that, attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.view_extra_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewExtraItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
    id = R.id.addMoreImageView;
    android.widget.ImageView addMoreImageView = ViewBindings.findChildViewById(rootView, id);
    // Breaking out leaves id set to the ID that was not found, which the message after the block
    // names.
    if (addMoreImageView == null) break missingId;
    id = R.id.lockedImageView;
    android.widget.ImageView lockedImageView = ViewBindings.findChildViewById(rootView, id);
    if (lockedImageView == null) break missingId;
      // The cast throws ClassCastException if rootView is not a FrameLayout.
      return new ViewExtraItemBinding((android.widget.FrameLayout) rootView, addMoreImageView, lockedImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
