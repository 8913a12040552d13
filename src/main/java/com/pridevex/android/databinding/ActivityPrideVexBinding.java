/*
 * Gives typed references to the views of activity_pride_vex. inflate builds the layout and passes
 * its root to bind, which looks up each required child by id. A missing child makes bind fail and
 * name the missing id. The floating container is bound in turn through ViewFloatingProfileBinding,
 * so its children are reached as a nested binding.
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

/** View binding of layout activity_pride_vex.xml, as the Android build generates it. */
public final class ActivityPrideVexBinding implements ViewBinding {
  @NonNull
  private final android.widget.FrameLayout rootView;

  @NonNull
  public final androidx.fragment.app.FragmentContainerView rootFragmentContainerView;

  @NonNull
  public final ViewFloatingProfileBinding floatingContainer;

  private ActivityPrideVexBinding(@NonNull android.widget.FrameLayout rootView, @NonNull androidx.fragment.app.FragmentContainerView rootFragmentContainerView, @NonNull ViewFloatingProfileBinding floatingContainer) {
    this.rootView = rootView;
    this.rootFragmentContainerView = rootFragmentContainerView;
    this.floatingContainer = floatingContainer;
  }

  @Override
  @NonNull
  public android.widget.FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrideVexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrideVexBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so the parent only supplies layout params; the view is
    // added by hand when attachToParent is true, and a null parent then throws.
    View root = inflater.inflate(R.layout.activity_pride_vex, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrideVexBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of the labelled block with id still holding the id it asked
    // for, which the exception below names.
    missingId: {
    id = R.id.rootFragmentContainerView;
    androidx.fragment.app.FragmentContainerView rootFragmentContainerView = ViewBindings.findChildViewById(rootView, id);
    if (rootFragmentContainerView == null) break missingId;
    id = R.id.floatingContainer;
    View floatingContainerView = ViewBindings.findChildViewById(rootView, id);
    if (floatingContainerView == null) break missingId;
    ViewFloatingProfileBinding floatingContainerBinding = ViewFloatingProfileBinding.bind(floatingContainerView);
      // The cast holds only while the layout's root is a FrameLayout; any other root type throws
      // ClassCastException.
      return new ActivityPrideVexBinding((android.widget.FrameLayout) rootView, rootFragmentContainerView, floatingContainerBinding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
