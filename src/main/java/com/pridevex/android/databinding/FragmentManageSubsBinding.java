/*
 * Binds the manage-subscriptions layout: a back image and two text views beneath a
 * ConstraintLayout root. inflate builds the tree and passes it to bind. bind finds the three
 * children by id in a labeled block and constructs the binding only when all are present;
 * otherwise it throws a NullPointerException naming the first id not found.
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

/** View binding of layout fragment_manage_subs.xml, as the Android build generates it. */
public final class FragmentManageSubsBinding implements ViewBinding {
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final android.widget.ImageView backImageView;

  @NonNull
  public final android.widget.TextView cancelTextView;

  @NonNull
  public final android.widget.TextView contactUsTextView;

  public FragmentManageSubsBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull android.widget.ImageView backImageView, @NonNull android.widget.TextView cancelTextView, @NonNull android.widget.TextView contactUsTextView) {
    this.rootView = rootView;
    this.backImageView = backImageView;
    this.cancelTextView = cancelTextView;
    this.contactUsTextView = contactUsTextView;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentManageSubsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentManageSubsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, shapes layout parameters only. The root is added to it below only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_manage_subs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentManageSubsBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so the shared throw after the block can name it.
    int id;
    missingId: {
      id = R.id.backImageView;
      android.widget.ImageView backImageView = ViewBindings.findChildViewById(rootView, id);
      if (backImageView == null) {
        break missingId;
      }

      id = R.id.cancelTextView;
      android.widget.TextView cancelTextView = ViewBindings.findChildViewById(rootView, id);
      if (cancelTextView == null) {
        break missingId;
      }

      id = R.id.contactUsTextView;
      android.widget.TextView contactUsTextView = ViewBindings.findChildViewById(rootView, id);
      if (contactUsTextView == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; a different root type raises ClassCastException
      // after the lookups pass.
      return new FragmentManageSubsBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, backImageView, cancelTextView, contactUsTextView);
    }
    // Runs only after a break. For example, with contactUsTextView missing, id is
    // R.id.contactUsTextView and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
