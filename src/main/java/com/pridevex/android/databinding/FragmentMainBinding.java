/*
 * Binds the main layout: a FrameLayout root holding a nested fragment container, a bottom
 * navigation bar, and an included shortcuts layout that gets its own binding. bind looks up the
 * three children in a labeled block, and on the first miss leaves the block to throw. Once the
 * included view is found, ViewShortcutsBinding.bind turns it into a nested binding. The
 * constructor is private, so bind, reached directly or through inflate, is the only way to get an
 * instance.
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

/** View binding of layout fragment_main.xml, as the Android build generates it. */
public final class FragmentMainBinding implements ViewBinding {
  @NonNull
  private final android.widget.FrameLayout rootView;

  /**
   * Refers to the same FrameLayout as rootView; the constructor assigns it from the root rather
   * than from a lookup.
   */
  @NonNull
  public final android.widget.FrameLayout contentFrame;

  @NonNull
  public final androidx.fragment.app.FragmentContainerView nestedFragmentContainerView;

  @NonNull
  public final com.google.android.material.bottomnavigation.BottomNavigationView mainBottomNavigationView;

  /**
   * Nested binding for the included shortcuts layout, so its children are reached through its own
   * fields rather than as a plain View.
   */
  @NonNull
  public final ViewShortcutsBinding shortcutsContainer;

  private FragmentMainBinding(@NonNull android.widget.FrameLayout rootView, @NonNull androidx.fragment.app.FragmentContainerView nestedFragmentContainerView, @NonNull com.google.android.material.bottomnavigation.BottomNavigationView mainBottomNavigationView, @NonNull ViewShortcutsBinding shortcutsContainer) {
    this.rootView = rootView;
    this.contentFrame = rootView;
    this.nestedFragmentContainerView = nestedFragmentContainerView;
    this.mainBottomNavigationView = mainBottomNavigationView;
    this.shortcutsContainer = shortcutsContainer;
  }

  @Override
  @NonNull
  public android.widget.FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the view that was not
    // found.
    int id;
    missingId: {
    id = R.id.nestedFragmentContainerView;
    androidx.fragment.app.FragmentContainerView nestedFragmentContainerView = ViewBindings.findChildViewById(rootView, id);
    if (nestedFragmentContainerView == null) break missingId;
    id = R.id.mainBottomNavigationView;
    com.google.android.material.bottomnavigation.BottomNavigationView mainBottomNavigationView = ViewBindings.findChildViewById(rootView, id);
    if (mainBottomNavigationView == null) break missingId;
    id = R.id.shortcutsContainer;
    // Found as a plain View because its children are bound next by the included layout's own
    // binding class.
    View shortcutsContainerView = ViewBindings.findChildViewById(rootView, id);
    if (shortcutsContainerView == null) break missingId;
    // Any failure inside this nested bind propagates from that call, not from the throw below.
    ViewShortcutsBinding shortcutsContainerBinding = ViewShortcutsBinding.bind(shortcutsContainerView);
      return new FragmentMainBinding((android.widget.FrameLayout) rootView, nestedFragmentContainerView, mainBottomNavigationView, shortcutsContainerBinding);
    }
    // Reached only through a break. For example, if the navigation view is missing, id still
    // equals R.id.mainBottomNavigationView and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
