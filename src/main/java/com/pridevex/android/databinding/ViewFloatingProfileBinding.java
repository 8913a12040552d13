/*
 * Keeps typed references to the views of a floating profile layout: a ConstraintLayout content
 * area, two side images, a profile image, a circular seek bar and a title text view. bind searches
 * rootView for each ID in a fixed order and leaves the labelled block at the first view that is
 * absent; otherwise it constructs the binding. The inflate overloads only create the tree and
 * forward it to bind.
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

/** View binding of layout view_floating_profile.xml, as the Android build generates it. */
public final class ViewFloatingProfileBinding implements ViewBinding {
  @NonNull
  private final android.widget.FrameLayout rootView;

  /**
   * Never looked up by ID: the constructor stores the root view here, so this field and getRoot()
   * give the same FrameLayout.
   */
  @NonNull
  public final android.widget.FrameLayout floatingProfileLayout;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;

  @NonNull
  public final android.widget.ImageView leadingImage;

  @NonNull
  public final android.widget.ImageView trailingImage;

  @NonNull
  public final android.widget.ImageView profileImageView;

  @NonNull
  public final me.tankery.lib.circularseekbar.CircularSeekBar progressSeekBar;

  @NonNull
  public final android.widget.TextView titleText;

  private ViewFloatingProfileBinding(@NonNull android.widget.FrameLayout rootView, @NonNull androidx.constraintlayout.widget.ConstraintLayout contentLayout, @NonNull android.widget.ImageView leadingImage, @NonNull android.widget.ImageView trailingImage, @NonNull android.widget.ImageView profileImageView, @NonNull me.tankery.lib.circularseekbar.CircularSeekBar progressSeekBar, @NonNull android.widget.TextView titleText) {
    this.rootView = rootView;
    this.floatingProfileLayout = rootView;
    this.contentLayout = contentLayout;
    this.leadingImage = leadingImage;
    this.trailingImage = trailingImage;
    this.profileImageView = profileImageView;
    this.progressSeekBar = progressSeekBar;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public android.widget.FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFloatingProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFloatingProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching by hand after inflating with false keeps root as the inflated FrameLayout for
    // bind. With attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.view_floating_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFloatingProfileBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
    // IDs are checked in this order, so when several are absent the error names contentLayout
    // before leadingImage, and so on down the list.
    id = R.id.contentLayout;
    androidx.constraintlayout.widget.ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
    if (contentLayout == null) break missingId;
    id = R.id.leadingImage;
    android.widget.ImageView leadingImage = ViewBindings.findChildViewById(rootView, id);
    if (leadingImage == null) break missingId;
    id = R.id.trailingImage;
    android.widget.ImageView trailingImage = ViewBindings.findChildViewById(rootView, id);
    if (trailingImage == null) break missingId;
    id = R.id.profileImageView;
    android.widget.ImageView profileImageView = ViewBindings.findChildViewById(rootView, id);
    if (profileImageView == null) break missingId;
    id = R.id.progressSeekBar;
    // The generic lookup result is cast to CircularSeekBar at this assignment. A view of another
    // class under this ID therefore raises ClassCastException instead of reaching the null check.
    me.tankery.lib.circularseekbar.CircularSeekBar progressSeekBar = ViewBindings.findChildViewById(rootView, id);
    if (progressSeekBar == null) break missingId;
    id = R.id.titleText;
    android.widget.TextView titleText = ViewBindings.findChildViewById(rootView, id);
    if (titleText == null) break missingId;
      return new ViewFloatingProfileBinding((android.widget.FrameLayout) rootView, contentLayout, leadingImage, trailingImage, profileImageView, progressSeekBar, titleText);
    }
    // getResourceName turns the numeric ID into its full resource name, so the message points at
    // the layout entry rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
