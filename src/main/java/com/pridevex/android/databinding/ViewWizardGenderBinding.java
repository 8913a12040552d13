/*
 * Binds the gender step layout: a ConstraintLayout with a custom number picker, a title and
 * subtitle, an option image, and next and skip text views. Both inflate overloads inflate the
 * layout and pass the root to bind, which can also be called on an existing tree. bind looks up
 * the six children in a fixed order and throws a NullPointerException naming the first one it
 * cannot find. Only when all are present does it call the private constructor, so every field of a
 * returned binding is non-null.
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

/** View binding of layout view_wizard_gender.xml, as the Android build generates it. */
public final class ViewWizardGenderBinding implements ViewBinding {
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  /**
   * An ExtendedNumberPicker from the app's view package. bind does not check its class, so a view
   * of another type under R.id.genderPicker throws ClassCastException at the assignment.
   */
  @NonNull
  public final com.pridevex.android.presentation.common.view.ExtendedNumberPicker genderPicker;

  @NonNull
  public final android.widget.TextView nextTextView;

  @NonNull
  public final com.pridevex.android.presentation.common.view.LayerImageView optionImageView;

  @NonNull
  public final android.widget.TextView skipTextView;

  @NonNull
  public final android.widget.TextView subtitleTextView;

  @NonNull
  public final android.widget.TextView titleTextView;

  private ViewWizardGenderBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull com.pridevex.android.presentation.common.view.ExtendedNumberPicker genderPicker, @NonNull android.widget.TextView nextTextView, @NonNull com.pridevex.android.presentation.common.view.LayerImageView optionImageView, @NonNull android.widget.TextView skipTextView, @NonNull android.widget.TextView subtitleTextView, @NonNull android.widget.TextView titleTextView) {
    this.rootView = rootView;
    this.genderPicker = genderPicker;
    this.nextTextView = nextTextView;
    this.optionImageView = optionImageView;
    this.skipTextView = skipTextView;
    this.subtitleTextView = subtitleTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWizardGenderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWizardGenderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater. The parent only supplies layout params, and
    // attachment happens below, so bind always receives the inflated root.
    View root = inflater.inflate(R.layout.view_wizard_gender, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; otherwise this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWizardGenderBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID in id, so a break leaves the failed ID there for the
    // message. For example, if genderPicker is present but nextTextView is not, the message
    // carries the resource name of R.id.nextTextView, and the four later lookups never run.
    missingId: {
    id = R.id.genderPicker;
    com.pridevex.android.presentation.common.view.ExtendedNumberPicker genderPicker = ViewBindings.findChildViewById(rootView, id);
    if (genderPicker == null) break missingId;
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
    id = R.id.titleTextView;
    android.widget.TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
    if (titleTextView == null) break missingId;
      // The root is cast to ConstraintLayout; any other root type throws ClassCastException here,
      // after all six lookups succeeded.
      return new ViewWizardGenderBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, genderPicker, nextTextView, optionImageView, skipTextView, subtitleTextView, titleTextView);
    }
    // Turns the numeric ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
