/*
 * Binds the how-help wizard layout, whose root is a ConstraintLayout holding a title, a subtitle,
 * four LinearLayout containers and a next text view. inflate always produces the views unattached,
 * may then add them to the parent itself, and hands the root to bind. bind finds the seven
 * children in declaration order. It returns a binding only when every one exists; otherwise it
 * throws a NullPointerException naming the first missing id.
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

/** View binding of layout view_wizard_how_help.xml, as the Android build generates it. */
public final class ViewWizardHowHelpBinding implements ViewBinding {
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final android.widget.TextView titleTextView;

  @NonNull
  public final android.widget.TextView subtitleTextView;

  @NonNull
  public final android.widget.LinearLayout relaxedContainer;

  @NonNull
  public final android.widget.LinearLayout asleepContainer;

  @NonNull
  public final android.widget.LinearLayout energyContainer;

  @NonNull
  public final android.widget.LinearLayout performanceContainer;

  @NonNull
  public final android.widget.TextView nextTextView;

  private ViewWizardHowHelpBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull android.widget.TextView titleTextView, @NonNull android.widget.TextView subtitleTextView, @NonNull android.widget.LinearLayout relaxedContainer, @NonNull android.widget.LinearLayout asleepContainer, @NonNull android.widget.LinearLayout energyContainer, @NonNull android.widget.LinearLayout performanceContainer, @NonNull android.widget.TextView nextTextView) {
    this.rootView = rootView;
    this.titleTextView = titleTextView;
    this.subtitleTextView = subtitleTextView;
    this.relaxedContainer = relaxedContainer;
    this.asleepContainer = asleepContainer;
    this.energyContainer = energyContainer;
    this.performanceContainer = performanceContainer;
    this.nextTextView = nextTextView;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWizardHowHelpBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no LayoutParams from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWizardHowHelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies LayoutParams here; attaching happens in the next step,
    // and bind receives the same root either way.
    View root = inflater.inflate(R.layout.view_wizard_how_help, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWizardHowHelpBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block works as an early exit: every null lookup breaks out with id set to the
    // id just tried, so the code after the block knows which view was missing.
    missingId: {
    id = R.id.titleTextView;
    android.widget.TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
    if (titleTextView == null) break missingId;
    id = R.id.subtitleTextView;
    android.widget.TextView subtitleTextView = ViewBindings.findChildViewById(rootView, id);
    if (subtitleTextView == null) break missingId;
    id = R.id.relaxedContainer;
    android.widget.LinearLayout relaxedContainer = ViewBindings.findChildViewById(rootView, id);
    if (relaxedContainer == null) break missingId;
    id = R.id.asleepContainer;
    android.widget.LinearLayout asleepContainer = ViewBindings.findChildViewById(rootView, id);
    if (asleepContainer == null) break missingId;
    id = R.id.energyContainer;
    android.widget.LinearLayout energyContainer = ViewBindings.findChildViewById(rootView, id);
    if (energyContainer == null) break missingId;
    id = R.id.performanceContainer;
    android.widget.LinearLayout performanceContainer = ViewBindings.findChildViewById(rootView, id);
    if (performanceContainer == null) break missingId;
    id = R.id.nextTextView;
    android.widget.TextView nextTextView = ViewBindings.findChildViewById(rootView, id);
    if (nextTextView == null) break missingId;
      // Only reached when all seven lookups succeeded; the cast requires the root passed to bind
      // to be a ConstraintLayout.
      return new ViewWizardHowHelpBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, titleTextView, subtitleTextView, relaxedContainer, asleepContainer, energyContainer, performanceContainer, nextTextView);
    }
    // If, say, asleepContainer is absent, id holds R.id.asleepContainer and its resource name is
    // appended to the message; energyContainer, performanceContainer and nextTextView are never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
