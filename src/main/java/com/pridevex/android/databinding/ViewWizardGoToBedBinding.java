/*
 * Binds the go-to-bed wizard layout. inflate builds the views from the layout and passes the root
 * to bind. bind looks up the six required children by id and wraps them, with the root, in one
 * binding whose fields never change. The lookups run in a fixed order inside a labelled block. The
 * first one that comes back null stops the search, and the method throws a NullPointerException
 * naming that id. getRoot returns the ConstraintLayout that bind was given.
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

/** View binding of layout view_wizard_go_to_bed.xml, as the Android build generates it. */
public final class ViewWizardGoToBedBinding implements ViewBinding {
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final android.widget.TextView nextTextView;

  @NonNull
  public final com.pridevex.android.presentation.common.view.LayerImageView optionImageView;

  @NonNull
  public final android.widget.TextView skipTextView;

  @NonNull
  public final android.widget.TextView subtitleTextView;

  @NonNull
  public final android.widget.TimePicker timePicker;

  @NonNull
  public final android.widget.TextView titleTextView;

  private ViewWizardGoToBedBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull android.widget.TextView nextTextView, @NonNull com.pridevex.android.presentation.common.view.LayerImageView optionImageView, @NonNull android.widget.TextView skipTextView, @NonNull android.widget.TextView subtitleTextView, @NonNull android.widget.TimePicker timePicker, @NonNull android.widget.TextView titleTextView) {
    this.rootView = rootView;
    this.nextTextView = nextTextView;
    this.optionImageView = optionImageView;
    this.skipTextView = skipTextView;
    this.subtitleTextView = subtitleTextView;
    this.timePicker = timePicker;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWizardGoToBedBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no ViewGroup to build LayoutParams from, so the root's
    // layout_ attributes are not applied and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWizardGoToBedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the root is added by hand afterwards, so here
    // the parent only supplies the root's LayoutParams.
    View root = inflater.inflate(R.layout.view_wizard_go_to_bed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWizardGoToBedBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the id that was not found;
    // reaching the return means all six views were present.
    missingId: {
    id = R.id.nextTextView;
    android.widget.TextView nextTextView = ViewBindings.findChildViewById(rootView, id);
    if (nextTextView == null) break missingId;
    id = R.id.optionImageView;
    com.pridevex.android.presentation.common.view.LayerImageView optionImageView = ViewBindings.findChildViewById(rootView, id);
    if (optionImageView == null) break missingId;
    id = R.id.skipTextView;
    android.widget.TextView skipTextView = ViewBindings.findChildViewById(rootView, id);
    if (skipTextView == null) break missingId;
    id = R.id.subtitleTextView;
    android.widget.TextView subtitleTextView = ViewBindings.findChildViewById(rootView, id);
    if (subtitleTextView == null) break missingId;
    id = R.id.timePicker;
    android.widget.TimePicker timePicker = ViewBindings.findChildViewById(rootView, id);
    if (timePicker == null) break missingId;
    id = R.id.titleTextView;
    android.widget.TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
    if (titleTextView == null) break missingId;
      // The root view itself must be a ConstraintLayout, otherwise this cast throws
      // ClassCastException.
      return new ViewWizardGoToBedBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, nextTextView, optionImageView, skipTextView, subtitleTextView, timePicker, titleTextView);
    }
    // For example, a missing timePicker puts its full resource name (package:type/entry) into the
    // message, and titleTextView is never searched for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
