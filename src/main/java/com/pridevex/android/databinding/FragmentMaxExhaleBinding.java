/*
 * Binds the max-exhale layout, whose MotionLayout root holds a Lottie animation view, a web view,
 * back and info images, start, reset and timer text views, a label and a plain view. bind resolves
 * nine children in a labeled block, setting the current id before each lookup and breaking out to
 * a single throw on the first miss. The motionLayout field is not looked up; the root fills it.
 * inflate merely builds the tree and forwards it to bind.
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

/** View binding of layout fragment_max_exhale.xml, as the Android build generates it. */
public final class FragmentMaxExhaleBinding implements ViewBinding {
  @NonNull
  private final androidx.constraintlayout.motion.widget.MotionLayout rootView;

  @NonNull
  public final com.airbnb.lottie.LottieAnimationView animationView;

  @NonNull
  public final android.widget.ImageView backImageView;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final android.view.View hideWhileRunningView;

  @NonNull
  public final android.widget.ImageView infoImageView;

  @NonNull
  public final android.webkit.WebView infoWebview;

  @NonNull
  public final android.widget.TextView labelText;

  /**
   * Same object as the root: bind passes rootView for it, and the child search never examines the
   * root itself.
   */
  @NonNull
  public final androidx.constraintlayout.motion.widget.MotionLayout motionLayout;

  @NonNull
  public final android.widget.TextView resetTextView;

  @NonNull
  public final android.widget.TextView startTextView;

  @NonNull
  public final android.widget.TextView timerTextView;

  /**
   * Public, so views can be wired in directly, skipping the presence checks that bind performs.
   */
  public FragmentMaxExhaleBinding(@NonNull androidx.constraintlayout.motion.widget.MotionLayout rootView, @NonNull com.airbnb.lottie.LottieAnimationView animationView, @NonNull android.widget.ImageView backImageView, @NonNull android.view.View hideWhileRunningView, @NonNull android.widget.ImageView infoImageView, @NonNull android.webkit.WebView infoWebview, @NonNull android.widget.TextView labelText, @NonNull androidx.constraintlayout.motion.widget.MotionLayout motionLayout, @NonNull android.widget.TextView resetTextView, @NonNull android.widget.TextView startTextView, @NonNull android.widget.TextView timerTextView) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.backImageView = backImageView;
    this.hideWhileRunningView = hideWhileRunningView;
    this.infoImageView = infoImageView;
    this.infoWebview = infoWebview;
    this.labelText = labelText;
    this.motionLayout = motionLayout;
    this.resetTextView = resetTextView;
    this.startTextView = startTextView;
    this.timerTextView = timerTextView;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.motion.widget.MotionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMaxExhaleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMaxExhaleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent lets the inflater make matching layout parameters, while the false flag
    // leaves attaching to the branch below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_max_exhale, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMaxExhaleBinding bind(@NonNull View rootView) {
    // Set before each lookup; after a break it still holds the id that was not found.
    int id;
    missingId: {
      // Lookup order here differs from field order: labelText, hideWhileRunningView and
      // animationView come first. So when labelText and timerTextView are both missing, for
      // example, only labelText is reported.
      id = R.id.labelText;
      android.widget.TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.hideWhileRunningView;
      android.view.View hideWhileRunningView = ViewBindings.findChildViewById(rootView, id);
      if (hideWhileRunningView == null) {
        break missingId;
      }

      id = R.id.animationView;
      com.airbnb.lottie.LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.backImageView;
      android.widget.ImageView backImageView = ViewBindings.findChildViewById(rootView, id);
      if (backImageView == null) {
        break missingId;
      }

      id = R.id.infoImageView;
      android.widget.ImageView infoImageView = ViewBindings.findChildViewById(rootView, id);
      if (infoImageView == null) {
        break missingId;
      }

      id = R.id.infoWebview;
      android.webkit.WebView infoWebview = ViewBindings.findChildViewById(rootView, id);
      if (infoWebview == null) {
        break missingId;
      }

      id = R.id.resetTextView;
      android.widget.TextView resetTextView = ViewBindings.findChildViewById(rootView, id);
      if (resetTextView == null) {
        break missingId;
      }

      id = R.id.startTextView;
      android.widget.TextView startTextView = ViewBindings.findChildViewById(rootView, id);
      if (startTextView == null) {
        break missingId;
      }

      id = R.id.timerTextView;
      android.widget.TextView timerTextView = ViewBindings.findChildViewById(rootView, id);
      if (timerTextView == null) {
        break missingId;
      }

      // The root is cast to MotionLayout twice, once as the root and once as motionLayout; a root
      // of another type fails with ClassCastException.
      return new FragmentMaxExhaleBinding((androidx.constraintlayout.motion.widget.MotionLayout) rootView, animationView, backImageView, hideWhileRunningView, infoImageView, infoWebview, labelText, (androidx.constraintlayout.motion.widget.MotionLayout) rootView, resetTextView, startTextView, timerTextView);
    }
    // Reached only by a break. getResourceName turns the stored id into a name such as
    // com.pridevex.android:id/infoWebview for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
