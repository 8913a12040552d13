/*
 * Keeps typed references to the icon image and title text of a selection item under a
 * ConstraintLayout root. bind looks up iconImageView and then titleTextView, throwing at once on
 * the first that is missing. inflate creates the tree and passes it to bind.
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

/** View binding of layout view_local_selection_item.xml, as the Android build generates it. */
public final class ViewLocalSelectionItemBinding implements ViewBinding {
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final android.widget.ImageView iconImageView;

  @NonNull
  public final android.widget.TextView titleTextView;

  /**
   * Public and unchecked; callers must supply the two children of the given root in this order.
   */
  public ViewLocalSelectionItemBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull android.widget.ImageView iconImageView, @NonNull android.widget.TextView titleTextView) {
    this.rootView = rootView;
    this.iconImageView = iconImageView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLocalSelectionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLocalSelectionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and calling addView later keeps root as the item itself for bind. A
    // true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.view_local_selection_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLocalSelectionItemBinding bind(@NonNull View rootView) {
    // If both children are absent, only iconImageView is reported, since this check throws first.
    android.widget.ImageView iconImageView = ViewBindings.findChildViewById(rootView, R.id.iconImageView);
    if (iconImageView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.iconImageView)));
    }
    android.widget.TextView titleTextView = ViewBindings.findChildViewById(rootView, R.id.titleTextView);
    if (titleTextView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.titleTextView)));
    }
    // A root that is not a ConstraintLayout makes this cast throw ClassCastException.
    return new ViewLocalSelectionItemBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, iconImageView, titleTextView);
  }
}
