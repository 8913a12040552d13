/*
 * Wraps the inflated paywall layout so callers reach its nine child views through typed fields
 * instead of repeated lookups. A binding is created either through inflate, which builds the view
 * tree and hands it to bind, or through bind directly when a view tree already exists. bind
 * resolves each child by id and only then calls the constructor. Each lookup is checked in turn,
 * and the first child not found stops binding with a NullPointerException that names its id, so a
 * binding returned by bind holds no null view. The fields are final, so one binding stays tied to
 * one view tree.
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

/** View binding of layout fragment_legacy_paywall.xml, as the Android build generates it. */
public final class FragmentLegacyPaywallBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it with the layout's concrete
   * root type.
   */
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final android.widget.TextView actionTextView;

  @NonNull
  public final androidx.compose.ui.platform.ComposeView bulletsComposeView;

  @NonNull
  public final android.widget.ImageButton closeImageButton;

  @NonNull
  public final android.widget.TextView descriptionTextView;

  @NonNull
  public final android.widget.TextView priceTextView;

  @NonNull
  public final android.widget.TextView restorePurchaseTextView;

  @NonNull
  public final android.widget.TextView subtitleTextView;

  @NonNull
  public final android.widget.TextView termsTextView;

  @NonNull
  public final android.widget.TextView titleTextView;

  /**
   * Stores the views as given without checking them; bind is the path that makes sure each
   * argument was found in the tree.
   */
  public FragmentLegacyPaywallBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull android.widget.TextView actionTextView, @NonNull androidx.compose.ui.platform.ComposeView bulletsComposeView, @NonNull android.widget.ImageButton closeImageButton, @NonNull android.widget.TextView descriptionTextView, @NonNull android.widget.TextView priceTextView, @NonNull android.widget.TextView restorePurchaseTextView, @NonNull android.widget.TextView subtitleTextView, @NonNull android.widget.TextView termsTextView, @NonNull android.widget.TextView titleTextView) {
    this.rootView = rootView;
    this.actionTextView = actionTextView;
    this.bulletsComposeView = bulletsComposeView;
    this.closeImageButton = closeImageButton;
    this.descriptionTextView = descriptionTextView;
    this.priceTextView = priceTextView;
    this.restorePurchaseTextView = restorePurchaseTextView;
    this.subtitleTextView = subtitleTextView;
    this.termsTextView = termsTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLegacyPaywallBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout parameters from a container and is
    // attached to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLegacyPaywallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater build layout parameters suited
    // to that parent without adding the view. The add happens below only on request, so bind
    // always receives the layout's own root.
    View root = inflater.inflate(R.layout.fragment_legacy_paywall, parent, false);
    // A true attachToParent requires a non-null parent, because addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLegacyPaywallBinding bind(@NonNull View rootView) {
    // Lookups search beneath rootView by id. Each result is checked before the next lookup, so the
    // first missing view, in this order, is the one reported.
    android.widget.TextView actionTextView = ViewBindings.findChildViewById(rootView, R.id.actionTextView);
    if (actionTextView == null) {
      // getResourceName gives the full resource name, so a missing action view yields a message
      // like "Missing required view with ID: com.pridevex.android:id/actionTextView".
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.actionTextView)));
    }
    androidx.compose.ui.platform.ComposeView bulletsComposeView = ViewBindings.findChildViewById(rootView, R.id.bulletsComposeView);
    if (bulletsComposeView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.bulletsComposeView)));
    }
    android.widget.ImageButton closeImageButton = ViewBindings.findChildViewById(rootView, R.id.closeImageButton);
    if (closeImageButton == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.closeImageButton)));
    }
    android.widget.TextView descriptionTextView = ViewBindings.findChildViewById(rootView, R.id.descriptionTextView);
    if (descriptionTextView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.descriptionTextView)));
    }
    android.widget.TextView priceTextView = ViewBindings.findChildViewById(rootView, R.id.priceTextView);
    if (priceTextView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.priceTextView)));
    }
    android.widget.TextView restorePurchaseTextView = ViewBindings.findChildViewById(rootView, R.id.restorePurchaseTextView);
    if (restorePurchaseTextView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.restorePurchaseTextView)));
    }
    android.widget.TextView subtitleTextView = ViewBindings.findChildViewById(rootView, R.id.subtitleTextView);
    if (subtitleTextView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.subtitleTextView)));
    }
    android.widget.TextView termsTextView = ViewBindings.findChildViewById(rootView, R.id.termsTextView);
    if (termsTextView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.termsTextView)));
    }
    android.widget.TextView titleTextView = ViewBindings.findChildViewById(rootView, R.id.titleTextView);
    if (titleTextView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.titleTextView)));
    }
    // The cast requires the layout's root to be a ConstraintLayout; any other root type fails here
    // with ClassCastException, after all children were found.
    return new FragmentLegacyPaywallBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, actionTextView, bulletsComposeView, closeImageButton, descriptionTextView, priceTextView, restorePurchaseTextView, subtitleTextView, termsTextView, titleTextView);
  }
}
