/*
 * Binds a list item layout whose ConstraintLayout root holds two image views and one plain
 * selection view. inflate produces the root, and bind looks up the three children by id in field
 * order, throwing on the first one that is absent. Unlike the fragment bindings, the constructor
 * is public, so an instance can also be built from views that bind never checked.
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

/** View binding of layout view_avatar_item.xml, as the Android build generates it. */
public final class ViewAvatarItemBinding implements ViewBinding {
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final android.widget.ImageView avatarImageView;

  @NonNull
  public final android.widget.ImageView selectedImageView;

  /**
   * Typed as a plain View, so only View members are available on it without a cast.
   */
  @NonNull
  public final android.view.View selectedView;

  public ViewAvatarItemBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull android.widget.ImageView avatarImageView, @NonNull android.widget.ImageView selectedImageView, @NonNull android.view.View selectedView) {
    this.rootView = rootView;
    this.avatarImageView = avatarImageView;
    this.selectedImageView = selectedImageView;
    this.selectedView = selectedView;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAvatarItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAvatarItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout parameters; attaching happens below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_avatar_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAvatarItemBinding bind(@NonNull View rootView) {
    // Each lookup throws as soon as its view is absent instead of breaking to a shared throw; the
    // message carries that view's resource name, so a missing selectedImageView is reported even
    // though avatarImageView was found.
    android.widget.ImageView avatarImageView = ViewBindings.findChildViewById(rootView, R.id.avatarImageView);
    if (avatarImageView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.avatarImageView)));
    }
    android.widget.ImageView selectedImageView = ViewBindings.findChildViewById(rootView, R.id.selectedImageView);
    if (selectedImageView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.selectedImageView)));
    }
    android.view.View selectedView = ViewBindings.findChildViewById(rootView, R.id.selectedView);
    if (selectedView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.selectedView)));
    }
    // Casting the root to ConstraintLayout throws ClassCastException if the layout root is of
    // another type.
    return new ViewAvatarItemBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, avatarImageView, selectedImageView, selectedView);
  }
}
