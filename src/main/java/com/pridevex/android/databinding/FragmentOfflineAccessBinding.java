/*
 * Gives typed access to the ConstraintLayout root and four child views of the
 * fragment_offline_access layout. inflate builds the layout, optionally adds it to a parent and
 * hands the root to bind. bind finds each child by R.id in declaration order and throws a
 * NullPointerException naming the first id it cannot find, so a returned binding holds no null
 * field.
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

/** View binding of layout fragment_offline_access.xml, as the Android build generates it. */
public final class FragmentOfflineAccessBinding implements ViewBinding {
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final android.widget.ImageView backImageView;

  @NonNull
  public final android.widget.ProgressBar downloadProgressbar;

  @NonNull
  public final android.widget.TextView downloadTextView;

  @NonNull
  public final android.widget.TextView successMessageTextView;

  public FragmentOfflineAccessBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull android.widget.ImageView backImageView, @NonNull android.widget.ProgressBar downloadProgressbar, @NonNull android.widget.TextView downloadTextView, @NonNull android.widget.TextView successMessageTextView) {
    this.rootView = rootView;
    this.backImageView = backImageView;
    this.downloadProgressbar = downloadProgressbar;
    this.downloadTextView = downloadTextView;
    this.successMessageTextView = successMessageTextView;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOfflineAccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOfflineAccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the root view, not parent, is returned and bound, while parent
    // only supplies layout params. A true attachToParent with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_offline_access, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOfflineAccessBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, and a null result breaks out to the throw below with id
    // still naming the absent view. For example, a missing downloadTextView is reported after
    // backImageView and downloadProgressbar were found.
    missingId: {
      id = R.id.backImageView;
      android.widget.ImageView backImageView = ViewBindings.findChildViewById(rootView, id);
      if (backImageView == null) {
        break missingId;
      }

      id = R.id.downloadProgressbar;
      android.widget.ProgressBar downloadProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (downloadProgressbar == null) {
        break missingId;
      }

      id = R.id.downloadTextView;
      android.widget.TextView downloadTextView = ViewBindings.findChildViewById(rootView, id);
      if (downloadTextView == null) {
        break missingId;
      }

      id = R.id.successMessageTextView;
      android.widget.TextView successMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (successMessageTextView == null) {
        break missingId;
      }

      // Casting rootView throws ClassCastException if the layout root is not a ConstraintLayout.
      return new FragmentOfflineAccessBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, backImageView, downloadProgressbar, downloadTextView, successMessageTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
