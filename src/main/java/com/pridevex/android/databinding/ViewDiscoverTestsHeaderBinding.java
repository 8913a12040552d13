/*
 * Binds a header layout and exposes only its ConstraintLayout root, with no child fields. bind
 * does no id lookup, so its only failure is a root of another type.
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

/** View binding of layout view_discover_tests_header.xml, as the Android build generates it. */
public final class ViewDiscoverTestsHeaderBinding implements ViewBinding {
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  /**
   * Public, and stores the root as given.
   */
  public ViewDiscoverTestsHeaderBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDiscoverTestsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDiscoverTestsHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the layout root is returned; the add below needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_discover_tests_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDiscoverTestsHeaderBinding bind(@NonNull View rootView) {
    // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
    return new ViewDiscoverTestsHeaderBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView);
  }
}
