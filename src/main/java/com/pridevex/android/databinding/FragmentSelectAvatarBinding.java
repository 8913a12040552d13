/*
 * Wraps an inflated view tree rooted at a ConstraintLayout and exposes two TextViews and a
 * RecyclerView from it as typed fields. Either inflate overload creates the tree from the layout
 * resource and feeds its root to bind. bind finds each child by ID and fails fast if any is
 * absent, while the constructor only stores what it is given.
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

/** View binding of layout fragment_select_avatar.xml, as the Android build generates it. */
public final class FragmentSelectAvatarBinding implements ViewBinding {
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final android.widget.TextView applyTextView;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView avatarsRecyclerView;

  @NonNull
  public final android.widget.TextView cancelTextView;

  public FragmentSelectAvatarBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull android.widget.TextView applyTextView, @NonNull androidx.recyclerview.widget.RecyclerView avatarsRecyclerView, @NonNull android.widget.TextView cancelTextView) {
    this.rootView = rootView;
    this.applyTextView = applyTextView;
    this.avatarsRecyclerView = avatarsRecyclerView;
    this.cancelTextView = cancelTextView;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectAvatarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so it only informs layout params; the explicit
    // addView below does the attaching, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_select_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectAvatarBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn: applyTextView, then avatarsRecyclerView, then
    // cancelTextView. A null from ViewBindings.findChildViewById throws at once with the resource
    // name, so a layout missing two of these views reports only the first.
    android.widget.TextView applyTextView = ViewBindings.findChildViewById(rootView, R.id.applyTextView);
    if (applyTextView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.applyTextView)));
    }
    androidx.recyclerview.widget.RecyclerView avatarsRecyclerView = ViewBindings.findChildViewById(rootView, R.id.avatarsRecyclerView);
    if (avatarsRecyclerView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.avatarsRecyclerView)));
    }
    android.widget.TextView cancelTextView = ViewBindings.findChildViewById(rootView, R.id.cancelTextView);
    if (cancelTextView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.cancelTextView)));
    }
    // Reached only when all three lookups succeeded; the cast of rootView to ConstraintLayout can
    // still throw ClassCastException.
    return new FragmentSelectAvatarBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, applyTextView, avatarsRecyclerView, cancelTextView);
  }
}
