/*
 * Binds the make-habit layout, giving typed access to its cancel, save and name text views, a time
 * picker, a trash icon, a day-selection container and the title. bind resolves seven children by
 * id inside a labeled block, storing the current id before each lookup. The first miss breaks out
 * to one shared throw that names that id. makeHabitLayout is not looked up; the root itself fills
 * that field. inflate only builds the view tree and hands it to bind.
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

/** View binding of layout fragment_make_habit.xml, as the Android build generates it. */
public final class FragmentMakeHabitBinding implements ViewBinding {
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final android.widget.TextView cancelTextView;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout daysConstraintLayout;

  /**
   * Holds the same object as the root, since bind passes rootView for both; it is never a child of
   * the root.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout makeHabitLayout;

  @NonNull
  public final android.widget.TextView nameTextView;

  @NonNull
  public final android.widget.TextView saveTextView;

  @NonNull
  public final android.widget.TimePicker timePicker;

  @NonNull
  public final android.widget.TextView titleTextView;

  @NonNull
  public final android.widget.ImageView trashImageView;

  /**
   * Public, so code can build a binding from views it already has, bypassing the checks in bind.
   */
  public FragmentMakeHabitBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull android.widget.TextView cancelTextView, @NonNull androidx.constraintlayout.widget.ConstraintLayout daysConstraintLayout, @NonNull androidx.constraintlayout.widget.ConstraintLayout makeHabitLayout, @NonNull android.widget.TextView nameTextView, @NonNull android.widget.TextView saveTextView, @NonNull android.widget.TimePicker timePicker, @NonNull android.widget.TextView titleTextView, @NonNull android.widget.ImageView trashImageView) {
    this.rootView = rootView;
    this.cancelTextView = cancelTextView;
    this.daysConstraintLayout = daysConstraintLayout;
    this.makeHabitLayout = makeHabitLayout;
    this.nameTextView = nameTextView;
    this.saveTextView = saveTextView;
    this.timePicker = timePicker;
    this.titleTextView = titleTextView;
    this.trashImageView = trashImageView;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMakeHabitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMakeHabitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent serves only for layout parameters here. Attaching waits for the branch below, which
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_make_habit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMakeHabitBinding bind(@NonNull View rootView) {
    // Assigned before every lookup, so when a break leaves the block it still holds the id that
    // failed.
    int id;
    missingId: {
      id = R.id.cancelTextView;
      android.widget.TextView cancelTextView = ViewBindings.findChildViewById(rootView, id);
      if (cancelTextView == null) {
        break missingId;
      }

      id = R.id.daysConstraintLayout;
      androidx.constraintlayout.widget.ConstraintLayout daysConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (daysConstraintLayout == null) {
        break missingId;
      }

      id = R.id.nameTextView;
      android.widget.TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.saveTextView;
      android.widget.TextView saveTextView = ViewBindings.findChildViewById(rootView, id);
      if (saveTextView == null) {
        break missingId;
      }

      id = R.id.timePicker;
      android.widget.TimePicker timePicker = ViewBindings.findChildViewById(rootView, id);
      if (timePicker == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      android.widget.TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.trashImageView;
      android.widget.ImageView trashImageView = ViewBindings.findChildViewById(rootView, id);
      if (trashImageView == null) {
        break missingId;
      }

      // rootView appears twice, once as the root and once as makeHabitLayout, both cast to
      // ConstraintLayout. The lookup helper searches beneath the root and skips the root itself,
      // so the root's own id is never looked up.
      return new FragmentMakeHabitBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, cancelTextView, daysConstraintLayout, (androidx.constraintlayout.widget.ConstraintLayout) rootView, nameTextView, saveTextView, timePicker, titleTextView, trashImageView);
    }
    // Reached only after a break. For example, a missing timePicker leaves id at R.id.timePicker,
    // so the message ends in its resource name, such as com.pridevex.android:id/timePicker.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
