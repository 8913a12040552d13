/*
 * Binds the fragment_belri_to tree and exposes its views as typed fields: audioPlayerView as the
 * project's ExtendedPlayerView, videoPlayerView as an ExoPlayer PlayerView, plus TextViews, an
 * ImageView and a bare View. inflate produces the tree, and bind fills every field or throws a
 * NullPointerException naming the first missing id. belriToConstraintLayout and rootView are one
 * object, the cast root.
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

/** View binding of layout fragment_belri_to.xml, as the Android build generates it. */
public final class FragmentBelriToBinding implements ViewBinding {
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final com.pridevex.android.presentation.common.view.ExtendedPlayerView audioPlayerView;

  @NonNull
  public final android.widget.ImageView backImageView;

  /**
   * This field is never looked up. bind passes the cast root here, so it is the same
   * ConstraintLayout that getRoot returns.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout belriToConstraintLayout;

  @NonNull
  public final android.widget.TextView doneTextView;

  @NonNull
  public final android.widget.TextView titleTextView;

  /**
   * Typed as a plain View, so bind accepts any view class under this id.
   */
  @NonNull
  public final android.view.View topBlockView;

  /**
   * Only a PlayerView or a subclass fits here. findChildViewById's generic result is checked at
   * the assignment in bind, so any other view type under this id throws ClassCastException there.
   */
  @NonNull
  public final com.google.android.exoplayer2.ui.PlayerView videoPlayerView;

  public FragmentBelriToBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull com.pridevex.android.presentation.common.view.ExtendedPlayerView audioPlayerView, @NonNull android.widget.ImageView backImageView, @NonNull androidx.constraintlayout.widget.ConstraintLayout belriToConstraintLayout, @NonNull android.widget.TextView doneTextView, @NonNull android.widget.TextView titleTextView, @NonNull android.view.View topBlockView, @NonNull com.google.android.exoplayer2.ui.PlayerView videoPlayerView) {
    this.rootView = rootView;
    this.audioPlayerView = audioPlayerView;
    this.backImageView = backImageView;
    this.belriToConstraintLayout = belriToConstraintLayout;
    this.doneTextView = doneTextView;
    this.titleTextView = titleTextView;
    this.topBlockView = topBlockView;
    this.videoPlayerView = videoPlayerView;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBelriToBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBelriToBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the inflated root itself instead of parent, which bind
    // then casts to ConstraintLayout. If attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.fragment_belri_to, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBelriToBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.audioPlayerView;
      // Lookup order decides which id is reported. If audioPlayerView and videoPlayerView are both
      // absent, the message names audioPlayerView because its check runs first.
      com.pridevex.android.presentation.common.view.ExtendedPlayerView audioPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (audioPlayerView == null) {
        break missingId;
      }

      id = R.id.backImageView;
      android.widget.ImageView backImageView = ViewBindings.findChildViewById(rootView, id);
      if (backImageView == null) {
        break missingId;
      }

      id = R.id.doneTextView;
      android.widget.TextView doneTextView = ViewBindings.findChildViewById(rootView, id);
      if (doneTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      android.widget.TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.topBlockView;
      android.view.View topBlockView = ViewBindings.findChildViewById(rootView, id);
      if (topBlockView == null) {
        break missingId;
      }

      id = R.id.videoPlayerView;
      com.google.android.exoplayer2.ui.PlayerView videoPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayerView == null) {
        break missingId;
      }

      // rootView appears twice, filling both rootView and belriToConstraintLayout. Argument order
      // must match the constructor, since several parameters share a type.
      return new FragmentBelriToBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, audioPlayerView, backImageView, (androidx.constraintlayout.widget.ConstraintLayout) rootView, doneTextView, titleTextView, topBlockView, videoPlayerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
