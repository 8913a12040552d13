/*
 * Adds button and close-button view lookup to an insets-aware message host.
 */
package app.inappmessage.ui;

import android.view.View;

import java.util.List;

public interface InAppMessageViewHost extends InAppMessageInsetsHost {
  List<View> getMessageButtonViews(int maxButtonViewCount);

  View getMessageCloseButtonView();
}
