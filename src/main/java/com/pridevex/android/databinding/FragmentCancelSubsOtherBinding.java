/*
 * Gives typed access to the views of the fragment_cancel_subs_other layout: a ConstraintLayout
 * root with two TextViews and one EditText below it. Both inflate overloads build the view tree
 * and hand it to bind. bind finds each required child by id and then either returns a binding with
 * every field set or throws before any binding exists. Callers read the public fields directly,
 * and getRoot supplies the view for the screen.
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

/** View binding of layout fragment_cancel_subs_other.xml, as the Android build generates it. */
public final class FragmentCancelSubsOtherBinding implements ViewBinding {
  /**
   * The outermost view of the layout, returned by getRoot. bind casts the view it receives to
   * ConstraintLayout, so any other root type fails with ClassCastException.
   */
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final android.widget.TextView backTextView;

  @NonNull
  public final android.widget.TextView descTextView;

  @NonNull
  public final android.widget.EditText reasonInput;

  /**
   * Stores the views without checking them. bind is the path that guarantees every argument is
   * non-null.
   */
  public FragmentCancelSubsOtherBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull android.widget.TextView backTextView, @NonNull android.widget.TextView descTextView, @NonNull android.widget.EditText reasonInput) {
    this.rootView = rootView;
    this.backTextView = backTextView;
    this.descTextView = descTextView;
    this.reasonInput = reasonInput;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCancelSubsOtherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCancelSubsOtherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching. parent only supplies layout
    // parameters here, and the next lines add the view. A null parent combined with attachToParent
    // true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_cancel_subs_other, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCancelSubsOtherBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before its lookup. A break therefore leaves id holding the first id not
    // found, checked in the order backTextView, descTextView, reasonInput.
    missingId: {
      id = R.id.backTextView;
      android.widget.TextView backTextView = ViewBindings.findChildViewById(rootView, id);
      if (backTextView == null) {
        break missingId;
      }

      id = R.id.descTextView;
      android.widget.TextView descTextView = ViewBindings.findChildViewById(rootView, id);
      if (descTextView == null) {
        break missingId;
      }

      id = R.id.reasonInput;
      android.widget.EditText reasonInput = ViewBindings.findChildViewById(rootView, id);
      if (reasonInput == null) {
        break missingId;
      }

      return new FragmentCancelSubsOtherBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, backTextView, descTextView, reasonInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
