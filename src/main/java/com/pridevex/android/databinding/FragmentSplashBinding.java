/*
 * Wraps an inflated view tree rooted at a FrameLayout and exposes its LottieAnimationView as a
 * typed field. The inflate overloads build the tree from the layout resource and pass the root to
 * bind, which is the only way to create an instance because the constructor is private.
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

/** View binding of layout fragment_splash.xml, as the Android build generates it. */
public final class FragmentSplashBinding implements ViewBinding {
  @NonNull
  private final android.widget.FrameLayout rootView;

  @NonNull
  public final com.airbnb.lottie.LottieAnimationView logoLottieAnimationView;

  private FragmentSplashBinding(@NonNull android.widget.FrameLayout rootView, @NonNull com.airbnb.lottie.LottieAnimationView logoLottieAnimationView) {
    this.rootView = rootView;
    this.logoLottieAnimationView = logoLottieAnimationView;
  }

  @Override
  @NonNull
  public android.widget.FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; attachToParent true needs it non-null.
    View root = inflater.inflate(R.layout.fragment_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSplashBinding bind(@NonNull View rootView) {
    int id;
    // On a failed lookup the break skips the return, and id still holds the logo view's ID for the
    // exception message.
    missingId: {
    id = R.id.logoLottieAnimationView;
    com.airbnb.lottie.LottieAnimationView logoLottieAnimationView = ViewBindings.findChildViewById(rootView, id);
    if (logoLottieAnimationView == null) break missingId;
      // Throws ClassCastException if rootView is not a FrameLayout.
      return new FragmentSplashBinding((android.widget.FrameLayout) rootView, logoLottieAnimationView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
