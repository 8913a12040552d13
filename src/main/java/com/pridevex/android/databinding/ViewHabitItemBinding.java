/*
 * Keeps typed references to a habit item's action text, icon, premium image, tab strip and title
 * below a ConstraintLayout root. bind resolves them in declaration order and throws for the first
 * ID it cannot find, and the inflate overloads feed the new tree to bind. ViewHabitRowBinding
 * calls bind on each of its two included halves.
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

/** View binding of layout view_habit_item.xml, as the Android build generates it. */
public final class ViewHabitItemBinding implements ViewBinding {
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final android.widget.TextView actionButton;

  @NonNull
  public final android.widget.ImageView iconView;

  @NonNull
  public final android.widget.ImageView premiumImageView;

  @NonNull
  public final android.widget.LinearLayout tabsView;

  @NonNull
  public final android.widget.TextView titleText;

  /**
   * Public, and unlike bind it checks nothing. Callers must pass non-null views taken from
   * rootView's own tree, or the fields no longer match the layout.
   */
  public ViewHabitItemBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull android.widget.TextView actionButton, @NonNull android.widget.ImageView iconView, @NonNull android.widget.ImageView premiumImageView, @NonNull android.widget.LinearLayout tabsView, @NonNull android.widget.TextView titleText) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.iconView = iconView;
    this.premiumImageView = premiumImageView;
    this.tabsView = tabsView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHabitItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHabitItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding to parent afterwards keeps root as the item itself. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.view_habit_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHabitItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is updated before each lookup so that, after a break, it still holds the ID that was
      // not found.
      id = R.id.actionButton;
      android.widget.TextView actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.iconView;
      android.widget.ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.premiumImageView;
      android.widget.ImageView premiumImageView = ViewBindings.findChildViewById(rootView, id);
      if (premiumImageView == null) {
        break missingId;
      }

      id = R.id.tabsView;
      android.widget.LinearLayout tabsView = ViewBindings.findChildViewById(rootView, id);
      if (tabsView == null) {
        break missingId;
      }

      id = R.id.titleText;
      android.widget.TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException, after all
      // five children were already found.
      return new ViewHabitItemBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, actionButton, iconView, premiumImageView, tabsView, titleText);
    }
    // The message carries the resource name of the missing ID, not the bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
