/*
 * Binds a row layout holding two habit items. bind finds each included item view by ID, then hands
 * it to ViewHabitItemBinding.bind. The row therefore succeeds only when both items and all their
 * inner views are present.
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

/** View binding of layout view_habit_row.xml, as the Android build generates it. */
public final class ViewHabitRowBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  /**
   * A nested binding over the included item; its getRoot() is the view found under R.id.leftHabit.
   */
  @NonNull
  public final ViewHabitItemBinding leftHabit;

  @NonNull
  public final ViewHabitItemBinding rightHabit;

  public ViewHabitRowBinding(@NonNull android.widget.LinearLayout rootView, @NonNull ViewHabitItemBinding leftHabit, @NonNull ViewHabitItemBinding rightHabit) {
    this.rootView = rootView;
    this.leftHabit = leftHabit;
    this.rightHabit = rightHabit;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHabitRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHabitRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_habit_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHabitRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.leftHabit;
      android.view.View leftHabitView = ViewBindings.findChildViewById(rootView, id);
      if (leftHabitView == null) {
        break missingId;
      }
      // This nested bind throws its own exception for a missing inner view, naming that inner ID,
      // before the right item is even looked up.
      ViewHabitItemBinding leftHabit = ViewHabitItemBinding.bind(leftHabitView);

      id = R.id.rightHabit;
      android.view.View rightHabitView = ViewBindings.findChildViewById(rootView, id);
      if (rightHabitView == null) {
        break missingId;
      }
      ViewHabitItemBinding rightHabit = ViewHabitItemBinding.bind(rightHabitView);

      // Getting here means both nested bindings succeeded; the root must also be a LinearLayout
      // for this cast to pass.
      return new ViewHabitRowBinding((android.widget.LinearLayout) rootView, leftHabit, rightHabit);
    }
    // Only the absence of leftHabit or rightHabit themselves reaches this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
