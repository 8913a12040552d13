/*
 * Wraps an inflated view tree rooted at a ConstraintLayout and exposes its back ImageView, email
 * TextInputEditText and send TextView as typed fields. The inflate overloads build the tree from
 * the layout resource and pass its root to bind, which can also be called on a tree that already
 * exists. bind checks all three children before constructing, so a returned binding holds only
 * non-null views.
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

/** View binding of layout fragment_reset_pass.xml, as the Android build generates it. */
public final class FragmentResetPassBinding implements ViewBinding {
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final android.widget.ImageView backImageView;

  @NonNull
  public final com.google.android.material.textfield.TextInputEditText emailEditText;

  @NonNull
  public final android.widget.TextView sendResetTextView;

  /**
   * Takes the views as given with no checks; bind is the path that finds them under rootView
   * first.
   */
  public FragmentResetPassBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull android.widget.ImageView backImageView, @NonNull com.google.android.material.textfield.TextInputEditText emailEditText, @NonNull android.widget.TextView sendResetTextView) {
    this.rootView = rootView;
    this.backImageView = backImageView;
    this.emailEditText = emailEditText;
    this.sendResetTextView = sendResetTextView;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentResetPassBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentResetPassBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that attaching is done explicitly below; attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_reset_pass, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentResetPassBinding bind(@NonNull View rootView) {
    // Lookups run in field order and stop at the first missing view, whose resource name goes into
    // the NullPointerException message; the views after it are not looked for.
    android.widget.ImageView backImageView = ViewBindings.findChildViewById(rootView, R.id.backImageView);
    if (backImageView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.backImageView)));
    }
    com.google.android.material.textfield.TextInputEditText emailEditText = ViewBindings.findChildViewById(rootView, R.id.emailEditText);
    if (emailEditText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.emailEditText)));
    }
    android.widget.TextView sendResetTextView = ViewBindings.findChildViewById(rootView, R.id.sendResetTextView);
    if (sendResetTextView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.sendResetTextView)));
    }
    // The cast throws ClassCastException if the root is not a ConstraintLayout.
    return new FragmentResetPassBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, backImageView, emailEditText, sendResetTextView);
  }
}
