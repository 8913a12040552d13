/*
 * Binds a list item layout with a ConstraintLayout root and a single plain View child, emptyView.
 * bind looks that child up by id and throws a NullPointerException naming it if it is absent;
 * otherwise bind casts the root and builds the instance.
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

/** View binding of layout view_empty_avatar_item.xml, as the Android build generates it. */
public final class ViewEmptyAvatarItemBinding implements ViewBinding {
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  /**
   * Typed as a plain View, so only View members are available on it without a cast.
   */
  @NonNull
  public final android.view.View emptyView;

  public ViewEmptyAvatarItemBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull android.view.View emptyView) {
    this.rootView = rootView;
    this.emptyView = emptyView;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEmptyAvatarItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEmptyAvatarItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the layout root; attaching happens below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_empty_avatar_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEmptyAvatarItemBinding bind(@NonNull View rootView) {
    // With only one lookup, bind throws straight away instead of using a labeled block, and the
    // message carries the resource name of emptyView.
    android.view.View emptyView = ViewBindings.findChildViewById(rootView, R.id.emptyView);
    if (emptyView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.emptyView)));
    }
    // The cast throws ClassCastException if the root is not a ConstraintLayout.
    return new ViewEmptyAvatarItemBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, emptyView);
  }
}
