/*
 * Binds the home screen, whose root is a CoordinatorLayout holding an app bar, a collapsing
 * toolbar, a header frame, an editorial pager with a dot indicator, and a content RecyclerView.
 * Unlike the other bindings here, its constructor is private, so bind (called directly or through
 * inflate) is the only way to get an instance, and every field is a view it found. bind checks six
 * ids in order and throws naming the first one missing.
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

/** View binding of layout fragment_home.xml, as the Android build generates it. */
public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final androidx.coordinatorlayout.widget.CoordinatorLayout rootView;

  @NonNull
  public final com.google.android.material.appbar.AppBarLayout homeAppBarLayout;

  @NonNull
  public final com.google.android.material.appbar.CollapsingToolbarLayout homeCollapsingToolbarLayout;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView homeContentRecyclerView;

  @NonNull
  public final com.pridevex.android.presentation.common.view.DotIndicatorView homeDotIndicatorView;

  @NonNull
  public final androidx.viewpager2.widget.ViewPager2 homeEditorialViewPager;

  @NonNull
  public final android.widget.FrameLayout homeHeaderFrameLayout;

  /**
   * Private, so no caller can assemble a binding from unchecked views; every instance comes from
   * bind.
   */
  private FragmentHomeBinding(@NonNull androidx.coordinatorlayout.widget.CoordinatorLayout rootView, @NonNull com.google.android.material.appbar.AppBarLayout homeAppBarLayout, @NonNull com.google.android.material.appbar.CollapsingToolbarLayout homeCollapsingToolbarLayout, @NonNull androidx.recyclerview.widget.RecyclerView homeContentRecyclerView, @NonNull com.pridevex.android.presentation.common.view.DotIndicatorView homeDotIndicatorView, @NonNull androidx.viewpager2.widget.ViewPager2 homeEditorialViewPager, @NonNull android.widget.FrameLayout homeHeaderFrameLayout) {
    this.rootView = rootView;
    this.homeAppBarLayout = homeAppBarLayout;
    this.homeCollapsingToolbarLayout = homeCollapsingToolbarLayout;
    this.homeContentRecyclerView = homeContentRecyclerView;
    this.homeDotIndicatorView = homeDotIndicatorView;
    this.homeEditorialViewPager = homeEditorialViewPager;
    this.homeHeaderFrameLayout = homeHeaderFrameLayout;
  }

  @Override
  @NonNull
  public androidx.coordinatorlayout.widget.CoordinatorLayout getRoot() {
    // Typed as CoordinatorLayout, so callers can use that class's methods on the root without
    // casting.
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes layout params; attaching is done by hand, so a true attachToParent needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // id is rewritten before each lookup, so after a break it names the view that failed.
    int id;
    missingId: {
    // Lookups search only below the root, never the root itself, in the order app bar, collapsing
    // toolbar, content list, dot indicator, editorial pager, header frame; only the first missing
    // one is reported.
    id = R.id.homeAppBarLayout;
    com.google.android.material.appbar.AppBarLayout homeAppBarLayout = ViewBindings.findChildViewById(rootView, id);
    if (homeAppBarLayout == null) break missingId;
    id = R.id.homeCollapsingToolbarLayout;
    com.google.android.material.appbar.CollapsingToolbarLayout homeCollapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
    if (homeCollapsingToolbarLayout == null) break missingId;
    id = R.id.homeContentRecyclerView;
    androidx.recyclerview.widget.RecyclerView homeContentRecyclerView = ViewBindings.findChildViewById(rootView, id);
    if (homeContentRecyclerView == null) break missingId;
    id = R.id.homeDotIndicatorView;
    com.pridevex.android.presentation.common.view.DotIndicatorView homeDotIndicatorView = ViewBindings.findChildViewById(rootView, id);
    if (homeDotIndicatorView == null) break missingId;
    id = R.id.homeEditorialViewPager;
    // The pager is returned without an adapter, and no link to homeDotIndicatorView is made here;
    // callers must connect the two.
    androidx.viewpager2.widget.ViewPager2 homeEditorialViewPager = ViewBindings.findChildViewById(rootView, id);
    if (homeEditorialViewPager == null) break missingId;
    id = R.id.homeHeaderFrameLayout;
    android.widget.FrameLayout homeHeaderFrameLayout = ViewBindings.findChildViewById(rootView, id);
    if (homeHeaderFrameLayout == null) break missingId;
      // The cast requires the inflated root to be a CoordinatorLayout, or it throws
      // ClassCastException.
      return new FragmentHomeBinding((androidx.coordinatorlayout.widget.CoordinatorLayout) rootView, homeAppBarLayout, homeCollapsingToolbarLayout, homeContentRecyclerView, homeDotIndicatorView, homeEditorialViewPager, homeHeaderFrameLayout);
    }
    // Example: with homeAppBarLayout present but homeCollapsingToolbarLayout absent, id is
    // R.id.homeCollapsingToolbarLayout, and its package:type/entry name follows the fixed prefix
    // in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
