/*
 * Gives typed access to a header layout's ConstraintLayout root and its three text views. inflate
 * creates the view tree and calls bind. bind looks up showHideTextView, textTextView and
 * titleTextView by id in that order and throws a NullPointerException naming the first one
 * missing. The public constructor skips those lookups and checks.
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

/** View binding of layout view_discover_habits_header.xml, as the Android build generates it. */
public final class ViewDiscoverHabitsHeaderBinding implements ViewBinding {
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final android.widget.TextView showHideTextView;

  @NonNull
  public final android.widget.TextView textTextView;

  @NonNull
  public final android.widget.TextView titleTextView;

  public ViewDiscoverHabitsHeaderBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull android.widget.TextView showHideTextView, @NonNull android.widget.TextView textTextView, @NonNull android.widget.TextView titleTextView) {
    this.rootView = rootView;
    this.showHideTextView = showHideTextView;
    this.textTextView = textTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDiscoverHabitsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDiscoverHabitsHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns the layout root rather than the parent; the add
    // below then attaches it when asked, and fails if the parent is null.
    View root = inflater.inflate(R.layout.view_discover_habits_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDiscoverHabitsHeaderBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so the throw after the block can name it.
    int id;
    // Labeled block: a break leaves it early, skipping the return and reaching the throw with id
    // set to the missing view.
    missingId: {
      id = R.id.showHideTextView;
      android.widget.TextView showHideTextView = ViewBindings.findChildViewById(rootView, id);
      if (showHideTextView == null) {
        break missingId;
      }

      id = R.id.textTextView;
      android.widget.TextView textTextView = ViewBindings.findChildViewById(rootView, id);
      if (textTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      android.widget.TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ViewDiscoverHabitsHeaderBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, showHideTextView, textTextView, titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
