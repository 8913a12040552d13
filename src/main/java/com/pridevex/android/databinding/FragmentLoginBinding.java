/*
 * Binds the login layout into a holder with typed fields for its nine child views, among them four
 * image buttons, a back image and several text views. inflate builds the tree and forwards it to
 * bind. bind fetches each child by id, checks it before moving on, and builds the binding only
 * after all are found. A missing child ends binding with a NullPointerException naming that id, so
 * a binding returned by bind has no null fields. The root is kept private and read through
 * getRoot.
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

/** View binding of layout fragment_login.xml, as the Android build generates it. */
public final class FragmentLoginBinding implements ViewBinding {
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final android.widget.ImageButton appleImageButton;

  @NonNull
  public final android.widget.ImageView backImageView;

  @NonNull
  public final android.widget.ImageButton facebookImageButton;

  @NonNull
  public final android.widget.ImageButton googleImageButton;

  @NonNull
  public final android.widget.TextView subtitleTextView;

  @NonNull
  public final android.widget.ImageButton tiktokImageButton;

  /**
   * Distinct from titleTextView below: each is looked up by its own id, and both are required.
   */
  @NonNull
  public final android.widget.TextView titleText;

  @NonNull
  public final android.widget.TextView titleTextView;

  @NonNull
  public final android.widget.TextView withEmailTextView;

  /**
   * Assigns the fields in parameter order. bind passes its arguments in the same order, so
   * reordering the parameters here means reordering that call too.
   */
  public FragmentLoginBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull android.widget.ImageButton appleImageButton, @NonNull android.widget.ImageView backImageView, @NonNull android.widget.ImageButton facebookImageButton, @NonNull android.widget.ImageButton googleImageButton, @NonNull android.widget.TextView subtitleTextView, @NonNull android.widget.ImageButton tiktokImageButton, @NonNull android.widget.TextView titleText, @NonNull android.widget.TextView titleTextView, @NonNull android.widget.TextView withEmailTextView) {
    this.rootView = rootView;
    this.appleImageButton = appleImageButton;
    this.backImageView = backImageView;
    this.facebookImageButton = facebookImageButton;
    this.googleImageButton = googleImageButton;
    this.subtitleTextView = subtitleTextView;
    this.tiktokImageButton = tiktokImageButton;
    this.titleText = titleText;
    this.titleTextView = titleTextView;
    this.withEmailTextView = withEmailTextView;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the parent-dependent steps of the
    // three-argument version are skipped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater may use parent to create layout parameters, while the false flag keeps it from
    // adding the root; adding happens in the branch below.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, which then needs parent to be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // Checks run in the order written here, one id at a time. For example, with both
    // googleImageButton and titleText missing, the exception names googleImageButton because it is
    // looked up first.
    android.widget.ImageButton appleImageButton = ViewBindings.findChildViewById(rootView, R.id.appleImageButton);
    if (appleImageButton == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.appleImageButton)));
    }
    android.widget.ImageView backImageView = ViewBindings.findChildViewById(rootView, R.id.backImageView);
    if (backImageView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.backImageView)));
    }
    android.widget.ImageButton facebookImageButton = ViewBindings.findChildViewById(rootView, R.id.facebookImageButton);
    if (facebookImageButton == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.facebookImageButton)));
    }
    android.widget.ImageButton googleImageButton = ViewBindings.findChildViewById(rootView, R.id.googleImageButton);
    if (googleImageButton == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.googleImageButton)));
    }
    android.widget.TextView subtitleTextView = ViewBindings.findChildViewById(rootView, R.id.subtitleTextView);
    if (subtitleTextView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.subtitleTextView)));
    }
    android.widget.ImageButton tiktokImageButton = ViewBindings.findChildViewById(rootView, R.id.tiktokImageButton);
    if (tiktokImageButton == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tiktokImageButton)));
    }
    android.widget.TextView titleText = ViewBindings.findChildViewById(rootView, R.id.titleText);
    if (titleText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.titleText)));
    }
    android.widget.TextView titleTextView = ViewBindings.findChildViewById(rootView, R.id.titleTextView);
    if (titleTextView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.titleTextView)));
    }
    android.widget.TextView withEmailTextView = ViewBindings.findChildViewById(rootView, R.id.withEmailTextView);
    if (withEmailTextView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.withEmailTextView)));
    }
    // The root must be a ConstraintLayout for this cast to succeed; the nine found views go in as
    // constructor arguments in declaration order.
    return new FragmentLoginBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, appleImageButton, backImageView, facebookImageButton, googleImageButton, subtitleTextView, tiktokImageButton, titleText, titleTextView, withEmailTextView);
  }
}
