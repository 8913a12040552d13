/*
 * Gives typed access to the views of the fragment_paywall layout, whose root is a FrameLayout.
 * inflate builds the layout, optionally adds it to a parent and passes the root to bind. bind
 * looks up each child by R.id and, with no shared id variable or labelled block, throws a
 * NullPointerException naming the first absent one at once. innerFrame is not looked up: it is the
 * root itself, so innerFrame and getRoot() return the same object.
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

/** View binding of layout fragment_paywall.xml, as the Android build generates it. */
public final class FragmentPaywallBinding implements ViewBinding {
  /**
   * Private root, reached through getRoot(). bind casts the given view to FrameLayout, so a layout
   * with another root class fails there with ClassCastException.
   */
  @NonNull
  private final android.widget.FrameLayout rootView;

  @NonNull
  public final android.widget.TextView actionTextView;

  @NonNull
  public final android.widget.ImageView backgroundImageView;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView bulletsRecyclerView;

  @NonNull
  public final android.widget.ImageButton closeImageButton;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;

  /**
   * Not searched for in bind: the constructor receives rootView again here, so innerFrame ==
   * getRoot() holds for every instance made by bind.
   */
  @NonNull
  public final android.widget.FrameLayout innerFrame;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView productsRecyclerView;

  @NonNull
  public final android.widget.TextView restorePurchaseTextView;

  @NonNull
  public final android.widget.TextView screenTitleTextView;

  @NonNull
  public final android.widget.TextView securedTextView;

  @NonNull
  public final android.widget.TextView termsTextView;

  @NonNull
  public final android.widget.TextView titleTextView;

  public FragmentPaywallBinding(@NonNull android.widget.FrameLayout rootView, @NonNull android.widget.TextView actionTextView, @NonNull android.widget.ImageView backgroundImageView, @NonNull androidx.recyclerview.widget.RecyclerView bulletsRecyclerView, @NonNull android.widget.ImageButton closeImageButton, @NonNull androidx.constraintlayout.widget.ConstraintLayout contentLayout, @NonNull android.widget.FrameLayout innerFrame, @NonNull androidx.recyclerview.widget.RecyclerView productsRecyclerView, @NonNull android.widget.TextView restorePurchaseTextView, @NonNull android.widget.TextView screenTitleTextView, @NonNull android.widget.TextView securedTextView, @NonNull android.widget.TextView termsTextView, @NonNull android.widget.TextView titleTextView) {
    this.rootView = rootView;
    this.actionTextView = actionTextView;
    this.backgroundImageView = backgroundImageView;
    this.bulletsRecyclerView = bulletsRecyclerView;
    this.closeImageButton = closeImageButton;
    this.contentLayout = contentLayout;
    this.innerFrame = innerFrame;
    this.productsRecyclerView = productsRecyclerView;
    this.restorePurchaseTextView = restorePurchaseTextView;
    this.screenTitleTextView = screenTitleTextView;
    this.securedTextView = securedTextView;
    this.termsTextView = termsTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public android.widget.FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaywallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaywallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so the call returns the layout root rather than parent,
    // and parent supplies only layout params. A true attachToParent needs a non-null parent, or
    // addView throws NullPointerException. Attaching happens before bind, so a later bind failure
    // leaves the root in parent.
    View root = inflater.inflate(R.layout.fragment_paywall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaywallBinding bind(@NonNull View rootView) {
    // Each lookup searches the descendants of rootView and returns null when nothing matches. Its
    // result is cast to the declared type on assignment, so a view of another class under this id
    // throws ClassCastException.
    android.widget.TextView actionTextView = ViewBindings.findChildViewById(rootView, R.id.actionTextView);
    if (actionTextView == null) {
      // getResourceName is called only when the view is missing and turns the numeric id into a
      // package:type/entry name for the message. For example, an absent actionTextView stops bind
      // here before any other lookup runs.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.actionTextView)));
    }
    // The lookups run in field order, so when several views are absent, the first one in this
    // sequence is the one reported.
    android.widget.ImageView backgroundImageView = ViewBindings.findChildViewById(rootView, R.id.backgroundImageView);
    if (backgroundImageView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.backgroundImageView)));
    }
    androidx.recyclerview.widget.RecyclerView bulletsRecyclerView = ViewBindings.findChildViewById(rootView, R.id.bulletsRecyclerView);
    if (bulletsRecyclerView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.bulletsRecyclerView)));
    }
    android.widget.ImageButton closeImageButton = ViewBindings.findChildViewById(rootView, R.id.closeImageButton);
    if (closeImageButton == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.closeImageButton)));
    }
    androidx.constraintlayout.widget.ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, R.id.contentLayout);
    if (contentLayout == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.contentLayout)));
    }
    androidx.recyclerview.widget.RecyclerView productsRecyclerView = ViewBindings.findChildViewById(rootView, R.id.productsRecyclerView);
    if (productsRecyclerView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.productsRecyclerView)));
    }
    android.widget.TextView restorePurchaseTextView = ViewBindings.findChildViewById(rootView, R.id.restorePurchaseTextView);
    if (restorePurchaseTextView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.restorePurchaseTextView)));
    }
    android.widget.TextView screenTitleTextView = ViewBindings.findChildViewById(rootView, R.id.screenTitleTextView);
    if (screenTitleTextView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.screenTitleTextView)));
    }
    android.widget.TextView securedTextView = ViewBindings.findChildViewById(rootView, R.id.securedTextView);
    if (securedTextView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.securedTextView)));
    }
    android.widget.TextView termsTextView = ViewBindings.findChildViewById(rootView, R.id.termsTextView);
    if (termsTextView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.termsTextView)));
    }
    android.widget.TextView titleTextView = ViewBindings.findChildViewById(rootView, R.id.titleTextView);
    if (titleTextView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.titleTextView)));
    }
    // The arguments follow the constructor's parameter order. The root appears twice, cast once
    // for rootView and once for innerFrame.
    return new FragmentPaywallBinding((android.widget.FrameLayout) rootView, actionTextView, backgroundImageView, bulletsRecyclerView, closeImageButton, contentLayout, (android.widget.FrameLayout) rootView, productsRecyclerView, restorePurchaseTextView, screenTitleTextView, securedTextView, termsTextView, titleTextView);
  }
}
