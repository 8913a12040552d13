/*
 * Wraps an inflated view tree rooted at a ConstraintLayout and exposes thirteen of its TextViews
 * as typed fields. Both inflate overloads build the tree from the layout resource and hand the
 * root to bind, which can also be used on an existing tree. bind looks up the children one at a
 * time inside a labeled block and constructs the binding only after all thirteen are found; any
 * absence jumps out of the block to a single throw site. A returned instance therefore has every
 * field non-null and referring to a view under getRoot().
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

/** View binding of layout fragment_settings.xml, as the Android build generates it. */
public final class FragmentSettingsBinding implements ViewBinding {
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final android.widget.TextView aboutMeTextView;

  @NonNull
  public final android.widget.TextView changePassTextView;

  @NonNull
  public final android.widget.TextView closeTextView;

  @NonNull
  public final android.widget.TextView contactTextView;

  @NonNull
  public final android.widget.TextView faqsTextView;

  @NonNull
  public final android.widget.TextView getProTextView;

  @NonNull
  public final android.widget.TextView logoutTextView;

  @NonNull
  public final android.widget.TextView manageSubsTextView;

  @NonNull
  public final android.widget.TextView offlineTextView;

  @NonNull
  public final android.widget.TextView privacyTextView;

  @NonNull
  public final android.widget.TextView shareTextView;

  @NonNull
  public final android.widget.TextView termsTextView;

  @NonNull
  public final android.widget.TextView versionTextView;

  /**
   * Plain assignment of the fourteen references with no checks; the argument order follows the
   * field order, and bind passes the views in that same order.
   */
  public FragmentSettingsBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull android.widget.TextView aboutMeTextView, @NonNull android.widget.TextView changePassTextView, @NonNull android.widget.TextView closeTextView, @NonNull android.widget.TextView contactTextView, @NonNull android.widget.TextView faqsTextView, @NonNull android.widget.TextView getProTextView, @NonNull android.widget.TextView logoutTextView, @NonNull android.widget.TextView manageSubsTextView, @NonNull android.widget.TextView offlineTextView, @NonNull android.widget.TextView privacyTextView, @NonNull android.widget.TextView shareTextView, @NonNull android.widget.TextView termsTextView, @NonNull android.widget.TextView versionTextView) {
    this.rootView = rootView;
    this.aboutMeTextView = aboutMeTextView;
    this.changePassTextView = changePassTextView;
    this.closeTextView = closeTextView;
    this.contactTextView = contactTextView;
    this.faqsTextView = faqsTextView;
    this.getProTextView = getProTextView;
    this.logoutTextView = logoutTextView;
    this.manageSubsTextView = manageSubsTextView;
    this.offlineTextView = offlineTextView;
    this.privacyTextView = privacyTextView;
    this.shareTextView = shareTextView;
    this.termsTextView = termsTextView;
    this.versionTextView = versionTextView;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false, so the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false so this method controls attaching; parent still supplies
    // layout params, and attachToParent true needs it non-null.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress; it is read only after the labeled block exits by
    // break, when it names the missing view.
    int id;
    // Every failed lookup breaks out of this block instead of throwing inline, so the error is
    // built in one place; when all lookups succeed, the block is left through the return at its
    // end.
    missingId: {
      // Lookups run in declaration order, so if, say, both closeTextView and versionTextView are
      // absent, the message names closeTextView and the remaining lookups are skipped.
      id = R.id.aboutMeTextView;
      android.widget.TextView aboutMeTextView = ViewBindings.findChildViewById(rootView, id);
      if (aboutMeTextView == null) {
        break missingId;
      }

      id = R.id.changePassTextView;
      android.widget.TextView changePassTextView = ViewBindings.findChildViewById(rootView, id);
      if (changePassTextView == null) {
        break missingId;
      }

      id = R.id.closeTextView;
      android.widget.TextView closeTextView = ViewBindings.findChildViewById(rootView, id);
      if (closeTextView == null) {
        break missingId;
      }

      id = R.id.contactTextView;
      android.widget.TextView contactTextView = ViewBindings.findChildViewById(rootView, id);
      if (contactTextView == null) {
        break missingId;
      }

      id = R.id.faqsTextView;
      android.widget.TextView faqsTextView = ViewBindings.findChildViewById(rootView, id);
      if (faqsTextView == null) {
        break missingId;
      }

      id = R.id.getProTextView;
      android.widget.TextView getProTextView = ViewBindings.findChildViewById(rootView, id);
      if (getProTextView == null) {
        break missingId;
      }

      id = R.id.logoutTextView;
      android.widget.TextView logoutTextView = ViewBindings.findChildViewById(rootView, id);
      if (logoutTextView == null) {
        break missingId;
      }

      id = R.id.manageSubsTextView;
      android.widget.TextView manageSubsTextView = ViewBindings.findChildViewById(rootView, id);
      if (manageSubsTextView == null) {
        break missingId;
      }

      id = R.id.offlineTextView;
      android.widget.TextView offlineTextView = ViewBindings.findChildViewById(rootView, id);
      if (offlineTextView == null) {
        break missingId;
      }

      id = R.id.privacyTextView;
      android.widget.TextView privacyTextView = ViewBindings.findChildViewById(rootView, id);
      if (privacyTextView == null) {
        break missingId;
      }

      id = R.id.shareTextView;
      android.widget.TextView shareTextView = ViewBindings.findChildViewById(rootView, id);
      if (shareTextView == null) {
        break missingId;
      }

      id = R.id.termsTextView;
      android.widget.TextView termsTextView = ViewBindings.findChildViewById(rootView, id);
      if (termsTextView == null) {
        break missingId;
      }

      id = R.id.versionTextView;
      android.widget.TextView versionTextView = ViewBindings.findChildViewById(rootView, id);
      if (versionTextView == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed; throws ClassCastException if rootView is
      // not a ConstraintLayout.
      return new FragmentSettingsBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, aboutMeTextView, changePassTextView, closeTextView, contactTextView, faqsTextView, getProTextView, logoutTextView, manageSubsTextView, offlineTextView, privacyTextView, shareTextView, termsTextView, versionTextView);
    }
    // getResourceName turns the numeric ID into its full resource name, which the exception
    // message appends to its fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
