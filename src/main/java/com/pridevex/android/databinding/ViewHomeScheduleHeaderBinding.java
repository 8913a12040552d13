/*
 * Keeps typed references to a schedule header's title, add-more and notification settings text
 * views under a LinearLayout root. bind checks the three IDs in order and throws, naming the first
 * absent one; otherwise it wraps them with the root. The inflate overloads only create the tree
 * and defer to bind.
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

/** View binding of layout view_home_schedule_header.xml, as the Android build generates it. */
public final class ViewHomeScheduleHeaderBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.TextView titleTextView;

  @NonNull
  public final android.widget.TextView addMoreTextView;

  @NonNull
  public final android.widget.TextView notificationSettingsTextView;

  /**
   * Private, so bind is the only way to obtain an instance.
   */
  private ViewHomeScheduleHeaderBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.TextView titleTextView, @NonNull android.widget.TextView addMoreTextView, @NonNull android.widget.TextView notificationSettingsTextView) {
    this.rootView = rootView;
    this.titleTextView = titleTextView;
    this.addMoreTextView = addMoreTextView;
    this.notificationSettingsTextView = notificationSettingsTextView;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHomeScheduleHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHomeScheduleHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Using false here and addView later keeps the header root, not parent, as the view that gets
    // bound. Passing true for attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.view_home_schedule_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHomeScheduleHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
    // Order decides which ID the error reports: if both titleTextView and
    // notificationSettingsTextView are absent, it names titleTextView.
    id = R.id.titleTextView;
    android.widget.TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
    if (titleTextView == null) break missingId;
    id = R.id.addMoreTextView;
    android.widget.TextView addMoreTextView = ViewBindings.findChildViewById(rootView, id);
    if (addMoreTextView == null) break missingId;
    id = R.id.notificationSettingsTextView;
    android.widget.TextView notificationSettingsTextView = ViewBindings.findChildViewById(rootView, id);
    if (notificationSettingsTextView == null) break missingId;
      // A root other than a LinearLayout fails this cast with ClassCastException.
      return new ViewHomeScheduleHeaderBinding((android.widget.LinearLayout) rootView, titleTextView, addMoreTextView, notificationSettingsTextView);
    }
    // id is the last value assigned before the break, which is the missing view's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
