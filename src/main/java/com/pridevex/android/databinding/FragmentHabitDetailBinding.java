/*
 * Binds the habit detail screen. bind checks eight ids under the ConstraintLayout root, in a fixed
 * order, and throws naming the first one missing. It then builds the binding with the found
 * backImageView passed twice, so backButton and backImageView refer to one view. inflate builds
 * the tree from fragment_habit_detail and hands it to bind.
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

/** View binding of layout fragment_habit_detail.xml, as the Android build generates it. */
public final class FragmentHabitDetailBinding implements ViewBinding {
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  /** The screen's back, {@link #backImageView} under the name the follow dialog's closing presses. */
  @NonNull
  public final android.widget.ImageView backButton;

  /**
   * When built by bind, this is the same object as backButton.
   */
  @NonNull
  public final android.widget.ImageView backImageView;

  @NonNull
  public final android.widget.RadioGroup daysRadioGroup;

  @NonNull
  public final android.widget.TextView descriptionTextView;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView exercisesRecyclerView;

  @NonNull
  public final android.widget.Button followButton;

  @NonNull
  public final android.widget.TextView followTextView;

  @NonNull
  public final android.widget.TextView nameTextView;

  @NonNull
  public final android.widget.ImageView topImageView;

  /**
   * Public: a direct caller may pass two different views for backButton and backImageView, which
   * breaks the sameness that bind guarantees.
   */
  public FragmentHabitDetailBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull android.widget.ImageView backButton, @NonNull android.widget.ImageView backImageView, @NonNull android.widget.RadioGroup daysRadioGroup, @NonNull android.widget.TextView descriptionTextView, @NonNull androidx.recyclerview.widget.RecyclerView exercisesRecyclerView, @NonNull android.widget.Button followButton, @NonNull android.widget.TextView followTextView, @NonNull android.widget.TextView nameTextView, @NonNull android.widget.ImageView topImageView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.backImageView = backImageView;
    this.daysRadioGroup = daysRadioGroup;
    this.descriptionTextView = descriptionTextView;
    this.exercisesRecyclerView = exercisesRecyclerView;
    this.followButton = followButton;
    this.followTextView = followTextView;
    this.nameTextView = nameTextView;
    this.topImageView = topImageView;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHabitDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHabitDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes layout params; a true attachToParent needs a non-null parent, or addView
    // throws.
    View root = inflater.inflate(R.layout.fragment_habit_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHabitDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // No lookup is made for a backButton id; the view found here serves both fields.
      id = R.id.backImageView;
      android.widget.ImageView backImageView = ViewBindings.findChildViewById(rootView, id);
      if (backImageView == null) {
        break missingId;
      }

      id = R.id.daysRadioGroup;
      android.widget.RadioGroup daysRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (daysRadioGroup == null) {
        break missingId;
      }

      id = R.id.descriptionTextView;
      android.widget.TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.exercisesRecyclerView;
      androidx.recyclerview.widget.RecyclerView exercisesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (exercisesRecyclerView == null) {
        break missingId;
      }

      id = R.id.followButton;
      android.widget.Button followButton = ViewBindings.findChildViewById(rootView, id);
      if (followButton == null) {
        break missingId;
      }

      id = R.id.followTextView;
      android.widget.TextView followTextView = ViewBindings.findChildViewById(rootView, id);
      if (followTextView == null) {
        break missingId;
      }

      id = R.id.nameTextView;
      android.widget.TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      // Last required child; if it is absent, the message names topImageView even though all
      // earlier views were found.
      id = R.id.topImageView;
      android.widget.ImageView topImageView = ViewBindings.findChildViewById(rootView, id);
      if (topImageView == null) {
        break missingId;
      }

      // Because both fields hold one ImageView, setOnClickListener through either name replaces
      // the listener set through the other, and the later call wins.
      return new FragmentHabitDetailBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, backImageView, backImageView, daysRadioGroup, descriptionTextView, exercisesRecyclerView, followButton, followTextView, nameTextView, topImageView);
    }
    // Example: a layout lacking followButton but holding the four earlier ids stops with id set to
    // R.id.followButton, and its package:type/entry name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
