package app.inappmessage.ui;

import android.view.View;

import h3.g0_2;

/**
 * Exposes the clickable view and reports whether window insets were applied.
 */
public interface InAppMessageInsetsHost {
  View getMessageClickableView();

  void applyWindowInsets(g0_2 windowInsets);

  boolean hasAppliedWindowInsets();
}
