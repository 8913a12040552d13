/*
 * Keeps typed references to a Lottie animation view and a premium image and text below a
 * ConstraintLayout root. bind resolves the three IDs in order and leaves the labelled block at the
 * first absent one; otherwise it builds the binding. inflate creates the tree and forwards it to
 * bind.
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

/** View binding of layout view_player_animation.xml, as the Android build generates it. */
public final class ViewPlayerAnimationBinding implements ViewBinding {
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  /**
   * A LottieAnimationView, so the element under animationLottieView must be that class or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final com.airbnb.lottie.LottieAnimationView animationLottieView;

  @NonNull
  public final android.widget.ImageView premiumImageView;

  @NonNull
  public final android.widget.TextView premiumTextView;

  /**
   * Public, with no checks of its own; bind is the path that verifies each view exists.
   */
  public ViewPlayerAnimationBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull com.airbnb.lottie.LottieAnimationView animationLottieView, @NonNull android.widget.ImageView premiumImageView, @NonNull android.widget.TextView premiumTextView) {
    this.rootView = rootView;
    this.animationLottieView = animationLottieView;
    this.premiumImageView = premiumImageView;
    this.premiumTextView = premiumTextView;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPlayerAnimationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPlayerAnimationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false plus addView later keeps root as the animation layout for bind.
    // attachToParent true needs parent to be non-null.
    View root = inflater.inflate(R.layout.view_player_animation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPlayerAnimationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, it still names the view that was not
      // found.
      id = R.id.animationLottieView;
      com.airbnb.lottie.LottieAnimationView animationLottieView = ViewBindings.findChildViewById(rootView, id);
      if (animationLottieView == null) {
        break missingId;
      }

      id = R.id.premiumImageView;
      android.widget.ImageView premiumImageView = ViewBindings.findChildViewById(rootView, id);
      if (premiumImageView == null) {
        break missingId;
      }

      id = R.id.premiumTextView;
      android.widget.TextView premiumTextView = ViewBindings.findChildViewById(rootView, id);
      if (premiumTextView == null) {
        break missingId;
      }

      return new ViewPlayerAnimationBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, animationLottieView, premiumImageView, premiumTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
