/*
 * Exposes a message's clickable view and accepts window insets, reporting whether they have been
 * applied.
 */
package app.inappmessage.ui;

import android.view.View;

import androidx.core.view.WindowInsetsCompat;

public interface InAppMessageInsetsHost {
  View getMessageClickableView();

  void applyWindowInsets(WindowInsetsCompat windowInsets);

  boolean hasAppliedWindowInsets();
}
