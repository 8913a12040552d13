/*
 * Keeps typed references to twenty views of a practice item below a FrameLayout root. These are a
 * PracticeSwipeLayout, left and right swipe item layouts, five option icons, two material card
 * views, an inner FrameLayout, a pulse view, four more images, a badge row and three text views.
 * bind resolves every ID in a fixed order that differs from the field order, leaving the labelled
 * block at the first absent view so the error names it. The constructor's parameters follow the
 * alphabetical field order, so bind reorders its locals when calling it.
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

/** View binding of layout view_practice_item_content.xml, as the Android build generates it. */
public final class ViewPracticeItemContentBinding implements ViewBinding {
  @NonNull
  private final android.widget.FrameLayout rootView;

  @NonNull
  public final android.widget.LinearLayout badgesLinearLayout;

  @NonNull
  public final android.widget.ImageView bottomCornerImageView;

  /**
   * card and containerCardView share the MaterialCardView type, so swapping them in the
   * constructor call would compile and bind each field to the other view.
   */
  @NonNull
  public final com.google.android.material.card.MaterialCardView card;

  @NonNull
  public final android.widget.ImageView completeImageView;

  @NonNull
  public final com.google.android.material.card.MaterialCardView containerCardView;

  /**
   * A FrameLayout child found by ID, distinct from the FrameLayout root held in rootView.
   */
  @NonNull
  public final android.widget.FrameLayout containerInsideCardView;

  @NonNull
  public final android.widget.LinearLayout leftSwipeItem;

  @NonNull
  public final android.widget.ImageView notchImageView;

  @NonNull
  public final android.widget.ImageView optionCreateHabitImageView;

  @NonNull
  public final android.widget.ImageView optionDeleteImageView;

  /**
   * Typed LottieAnimationView, not ImageView like the other option views. The layout element under
   * optionFavoriteImageView must be a LottieAnimationView.
   */
  @NonNull
  public final com.airbnb.lottie.LottieAnimationView optionFavoriteImageView;

  @NonNull
  public final android.widget.ImageView optionInfoImageView;

  @NonNull
  public final android.widget.ImageView optionShareImageView;

  @NonNull
  public final android.widget.ImageView playImageView;

  /**
   * Plain View type, so any view class under pulseView passes the lookup.
   */
  @NonNull
  public final android.view.View pulseView;

  @NonNull
  public final android.widget.LinearLayout rightSwipeItem;

  @NonNull
  public final android.widget.TextView subtitle1TextView;

  @NonNull
  public final android.widget.TextView subtitle2TextView;

  /**
   * A project view class. bind looks it up first, so its absence is reported before any other
   * child's.
   */
  @NonNull
  public final com.pridevex.android.presentation.common.view.PracticeSwipeLayout swipeLayout;

  @NonNull
  public final android.widget.TextView titleTextView;

  /**
   * Public and unchecked. With eight ImageView, three LinearLayout, three TextView and two
   * MaterialCardView parameters, the compiler cannot catch positional swaps, so arguments must
   * follow this alphabetical order exactly.
   */
  public ViewPracticeItemContentBinding(@NonNull android.widget.FrameLayout rootView, @NonNull android.widget.LinearLayout badgesLinearLayout, @NonNull android.widget.ImageView bottomCornerImageView, @NonNull com.google.android.material.card.MaterialCardView card, @NonNull android.widget.ImageView completeImageView, @NonNull com.google.android.material.card.MaterialCardView containerCardView, @NonNull android.widget.FrameLayout containerInsideCardView, @NonNull android.widget.LinearLayout leftSwipeItem, @NonNull android.widget.ImageView notchImageView, @NonNull android.widget.ImageView optionCreateHabitImageView, @NonNull android.widget.ImageView optionDeleteImageView, @NonNull com.airbnb.lottie.LottieAnimationView optionFavoriteImageView, @NonNull android.widget.ImageView optionInfoImageView, @NonNull android.widget.ImageView optionShareImageView, @NonNull android.widget.ImageView playImageView, @NonNull android.view.View pulseView, @NonNull android.widget.LinearLayout rightSwipeItem, @NonNull android.widget.TextView subtitle1TextView, @NonNull android.widget.TextView subtitle2TextView, @NonNull com.pridevex.android.presentation.common.view.PracticeSwipeLayout swipeLayout, @NonNull android.widget.TextView titleTextView) {
    this.rootView = rootView;
    this.badgesLinearLayout = badgesLinearLayout;
    this.bottomCornerImageView = bottomCornerImageView;
    this.card = card;
    this.completeImageView = completeImageView;
    this.containerCardView = containerCardView;
    this.containerInsideCardView = containerInsideCardView;
    this.leftSwipeItem = leftSwipeItem;
    this.notchImageView = notchImageView;
    this.optionCreateHabitImageView = optionCreateHabitImageView;
    this.optionDeleteImageView = optionDeleteImageView;
    this.optionFavoriteImageView = optionFavoriteImageView;
    this.optionInfoImageView = optionInfoImageView;
    this.optionShareImageView = optionShareImageView;
    this.playImageView = playImageView;
    this.pulseView = pulseView;
    this.rightSwipeItem = rightSwipeItem;
    this.subtitle1TextView = subtitle1TextView;
    this.subtitle2TextView = subtitle2TextView;
    this.swipeLayout = swipeLayout;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public android.widget.FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPracticeItemContentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout parameters from, so the
    // root's layout_ attributes are not applied until the view is added to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPracticeItemContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding to parent afterwards keeps root as the item's FrameLayout
    // for bind. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.view_practice_item_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPracticeItemContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run from swipeLayout through the swipe items and option icons, then the cards,
      // pulse view and images, and end with the three text views. When several views are absent,
      // the error names the earliest one in this sequence.
      id = R.id.swipeLayout;
      // findChildViewById searches the views below rootView, so the root's own ID cannot satisfy
      // any of these lookups.
      com.pridevex.android.presentation.common.view.PracticeSwipeLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      id = R.id.leftSwipeItem;
      android.widget.LinearLayout leftSwipeItem = ViewBindings.findChildViewById(rootView, id);
      if (leftSwipeItem == null) {
        break missingId;
      }

      id = R.id.optionInfoImageView;
      android.widget.ImageView optionInfoImageView = ViewBindings.findChildViewById(rootView, id);
      if (optionInfoImageView == null) {
        break missingId;
      }

      id = R.id.optionFavoriteImageView;
      // The cast to LottieAnimationView happens at this assignment, so a view of another class
      // here throws ClassCastException rather than breaking out.
      com.airbnb.lottie.LottieAnimationView optionFavoriteImageView = ViewBindings.findChildViewById(rootView, id);
      if (optionFavoriteImageView == null) {
        break missingId;
      }

      id = R.id.optionShareImageView;
      android.widget.ImageView optionShareImageView = ViewBindings.findChildViewById(rootView, id);
      if (optionShareImageView == null) {
        break missingId;
      }

      id = R.id.rightSwipeItem;
      android.widget.LinearLayout rightSwipeItem = ViewBindings.findChildViewById(rootView, id);
      if (rightSwipeItem == null) {
        break missingId;
      }

      id = R.id.optionCreateHabitImageView;
      android.widget.ImageView optionCreateHabitImageView = ViewBindings.findChildViewById(rootView, id);
      if (optionCreateHabitImageView == null) {
        break missingId;
      }

      id = R.id.optionDeleteImageView;
      android.widget.ImageView optionDeleteImageView = ViewBindings.findChildViewById(rootView, id);
      if (optionDeleteImageView == null) {
        break missingId;
      }

      id = R.id.card;
      com.google.android.material.card.MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.pulseView;
      android.view.View pulseView = ViewBindings.findChildViewById(rootView, id);
      if (pulseView == null) {
        break missingId;
      }

      id = R.id.containerCardView;
      com.google.android.material.card.MaterialCardView containerCardView = ViewBindings.findChildViewById(rootView, id);
      if (containerCardView == null) {
        break missingId;
      }

      id = R.id.containerInsideCardView;
      android.widget.FrameLayout containerInsideCardView = ViewBindings.findChildViewById(rootView, id);
      if (containerInsideCardView == null) {
        break missingId;
      }

      id = R.id.notchImageView;
      android.widget.ImageView notchImageView = ViewBindings.findChildViewById(rootView, id);
      if (notchImageView == null) {
        break missingId;
      }

      id = R.id.bottomCornerImageView;
      android.widget.ImageView bottomCornerImageView = ViewBindings.findChildViewById(rootView, id);
      if (bottomCornerImageView == null) {
        break missingId;
      }

      id = R.id.completeImageView;
      android.widget.ImageView completeImageView = ViewBindings.findChildViewById(rootView, id);
      if (completeImageView == null) {
        break missingId;
      }

      id = R.id.playImageView;
      android.widget.ImageView playImageView = ViewBindings.findChildViewById(rootView, id);
      if (playImageView == null) {
        break missingId;
      }

      id = R.id.badgesLinearLayout;
      android.widget.LinearLayout badgesLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (badgesLinearLayout == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      android.widget.TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.subtitle1TextView;
      android.widget.TextView subtitle1TextView = ViewBindings.findChildViewById(rootView, id);
      if (subtitle1TextView == null) {
        break missingId;
      }

      id = R.id.subtitle2TextView;
      android.widget.TextView subtitle2TextView = ViewBindings.findChildViewById(rootView, id);
      if (subtitle2TextView == null) {
        break missingId;
      }

      // Arguments are reordered from lookup order into the constructor's alphabetical order. The
      // root cast to FrameLayout throws ClassCastException for any other root class.
      return new ViewPracticeItemContentBinding((android.widget.FrameLayout) rootView, badgesLinearLayout, bottomCornerImageView, card, completeImageView, containerCardView, containerInsideCardView, leftSwipeItem, notchImageView, optionCreateHabitImageView, optionDeleteImageView, optionFavoriteImageView, optionInfoImageView, optionShareImageView, playImageView, pulseView, rightSwipeItem, subtitle1TextView, subtitle2TextView, swipeLayout, titleTextView);
    }
    // Reached only by a break, so id is the ID of the first view that was not found, and
    // getResourceName turns it into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
