/*
 * Binds the fragment_create_reminder layout, whose ConstraintLayout root holds ten required views.
 * These include a nested ConstraintLayout, a TimePicker, a CardView and a Material TabLayout.
 * inflate creates the tree and passes it to bind. bind resolves every id in constructor order and
 * builds the binding only if all ten are found; otherwise it throws NullPointerException naming
 * the first missing one. The fields are final and public, so callers use the views directly for
 * the life of the binding.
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

/** View binding of layout fragment_create_reminder.xml, as the Android build generates it. */
public final class FragmentCreateReminderBinding implements ViewBinding {
  /**
   * Outer view of the layout, handed out by getRoot. It is distinct from daysConstraintLayout,
   * which is a child found by id.
   */
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final android.widget.ImageView backImageView;

  @NonNull
  public final android.widget.TextView cancelTextView;

  /**
   * A ConstraintLayout below the root, found through its own id. Unlike the root, it comes from a
   * lookup, so a missing id here throws.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout daysConstraintLayout;

  @NonNull
  public final android.widget.TextView nameText;

  @NonNull
  public final android.widget.TextView saveTextView;

  /**
   * The platform TimePicker. Its type is checked only when findChildViewById's result is assigned,
   * so a different view class under this id causes ClassCastException.
   */
  @NonNull
  public final android.widget.TimePicker timePicker;

  @NonNull
  public final android.widget.TextView timeTitle;

  @NonNull
  public final android.widget.ImageView trashImageView;

  /**
   * CardView from the AndroidX cardview library. It is required, like every other field, so the
   * layout must define typeCardView.
   */
  @NonNull
  public final androidx.cardview.widget.CardView typeCardView;

  /**
   * TabLayout from the Material Components library, found by id like the others.
   */
  @NonNull
  public final com.google.android.material.tabs.TabLayout typeTabLayout;

  /**
   * Ten views plus the root, in alphabetical field order. Several TextViews and two ImageViews
   * share types, so their order must match the call in bind, or views will be bound to the wrong
   * fields without any compile error.
   */
  public FragmentCreateReminderBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull android.widget.ImageView backImageView, @NonNull android.widget.TextView cancelTextView, @NonNull androidx.constraintlayout.widget.ConstraintLayout daysConstraintLayout, @NonNull android.widget.TextView nameText, @NonNull android.widget.TextView saveTextView, @NonNull android.widget.TimePicker timePicker, @NonNull android.widget.TextView timeTitle, @NonNull android.widget.ImageView trashImageView, @NonNull androidx.cardview.widget.CardView typeCardView, @NonNull com.google.android.material.tabs.TabLayout typeTabLayout) {
    this.rootView = rootView;
    this.backImageView = backImageView;
    this.cancelTextView = cancelTextView;
    this.daysConstraintLayout = daysConstraintLayout;
    this.nameText = nameText;
    this.saveTextView = saveTextView;
    this.timePicker = timePicker;
    this.timeTitle = timeTitle;
    this.trashImageView = trashImageView;
    this.typeCardView = typeCardView;
    this.typeTabLayout = typeTabLayout;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreateReminderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateReminderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. addView below does it when attachToParent is true, which needs a
    // non-null parent; otherwise a NullPointerException is thrown.
    View root = inflater.inflate(R.layout.fragment_create_reminder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateReminderBinding bind(@NonNull View rootView) {
    int id;
    // Each of the ten steps sets id before searching. On a miss, the break carries that id to the
    // error path. For example, if only timePicker is absent, the first five lookups succeed and
    // the sixth breaks with the id of timePicker.
    missingId: {
      id = R.id.backImageView;
      android.widget.ImageView backImageView = ViewBindings.findChildViewById(rootView, id);
      if (backImageView == null) {
        break missingId;
      }

      id = R.id.cancelTextView;
      android.widget.TextView cancelTextView = ViewBindings.findChildViewById(rootView, id);
      if (cancelTextView == null) {
        break missingId;
      }

      id = R.id.daysConstraintLayout;
      androidx.constraintlayout.widget.ConstraintLayout daysConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (daysConstraintLayout == null) {
        break missingId;
      }

      id = R.id.nameText;
      android.widget.TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.saveTextView;
      android.widget.TextView saveTextView = ViewBindings.findChildViewById(rootView, id);
      if (saveTextView == null) {
        break missingId;
      }

      id = R.id.timePicker;
      android.widget.TimePicker timePicker = ViewBindings.findChildViewById(rootView, id);
      if (timePicker == null) {
        break missingId;
      }

      id = R.id.timeTitle;
      android.widget.TextView timeTitle = ViewBindings.findChildViewById(rootView, id);
      if (timeTitle == null) {
        break missingId;
      }

      id = R.id.trashImageView;
      android.widget.ImageView trashImageView = ViewBindings.findChildViewById(rootView, id);
      if (trashImageView == null) {
        break missingId;
      }

      id = R.id.typeCardView;
      androidx.cardview.widget.CardView typeCardView = ViewBindings.findChildViewById(rootView, id);
      if (typeCardView == null) {
        break missingId;
      }

      id = R.id.typeTabLayout;
      com.google.android.material.tabs.TabLayout typeTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (typeTabLayout == null) {
        break missingId;
      }

      // Runs only after all ten lookups returned non-null, so every field of the new binding is
      // set. The root is cast to ConstraintLayout here.
      return new FragmentCreateReminderBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, backImageView, cancelTextView, daysConstraintLayout, nameText, saveTextView, timePicker, timeTitle, trashImageView, typeCardView, typeTabLayout);
    }
    // Looks up the readable resource name for the failing id, so the message shows a name rather
    // than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
