/*
 * Binds a layout whose ConstraintLayout root holds a progress bar and a ViewPager2, exposing both
 * as public fields. Both inflate methods inflate the layout and hand the root to bind. bind finds
 * each child by id and builds the instance through the private constructor, so every binding holds
 * both views.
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

/** View binding of layout fragment_wizard.xml, as the Android build generates it. */
public final class FragmentWizardBinding implements ViewBinding {
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final android.widget.ProgressBar wizardProgressBar;

  @NonNull
  public final androidx.viewpager2.widget.ViewPager2 wizardViewPager;

  /**
   * Private, so bind is the only way to create an instance.
   */
  private FragmentWizardBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull android.widget.ProgressBar wizardProgressBar, @NonNull androidx.viewpager2.widget.ViewPager2 wizardViewPager) {
    this.rootView = rootView;
    this.wizardProgressBar = wizardProgressBar;
    this.wizardViewPager = wizardViewPager;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWizardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWizardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false in the inflate call because the optional add below does the attaching,
    // and that add needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.fragment_wizard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWizardBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks out of this block with id still naming it, so the throw below reports
    // the first absent view, checking the progress bar before the view pager.
    missingId: {
    id = R.id.wizardProgressBar;
    android.widget.ProgressBar wizardProgressBar = ViewBindings.findChildViewById(rootView, id);
    if (wizardProgressBar == null) break missingId;
    id = R.id.wizardViewPager;
    androidx.viewpager2.widget.ViewPager2 wizardViewPager = ViewBindings.findChildViewById(rootView, id);
    if (wizardViewPager == null) break missingId;
      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentWizardBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, wizardProgressBar, wizardViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
