/*
 * Wraps an inflated FrameLayout for the purchase layout; the root view and innerFrame are the same
 * object, so this binding gives typed access to the root only.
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

/** View binding of layout fragment_purchase.xml, as the Android build generates it. */
public final class FragmentPurchaseBinding implements ViewBinding {
  @NonNull
  private final android.widget.FrameLayout rootView;

  @NonNull
  public final android.widget.FrameLayout innerFrame;

  public FragmentPurchaseBinding(@NonNull android.widget.FrameLayout rootView, @NonNull android.widget.FrameLayout innerFrame) {
    this.rootView = rootView;
    this.innerFrame = innerFrame;
  }

  @Override
  @NonNull
  public android.widget.FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPurchaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only for layout params; attaching happens below, and attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.fragment_purchase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPurchaseBinding bind(@NonNull View rootView) {
    // No child lookup happens: the root is cast to FrameLayout and stored in both fields, so bind
    // throws only ClassCastException when the root has another type, never a missing-view error.
    return new FragmentPurchaseBinding((android.widget.FrameLayout) rootView, (android.widget.FrameLayout) rootView);
  }
}
