/*
 * Wraps an inflated view tree rooted at a ConstraintLayout and exposes nine of its views as typed
 * fields: an ImageView, three TextInputEditTexts, a TextInputLayout and four TextViews. The
 * inflate overloads create the tree from the layout resource and pass its root to bind, which
 * resolves each view by ID in a fixed order. Construction happens only after every lookup
 * succeeds, so the fields are never null on a returned instance.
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

/** View binding of layout fragment_sign_in_up.xml, as the Android build generates it. */
public final class FragmentSignInUpBinding implements ViewBinding {
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final android.widget.ImageView backImageView;

  @NonNull
  public final com.google.android.material.textfield.TextInputEditText emailEditText;

  @NonNull
  public final com.google.android.material.textfield.TextInputEditText nameEditText;

  /**
   * Looked up by its own ID, independently of nameEditText, so both must exist in the layout.
   */
  @NonNull
  public final com.google.android.material.textfield.TextInputLayout nameTextInputLayout;

  @NonNull
  public final com.google.android.material.textfield.TextInputEditText passwordEditText;

  @NonNull
  public final android.widget.TextView resetPasswordTextView;

  @NonNull
  public final android.widget.TextView signInUpTextView;

  @NonNull
  public final android.widget.TextView switchModeTextView;

  @NonNull
  public final android.widget.TextView titleTextView;

  /**
   * Assigns the ten references as given; unlike bind it checks nothing, so a caller using it
   * directly must pass views that match the layout.
   */
  public FragmentSignInUpBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull android.widget.ImageView backImageView, @NonNull com.google.android.material.textfield.TextInputEditText emailEditText, @NonNull com.google.android.material.textfield.TextInputEditText nameEditText, @NonNull com.google.android.material.textfield.TextInputLayout nameTextInputLayout, @NonNull com.google.android.material.textfield.TextInputEditText passwordEditText, @NonNull android.widget.TextView resetPasswordTextView, @NonNull android.widget.TextView signInUpTextView, @NonNull android.widget.TextView switchModeTextView, @NonNull android.widget.TextView titleTextView) {
    this.rootView = rootView;
    this.backImageView = backImageView;
    this.emailEditText = emailEditText;
    this.nameEditText = nameEditText;
    this.nameTextInputLayout = nameTextInputLayout;
    this.passwordEditText = passwordEditText;
    this.resetPasswordTextView = resetPasswordTextView;
    this.signInUpTextView = signInUpTextView;
    this.switchModeTextView = switchModeTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignInUpBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent, nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignInUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that attaching is explicit below; attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_sign_in_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignInUpBinding bind(@NonNull View rootView) {
    // Each lookup is followed at once by its own null check, so the first absent view ends bind
    // with a NullPointerException naming its resource, and no later view is searched for.
    android.widget.ImageView backImageView = ViewBindings.findChildViewById(rootView, R.id.backImageView);
    if (backImageView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.backImageView)));
    }
    com.google.android.material.textfield.TextInputEditText emailEditText = ViewBindings.findChildViewById(rootView, R.id.emailEditText);
    if (emailEditText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.emailEditText)));
    }
    // nameEditText and nameTextInputLayout are both required, so a layout that lacks the name
    // field fails bind at nameEditText.
    com.google.android.material.textfield.TextInputEditText nameEditText = ViewBindings.findChildViewById(rootView, R.id.nameEditText);
    if (nameEditText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.nameEditText)));
    }
    com.google.android.material.textfield.TextInputLayout nameTextInputLayout = ViewBindings.findChildViewById(rootView, R.id.nameTextInputLayout);
    if (nameTextInputLayout == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.nameTextInputLayout)));
    }
    com.google.android.material.textfield.TextInputEditText passwordEditText = ViewBindings.findChildViewById(rootView, R.id.passwordEditText);
    if (passwordEditText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.passwordEditText)));
    }
    // Order matters only for which ID is reported: with resetPasswordTextView and titleTextView
    // both absent, the message names resetPasswordTextView.
    android.widget.TextView resetPasswordTextView = ViewBindings.findChildViewById(rootView, R.id.resetPasswordTextView);
    if (resetPasswordTextView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.resetPasswordTextView)));
    }
    android.widget.TextView signInUpTextView = ViewBindings.findChildViewById(rootView, R.id.signInUpTextView);
    if (signInUpTextView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.signInUpTextView)));
    }
    android.widget.TextView switchModeTextView = ViewBindings.findChildViewById(rootView, R.id.switchModeTextView);
    if (switchModeTextView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.switchModeTextView)));
    }
    // titleTextView is the last lookup, so its absence is reported only when all eight earlier
    // views are present.
    android.widget.TextView titleTextView = ViewBindings.findChildViewById(rootView, R.id.titleTextView);
    if (titleTextView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.titleTextView)));
    }
    // All nine children were found; the cast throws ClassCastException if rootView is not a
    // ConstraintLayout.
    return new FragmentSignInUpBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, backImageView, emailEditText, nameEditText, nameTextInputLayout, passwordEditText, resetPasswordTextView, signInUpTextView, switchModeTextView, titleTextView);
  }
}
