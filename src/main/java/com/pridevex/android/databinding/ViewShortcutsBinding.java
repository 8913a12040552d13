/*
 * Gives typed access to the shortcuts layout: a FrameLayout root holding a panel, a tab strip, a
 * RecyclerView and a close button. Both inflate overloads end in bind. bind resolves the four
 * children by ID in a fixed order and builds the binding only when every one is found. The first
 * absent view stops the lookup, and its resource name goes into the thrown NullPointerException.
 * The root FrameLayout is exposed twice, through getRoot and through shortcutsLayout.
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

/** View binding of layout view_shortcuts.xml, as the Android build generates it. */
public final class ViewShortcutsBinding implements ViewBinding {
  @NonNull
  private final android.widget.FrameLayout rootView;

  /**
   * Alias of rootView, set in the constructor with no lookup of its own, so it always equals
   * getRoot().
   */
  @NonNull
  public final android.widget.FrameLayout shortcutsLayout;

  @NonNull
  public final android.widget.LinearLayout shortcutsPanel;

  @NonNull
  public final com.google.android.material.tabs.TabLayout shortcutsTabLayout;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView shortcutsRecyclerView;

  @NonNull
  public final android.widget.ImageButton closeImageButton;

  private ViewShortcutsBinding(@NonNull android.widget.FrameLayout rootView, @NonNull android.widget.LinearLayout shortcutsPanel, @NonNull com.google.android.material.tabs.TabLayout shortcutsTabLayout, @NonNull androidx.recyclerview.widget.RecyclerView shortcutsRecyclerView, @NonNull android.widget.ImageButton closeImageButton) {
    this.rootView = rootView;
    this.shortcutsLayout = rootView;
    this.shortcutsPanel = shortcutsPanel;
    this.shortcutsTabLayout = shortcutsTabLayout;
    this.shortcutsRecyclerView = shortcutsRecyclerView;
    this.closeImageButton = closeImageButton;
  }

  @Override
  @NonNull
  public android.widget.FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewShortcutsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewShortcutsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater. The parent only supplies layout params, and
    // the manual addView below keeps the returned root as the inflated FrameLayout.
    View root = inflater.inflate(R.layout.view_shortcuts, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true; with a null parent this call
      // throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewShortcutsBinding bind(@NonNull View rootView) {
    int id;
    // The label lets any failed lookup jump straight to the error path while id still holds the ID
    // just tried. For example, if the tab layout is missing, id equals R.id.shortcutsTabLayout at
    // the break, and the recycler view and close button are never looked up.
    missingId: {
    id = R.id.shortcutsPanel;
    android.widget.LinearLayout shortcutsPanel = ViewBindings.findChildViewById(rootView, id);
    if (shortcutsPanel == null) break missingId;
    id = R.id.shortcutsTabLayout;
    com.google.android.material.tabs.TabLayout shortcutsTabLayout = ViewBindings.findChildViewById(rootView, id);
    if (shortcutsTabLayout == null) break missingId;
    id = R.id.shortcutsRecyclerView;
    androidx.recyclerview.widget.RecyclerView shortcutsRecyclerView = ViewBindings.findChildViewById(rootView, id);
    if (shortcutsRecyclerView == null) break missingId;
    id = R.id.closeImageButton;
    android.widget.ImageButton closeImageButton = ViewBindings.findChildViewById(rootView, id);
    if (closeImageButton == null) break missingId;
      // The cast throws ClassCastException if the given root is not a FrameLayout.
      return new ViewShortcutsBinding((android.widget.FrameLayout) rootView, shortcutsPanel, shortcutsTabLayout, shortcutsRecyclerView, closeImageButton);
    }
    // Turns the numeric ID left in id into its full resource name, so the message names the absent
    // view and not a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
