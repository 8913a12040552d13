package app.home.adapters;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {
    /**
     * Holds no state, so one shared instance can be set on any number of views.
     */
    public static final NoOpClickListener INSTANCE = new NoOpClickListener();

    // Only reads a static field; the click itself does nothing.
    @Override
    public final void onClick(View view) {
    }
}
