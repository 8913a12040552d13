/*
 * Gives typed access to the three children of a ConstraintLayout-rooted layout: a Lottie animation
 * view and two text views. Both inflate paths end in bind, which looks the children up by id in
 * the order animation, text, title. bind throws a NullPointerException naming the first child that
 * is absent. The public constructor takes its views as given, with no lookups or checks.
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

/** View binding of layout view_discover_editorial_all.xml, as the Android build generates it. */
public final class ViewDiscoverEditorialAllBinding implements ViewBinding {
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  /**
   * The field's type comes from the Lottie library, not from the platform.
   */
  @NonNull
  public final com.airbnb.lottie.LottieAnimationView animationLottieView;

  @NonNull
  public final android.widget.TextView textTextView;

  @NonNull
  public final android.widget.TextView titleTextView;

  public ViewDiscoverEditorialAllBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull com.airbnb.lottie.LottieAnimationView animationLottieView, @NonNull android.widget.TextView textTextView, @NonNull android.widget.TextView titleTextView) {
    this.rootView = rootView;
    this.animationLottieView = animationLottieView;
    this.textTextView = textTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDiscoverEditorialAllBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root comes back detached and without layout parameters
    // derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDiscoverEditorialAllBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false lets the parent supply layout parameters while the returned view
    // stays the layout root; a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.view_discover_editorial_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDiscoverEditorialAllBinding bind(@NonNull View rootView) {
    // Tracks the id of the lookup in progress, so the throw after the block names the view that
    // was not found.
    int id;
    // A break skips the return and lands on the throw; the block cannot finish without a break
    // because it ends in a return.
    missingId: {
      id = R.id.animationLottieView;
      com.airbnb.lottie.LottieAnimationView animationLottieView = ViewBindings.findChildViewById(rootView, id);
      if (animationLottieView == null) {
        break missingId;
      }

      id = R.id.textTextView;
      android.widget.TextView textTextView = ViewBindings.findChildViewById(rootView, id);
      if (textTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      android.widget.TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ViewDiscoverEditorialAllBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, animationLottieView, textTextView, titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
