/*
 * Binds the fragment_cancel_subs tree and exposes four TextViews and one EditText, reasonInput, as
 * typed fields under a ConstraintLayout root. inflate builds the tree and hands it to bind, which
 * finds each view by id in a fixed order. bind either returns the full binding or throws a
 * NullPointerException naming the first id it could not find.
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

/** View binding of layout fragment_cancel_subs.xml, as the Android build generates it. */
public final class FragmentCancelSubsBinding implements ViewBinding {
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final android.widget.TextView backTextView;

  @NonNull
  public final android.widget.TextView expensiveTextView;

  @NonNull
  public final android.widget.TextView notUsingTextView;

  @NonNull
  public final android.widget.TextView otherTextView;

  /**
   * The only EditText here. The binding holds the reference but neither reads nor stores any text.
   */
  @NonNull
  public final android.widget.EditText reasonInput;

  public FragmentCancelSubsBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull android.widget.TextView backTextView, @NonNull android.widget.TextView expensiveTextView, @NonNull android.widget.TextView notUsingTextView, @NonNull android.widget.TextView otherTextView, @NonNull android.widget.EditText reasonInput) {
    this.rootView = rootView;
    this.backTextView = backTextView;
    this.expensiveTextView = expensiveTextView;
    this.notUsingTextView = notUsingTextView;
    this.otherTextView = otherTextView;
    this.reasonInput = reasonInput;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCancelSubsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCancelSubsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value, and parent, when present, only
    // shapes its LayoutParams. An attachToParent of true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_cancel_subs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCancelSubsBinding bind(@NonNull View rootView) {
    int id;
    // Example: a layout without otherTextView passes the first three lookups, then breaks with id
    // set to R.id.otherTextView. The reasonInput check is skipped, and the message names
    // otherTextView.
    missingId: {
      id = R.id.backTextView;
      android.widget.TextView backTextView = ViewBindings.findChildViewById(rootView, id);
      if (backTextView == null) {
        break missingId;
      }

      id = R.id.expensiveTextView;
      android.widget.TextView expensiveTextView = ViewBindings.findChildViewById(rootView, id);
      if (expensiveTextView == null) {
        break missingId;
      }

      id = R.id.notUsingTextView;
      android.widget.TextView notUsingTextView = ViewBindings.findChildViewById(rootView, id);
      if (notUsingTextView == null) {
        break missingId;
      }

      id = R.id.otherTextView;
      android.widget.TextView otherTextView = ViewBindings.findChildViewById(rootView, id);
      if (otherTextView == null) {
        break missingId;
      }

      id = R.id.reasonInput;
      android.widget.EditText reasonInput = ViewBindings.findChildViewById(rootView, id);
      if (reasonInput == null) {
        break missingId;
      }

      // The ConstraintLayout cast is checked last, only after all five children are found, and
      // throws ClassCastException for a root of any other class.
      return new FragmentCancelSubsBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, backTextView, expensiveTextView, notUsingTextView, otherTextView, reasonInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
