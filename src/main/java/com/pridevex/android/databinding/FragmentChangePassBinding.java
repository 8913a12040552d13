/*
 * Binds the fragment_change_pass layout: a ConstraintLayout root holding an ImageView, a TextView
 * and three EditTexts. inflate creates the tree and passes it to bind. bind resolves all five
 * children by id before calling the constructor, so a binding is only ever built complete. The
 * returned object is immutable, and its fields are the way callers reach those views.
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

/** View binding of layout fragment_change_pass.xml, as the Android build generates it. */
public final class FragmentChangePassBinding implements ViewBinding {
  /**
   * Root of the inflated tree, reachable only through getRoot. Its declared type must match the
   * cast in bind.
   */
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final android.widget.ImageView backImageView;

  @NonNull
  public final android.widget.EditText confirmPasswordInput;

  @NonNull
  public final android.widget.TextView goTextView;

  @NonNull
  public final android.widget.EditText newPasswordInput;

  @NonNull
  public final android.widget.EditText oldPasswordInput;

  /**
   * Parameters follow the alphabetical field order, and bind passes its locals in that same order.
   * Three of them are EditTexts, so swapping two password arguments would still compile and
   * silently bind the wrong views.
   */
  public FragmentChangePassBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull android.widget.ImageView backImageView, @NonNull android.widget.EditText confirmPasswordInput, @NonNull android.widget.TextView goTextView, @NonNull android.widget.EditText newPasswordInput, @NonNull android.widget.EditText oldPasswordInput) {
    this.rootView = rootView;
    this.backImageView = backImageView;
    this.confirmPasswordInput = confirmPasswordInput;
    this.goTextView = goTextView;
    this.newPasswordInput = newPasswordInput;
    this.oldPasswordInput = oldPasswordInput;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangePassBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent. The root's own layout_ attributes then have no parent to resolve against,
    // and the caller must attach the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangePassBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_change_pass, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangePassBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in constructor order. The first id that yields null is the one named in the
    // exception, even if later ids are also missing.
    missingId: {
      id = R.id.backImageView;
      android.widget.ImageView backImageView = ViewBindings.findChildViewById(rootView, id);
      if (backImageView == null) {
        break missingId;
      }

      id = R.id.confirmPasswordInput;
      android.widget.EditText confirmPasswordInput = ViewBindings.findChildViewById(rootView, id);
      if (confirmPasswordInput == null) {
        break missingId;
      }

      id = R.id.goTextView;
      android.widget.TextView goTextView = ViewBindings.findChildViewById(rootView, id);
      if (goTextView == null) {
        break missingId;
      }

      id = R.id.newPasswordInput;
      android.widget.EditText newPasswordInput = ViewBindings.findChildViewById(rootView, id);
      if (newPasswordInput == null) {
        break missingId;
      }

      id = R.id.oldPasswordInput;
      android.widget.EditText oldPasswordInput = ViewBindings.findChildViewById(rootView, id);
      if (oldPasswordInput == null) {
        break missingId;
      }

      return new FragmentChangePassBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, backImageView, confirmPasswordInput, goTextView, newPasswordInput, oldPasswordInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
