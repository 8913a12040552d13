/*
 * Binds the welcome science layout: a ConstraintLayout root with an ImageView and two text views.
 * The inflate overloads create the view tree and hand it to bind. bind resolves the three children
 * by ID and either returns a binding holding all of them or throws, naming the first one that is
 * missing.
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

/** View binding of layout view_welcome_science.xml, as the Android build generates it. */
public final class ViewWelcomeScienceBinding implements ViewBinding {
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final android.widget.ImageView animationView;

  @NonNull
  public final android.widget.TextView textTextView;

  @NonNull
  public final android.widget.TextView titleTextView;

  private ViewWelcomeScienceBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull android.widget.ImageView animationView, @NonNull android.widget.TextView textTextView, @NonNull android.widget.TextView titleTextView) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.textTextView = textTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWelcomeScienceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no layout params come from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWelcomeScienceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand below and not by the inflater, so bind receives the inflated root
    // rather than the parent.
    View root = inflater.inflate(R.layout.view_welcome_science, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true makes this call throw.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWelcomeScienceBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break leaves it on the failed ID. With animationView
    // present but textTextView absent, the message carries the resource name of R.id.textTextView,
    // and titleTextView is never searched.
    missingId: {
    id = R.id.animationView;
    android.widget.ImageView animationView = ViewBindings.findChildViewById(rootView, id);
    if (animationView == null) break missingId;
    id = R.id.textTextView;
    android.widget.TextView textTextView = ViewBindings.findChildViewById(rootView, id);
    if (textTextView == null) break missingId;
    id = R.id.titleTextView;
    android.widget.TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
    if (titleTextView == null) break missingId;
      // Casting the root throws ClassCastException if bind is given a view that is not a
      // ConstraintLayout.
      return new ViewWelcomeScienceBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, animationView, textTextView, titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
