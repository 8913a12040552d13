/*
 * Wraps a layout whose root is itself a TabLayout and exposes that one view both as the root and
 * as the tabLayout field. No child lookup takes place, so bind can never fail for a missing view,
 * only for a root of another type.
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

/** View binding of layout view_discover_categories.xml, as the Android build generates it. */
public final class ViewDiscoverCategoriesBinding implements ViewBinding {
  @NonNull
  private final com.google.android.material.tabs.TabLayout rootView;

  /**
   * The same object as rootView; this field gives named, public access to it.
   */
  @NonNull
  public final com.google.android.material.tabs.TabLayout tabLayout;

  public ViewDiscoverCategoriesBinding(@NonNull com.google.android.material.tabs.TabLayout rootView, @NonNull com.google.android.material.tabs.TabLayout tabLayout) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public com.google.android.material.tabs.TabLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDiscoverCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDiscoverCategoriesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_discover_categories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDiscoverCategoriesBinding bind(@NonNull View rootView) {
    // Casts the same root twice, once for each constructor argument; a root that is not a
    // TabLayout throws ClassCastException.
    return new ViewDiscoverCategoriesBinding((com.google.android.material.tabs.TabLayout) rootView, (com.google.android.material.tabs.TabLayout) rootView);
  }
}
