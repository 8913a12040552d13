/*
 * Binds the levels layout, whose root holds a toolbar and a Compose host view, into a typed
 * holder. inflate creates the tree and passes it to bind. bind finds both children by id, throws
 * on the first one absent, and only then builds the binding.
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

/** View binding of layout fragment_levels.xml, as the Android build generates it. */
public final class FragmentLevelsBinding implements ViewBinding {
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final androidx.appcompat.widget.Toolbar levelsToolbar;

  @NonNull
  public final androidx.compose.ui.platform.ComposeView levelsComposeView;

  public FragmentLevelsBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull androidx.appcompat.widget.Toolbar levelsToolbar, @NonNull androidx.compose.ui.platform.ComposeView levelsComposeView) {
    this.rootView = rootView;
    this.levelsToolbar = levelsToolbar;
    this.levelsComposeView = levelsComposeView;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLevelsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLevelsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only; attaching is left to the attachToParent branch.
    View root = inflater.inflate(R.layout.fragment_levels, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLevelsBinding bind(@NonNull View rootView) {
    // The toolbar is looked up first, so if both views are absent the error names levelsToolbar.
    androidx.appcompat.widget.Toolbar levelsToolbar = ViewBindings.findChildViewById(rootView, R.id.levelsToolbar);
    if (levelsToolbar == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.levelsToolbar)));
    }
    androidx.compose.ui.platform.ComposeView levelsComposeView = ViewBindings.findChildViewById(rootView, R.id.levelsComposeView);
    if (levelsComposeView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.levelsComposeView)));
    }
    // The root is cast to ConstraintLayout, so the layout's root must be of that type or binding
    // fails with ClassCastException.
    return new FragmentLevelsBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, levelsToolbar, levelsComposeView);
  }
}
