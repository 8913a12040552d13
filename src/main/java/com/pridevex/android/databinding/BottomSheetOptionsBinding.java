/*
 * Gives typed access to the title, option list, footer and action views of bottom_sheet_options.
 * The caller inflates the layout itself and passes the root to bind, since this class has no
 * inflate method.
 */
package com.pridevex.android.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.pridevex.android.R;

/** View binding of layout bottom_sheet_options.xml, as the Android build generates it. */
public final class BottomSheetOptionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final RecyclerView optionsRecyclerView;

  @NonNull
  public final View footerView;

  @NonNull
  public final TextView actionTextView;

  /**
   * Private, so instances come only from bind.
   */
  private BottomSheetOptionsBinding(@NonNull LinearLayout rootView, @NonNull TextView titleTextView, @NonNull RecyclerView optionsRecyclerView, @NonNull View footerView, @NonNull TextView actionTextView) {
    this.rootView = rootView;
    this.titleTextView = titleTextView;
    this.optionsRecyclerView = optionsRecyclerView;
    this.footerView = footerView;
    this.actionTextView = actionTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetOptionsBinding bind(@NonNull View rootView) {
    // findViewById searches the root and all its descendants, so each id may sit at any depth; the
    // cast throws ClassCastException unless the root is a LinearLayout.
    return new BottomSheetOptionsBinding((LinearLayout) rootView, rootView.findViewById(R.id.titleTextView),
        rootView.findViewById(R.id.optionsRecyclerView), rootView.findViewById(R.id.footerView), rootView.findViewById(R.id.actionTextView));
  }
}
