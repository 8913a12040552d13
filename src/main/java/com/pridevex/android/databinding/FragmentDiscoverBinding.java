/*
 * Binds the fragment_discover layout, whose root is a CoordinatorLayout rather than a
 * ConstraintLayout. The root holds an AppBarLayout, a CollapsingToolbarLayout, a ViewPager2, a
 * DotIndicatorView and a RecyclerView. inflate builds the tree and calls bind. bind resolves all
 * five views by id, in an order different from the constructor's, and either returns a complete
 * binding or throws NullPointerException naming the first missing id.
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

/** View binding of layout fragment_discover.xml, as the Android build generates it. */
public final class FragmentDiscoverBinding implements ViewBinding {
  /**
   * Typed as CoordinatorLayout. Both getRoot and the cast in bind depend on the layout's root
   * being that class.
   */
  @NonNull
  private final androidx.coordinatorlayout.widget.CoordinatorLayout rootView;

  @NonNull
  public final com.google.android.material.appbar.AppBarLayout discoverAppBarLayout;

  @NonNull
  public final com.google.android.material.appbar.CollapsingToolbarLayout discoverCollapsingToolbarLayout;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView discoverContentRecyclerView;

  @NonNull
  public final androidx.viewpager2.widget.ViewPager2 discoverEditorialViewPager;

  /**
   * Its type comes from the app's own presentation package. The lookup only requires that the view
   * with this id be of that class.
   */
  @NonNull
  public final com.pridevex.android.presentation.common.view.DotIndicatorView dotIndicator;

  /**
   * Parameters follow alphabetical field order, which differs from the lookup order in bind. bind
   * therefore reorders its locals in the constructor call.
   */
  public FragmentDiscoverBinding(@NonNull androidx.coordinatorlayout.widget.CoordinatorLayout rootView, @NonNull com.google.android.material.appbar.AppBarLayout discoverAppBarLayout, @NonNull com.google.android.material.appbar.CollapsingToolbarLayout discoverCollapsingToolbarLayout, @NonNull androidx.recyclerview.widget.RecyclerView discoverContentRecyclerView, @NonNull androidx.viewpager2.widget.ViewPager2 discoverEditorialViewPager, @NonNull com.pridevex.android.presentation.common.view.DotIndicatorView dotIndicator) {
    this.rootView = rootView;
    this.discoverAppBarLayout = discoverAppBarLayout;
    this.discoverCollapsingToolbarLayout = discoverCollapsingToolbarLayout;
    this.discoverContentRecyclerView = discoverContentRecyclerView;
    this.discoverEditorialViewPager = discoverEditorialViewPager;
    this.dotIndicator = dotIndicator;
  }

  @Override
  @NonNull
  public androidx.coordinatorlayout.widget.CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDiscoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiscoverBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_discover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiscoverBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run appBar, collapsingToolbar, editorialViewPager, dotIndicator, then
      // contentRecyclerView. With several views missing, the exception names the earliest in this
      // order, not the earliest in field order.
      id = R.id.discoverAppBarLayout;
      com.google.android.material.appbar.AppBarLayout discoverAppBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (discoverAppBarLayout == null) {
        break missingId;
      }

      id = R.id.discoverCollapsingToolbarLayout;
      com.google.android.material.appbar.CollapsingToolbarLayout discoverCollapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (discoverCollapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.discoverEditorialViewPager;
      androidx.viewpager2.widget.ViewPager2 discoverEditorialViewPager = ViewBindings.findChildViewById(rootView, id);
      if (discoverEditorialViewPager == null) {
        break missingId;
      }

      id = R.id.dotIndicator;
      com.pridevex.android.presentation.common.view.DotIndicatorView dotIndicator = ViewBindings.findChildViewById(rootView, id);
      if (dotIndicator == null) {
        break missingId;
      }

      // Checked last. If only this RecyclerView is missing, all four earlier lookups succeed
      // first, and the message then names discoverContentRecyclerView.
      id = R.id.discoverContentRecyclerView;
      androidx.recyclerview.widget.RecyclerView discoverContentRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (discoverContentRecyclerView == null) {
        break missingId;
      }

      // Casts the root to CoordinatorLayout. Passing a view of another class to bind throws
      // ClassCastException here, after the lookups succeed.
      return new FragmentDiscoverBinding((androidx.coordinatorlayout.widget.CoordinatorLayout) rootView, discoverAppBarLayout, discoverCollapsingToolbarLayout, discoverContentRecyclerView, discoverEditorialViewPager, dotIndicator);
    }
    // Converts the failing id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
