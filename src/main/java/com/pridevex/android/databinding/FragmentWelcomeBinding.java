/*
 * Holds direct references to the views of a layout whose ConstraintLayout root contains two text
 * views, a dot indicator, a ViewPager2 and a progress bar. Callers either use one of the two
 * inflate methods, which both end in bind, or pass an already inflated view straight to bind. bind
 * finds every child by id once, so later code reads the public fields instead of searching the
 * view tree again. The constructor is private, so bind is the only way to build an instance, and
 * bind checks every view for null first.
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

/** View binding of layout fragment_welcome.xml, as the Android build generates it. */
public final class FragmentWelcomeBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which is what the ViewBinding interface
   * requires.
   */
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final android.widget.TextView existingTextView;

  @NonNull
  public final android.widget.TextView getStartedTextView;

  @NonNull
  public final com.pridevex.android.presentation.common.view.DotIndicatorView welcomeDotIndicatorView;

  @NonNull
  public final androidx.viewpager2.widget.ViewPager2 welcomeViewPager;

  @NonNull
  public final android.widget.ProgressBar progressBar;

  /**
   * Private, so only bind can call it, and bind calls it only after every lookup has succeeded.
   */
  private FragmentWelcomeBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull android.widget.TextView existingTextView, @NonNull android.widget.TextView getStartedTextView, @NonNull com.pridevex.android.presentation.common.view.DotIndicatorView welcomeDotIndicatorView, @NonNull androidx.viewpager2.widget.ViewPager2 welcomeViewPager, @NonNull android.widget.ProgressBar progressBar) {
    this.rootView = rootView;
    this.existingTextView = existingTextView;
    this.getStartedTextView = getStartedTextView;
    this.welcomeDotIndicatorView = welcomeDotIndicatorView;
    this.welcomeViewPager = welcomeViewPager;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach flag, so the root comes back detached and the inflater has no
    // parent to build layout parameters from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWelcomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false even when attachToParent is true, so the parent can supply layout
    // parameters while the add happens below by hand; passing true here would make inflate return
    // the parent instead of the layout root.
    View root = inflater.inflate(R.layout.fragment_welcome, parent, false);
    // A true flag with a null parent fails at addView with a NullPointerException, so callers must
    // pair attachToParent with a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWelcomeBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so that after a break it still names the view that
    // was not found.
    int id;
    // Each failed lookup breaks out of this block and skips the return, so control falls through
    // to the throw; the checks run in field order and stop at the first missing view.
    missingId: {
    id = R.id.existingTextView;
    android.widget.TextView existingTextView = ViewBindings.findChildViewById(rootView, id);
    if (existingTextView == null) break missingId;
    id = R.id.getStartedTextView;
    android.widget.TextView getStartedTextView = ViewBindings.findChildViewById(rootView, id);
    if (getStartedTextView == null) break missingId;
    id = R.id.welcomeDotIndicatorView;
    com.pridevex.android.presentation.common.view.DotIndicatorView welcomeDotIndicatorView = ViewBindings.findChildViewById(rootView, id);
    if (welcomeDotIndicatorView == null) break missingId;
    id = R.id.welcomeViewPager;
    androidx.viewpager2.widget.ViewPager2 welcomeViewPager = ViewBindings.findChildViewById(rootView, id);
    if (welcomeViewPager == null) break missingId;
    id = R.id.progressBar;
    android.widget.ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
    if (progressBar == null) break missingId;
      // The root is cast to ConstraintLayout, so a root of any other type raises
      // ClassCastException here even when every child was found.
      return new FragmentWelcomeBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, existingTextView, getStartedTextView, welcomeDotIndicatorView, welcomeViewPager, progressBar);
    }
    // For example, if welcomeViewPager is missing, id still holds R.id.welcomeViewPager and the
    // message carries that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
