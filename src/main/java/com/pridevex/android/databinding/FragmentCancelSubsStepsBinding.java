/*
 * Binds the fragment_cancel_subs_steps layout, whose ConstraintLayout root must contain one
 * TextView, backTextView. inflate builds the tree and calls bind. bind looks the TextView up by id
 * and returns the binding, or throws NullPointerException naming the id, so a returned binding
 * never holds null.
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

/** View binding of layout fragment_cancel_subs_steps.xml, as the Android build generates it. */
public final class FragmentCancelSubsStepsBinding implements ViewBinding {
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final android.widget.TextView backTextView;

  public FragmentCancelSubsStepsBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull android.widget.TextView backTextView) {
    this.rootView = rootView;
    this.backTextView = backTextView;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCancelSubsStepsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCancelSubsStepsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; attaching happens through addView below. parent
    // may be null only when attachToParent is false.
    View root = inflater.inflate(R.layout.fragment_cancel_subs_steps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCancelSubsStepsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.backTextView;
      android.widget.TextView backTextView = ViewBindings.findChildViewById(rootView, id);
      if (backTextView == null) {
        break missingId;
      }

      return new FragmentCancelSubsStepsBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, backTextView);
    }
    // Reached only through the break: turns the numeric id into its full resource name, in the
    // package:id/backTextView form, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
