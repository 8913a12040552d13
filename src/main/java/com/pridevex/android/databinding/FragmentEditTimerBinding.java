/*
 * Holds typed references to the views of the edit-timer layout. inflate builds the view tree and
 * passes it to bind. bind looks up each required child by id and either returns a binding with
 * every field set or throws, naming the first id it could not find. The root ConstraintLayout
 * fills two fields, rootView and editTimerLayout, so both refer to one object.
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

/** View binding of layout fragment_edit_timer.xml, as the Android build generates it. */
public final class FragmentEditTimerBinding implements ViewBinding {
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final android.widget.TextView cancelTextView;

  /**
   * Not searched for by id: bind passes the root itself here, because the lookup helper skips the
   * root view.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout editTimerLayout;

  @NonNull
  public final android.widget.TextView intervalsTextView;

  @NonNull
  public final android.widget.TextView saveTextView;

  @NonNull
  public final com.google.android.material.slider.Slider timeSlider;

  @NonNull
  public final android.widget.TextView timeTextView;

  @NonNull
  public final android.widget.TextView titleTextView;

  /**
   * Public and unchecked, so code that calls it directly must supply real, non-null views itself;
   * bind is the path that verifies them.
   */
  public FragmentEditTimerBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull android.widget.TextView cancelTextView, @NonNull androidx.constraintlayout.widget.ConstraintLayout editTimerLayout, @NonNull android.widget.TextView intervalsTextView, @NonNull android.widget.TextView saveTextView, @NonNull com.google.android.material.slider.Slider timeSlider, @NonNull android.widget.TextView timeTextView, @NonNull android.widget.TextView titleTextView) {
    this.rootView = rootView;
    this.cancelTextView = cancelTextView;
    this.editTimerLayout = editTimerLayout;
    this.intervalsTextView = intervalsTextView;
    this.saveTextView = saveTextView;
    this.timeSlider = timeSlider;
    this.timeTextView = timeTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditTimerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditTimerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params suited to that parent, while false
    // keeps root as the return value; attaching is then done by hand. A true attachToParent
    // therefore needs a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_edit_timer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditTimerBinding bind(@NonNull View rootView) {
    // id is overwritten before each lookup, so after a break it still names the view that was
    // missing.
    int id;
    missingId: {
      id = R.id.cancelTextView;
      // Searches the root's descendants, not the root itself. If the layout gives this id to a
      // view that is not a TextView, the assignment throws ClassCastException instead of reaching
      // the missing-id path.
      android.widget.TextView cancelTextView = ViewBindings.findChildViewById(rootView, id);
      if (cancelTextView == null) {
        break missingId;
      }

      id = R.id.intervalsTextView;
      android.widget.TextView intervalsTextView = ViewBindings.findChildViewById(rootView, id);
      if (intervalsTextView == null) {
        break missingId;
      }

      id = R.id.saveTextView;
      android.widget.TextView saveTextView = ViewBindings.findChildViewById(rootView, id);
      if (saveTextView == null) {
        break missingId;
      }

      id = R.id.timeSlider;
      com.google.android.material.slider.Slider timeSlider = ViewBindings.findChildViewById(rootView, id);
      if (timeSlider == null) {
        break missingId;
      }

      id = R.id.timeTextView;
      android.widget.TextView timeTextView = ViewBindings.findChildViewById(rootView, id);
      if (timeTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      android.widget.TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The casts require the inflated root to be a ConstraintLayout; the same rootView fills both
      // the root slot and the editTimerLayout slot.
      return new FragmentEditTimerBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, cancelTextView, (androidx.constraintlayout.widget.ConstraintLayout) rootView, intervalsTextView, saveTextView, timeSlider, timeTextView, titleTextView);
    }
    // Example: if cancelTextView is found but intervalsTextView is not, id is
    // R.id.intervalsTextView here, and the message ends with that resource's full name in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
