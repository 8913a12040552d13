/*
 * Gives typed references to the close button, icon, title and two description views of
 * dialog_generic_info. inflate builds the layout and passes its root to bind. bind looks up the
 * five children in a fixed order and stops at the first one that is missing. It reports that view
 * by its resource name, so no binding with a missing field is ever returned.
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

/** View binding of layout dialog_generic_info.xml, as the Android build generates it. */
public final class DialogGenericInfoBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.ImageView closeImageView;

  @NonNull
  public final android.widget.TextView description1TextView;

  @NonNull
  public final android.widget.TextView description2TextView;

  @NonNull
  public final android.widget.ImageView iconImageView;

  @NonNull
  public final android.widget.TextView titleTextView;

  private DialogGenericInfoBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.ImageView closeImageView, @NonNull android.widget.TextView description1TextView, @NonNull android.widget.TextView description2TextView, @NonNull android.widget.ImageView iconImageView, @NonNull android.widget.TextView titleTextView) {
    this.rootView = rootView;
    this.closeImageView = closeImageView;
    this.description1TextView = description1TextView;
    this.description2TextView = description2TextView;
    this.iconImageView = iconImageView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGenericInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater drops the layout params declared on the XML root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGenericInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent only supplies layout params; attachToParent with a null
    // parent throws when addView is called.
    View root = inflater.inflate(R.layout.dialog_generic_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGenericInfoBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order close, description1, description2, icon, title. If
    // description2TextView is absent, the break leaves id as R.id.description2TextView, and the
    // message names that view rather than a later one.
    missingId: {
    id = R.id.closeImageView;
    android.widget.ImageView closeImageView = ViewBindings.findChildViewById(rootView, id);
    if (closeImageView == null) break missingId;
    id = R.id.description1TextView;
    android.widget.TextView description1TextView = ViewBindings.findChildViewById(rootView, id);
    if (description1TextView == null) break missingId;
    id = R.id.description2TextView;
    android.widget.TextView description2TextView = ViewBindings.findChildViewById(rootView, id);
    if (description2TextView == null) break missingId;
    id = R.id.iconImageView;
    android.widget.ImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
    if (iconImageView == null) break missingId;
    id = R.id.titleTextView;
    android.widget.TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
    if (titleTextView == null) break missingId;
      return new DialogGenericInfoBinding((android.widget.LinearLayout) rootView, closeImageView, description1TextView, description2TextView, iconImageView, titleTextView);
    }
    // getResourceName gives the full package:id/name form of the id, so the message points at the
    // exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
