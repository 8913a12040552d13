/*
 * Wraps a layout whose root is a single EditText, with no child views to look up. bind only casts
 * the root, so it fails only if that root is not an EditText.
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

/** View binding of layout view_discover_filter.xml, as the Android build generates it. */
public final class ViewDiscoverFilterBinding implements ViewBinding {
  @NonNull
  private final android.widget.EditText rootView;

  /**
   * Public, and stores the EditText as given.
   */
  public ViewDiscoverFilterBinding(@NonNull android.widget.EditText rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public android.widget.EditText getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDiscoverFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDiscoverFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent needs a non-null parent, because addView is called on it below.
    View root = inflater.inflate(R.layout.view_discover_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDiscoverFilterBinding bind(@NonNull View rootView) {
    return new ViewDiscoverFilterBinding((android.widget.EditText) rootView);
  }
}
