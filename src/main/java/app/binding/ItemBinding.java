/*
 * Holds a LinearLayout row with one image and one text view for two layouts. The constructor
 * chosen, by argument order, sets the type, and getRoot returns the row through getContainer.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemBinding implements ViewBinding {
    // Selects which of the layouts sharing this class the fields belong to.
    public final int type;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView textView;

    /**
     * Image before text selects type 1; the other constructor, text before image, selects type 0,
     * and both fill the same three fields.
     */
    public ItemBinding(@NonNull LinearLayout container,
                       @NonNull ImageView imageView,
                       @NonNull TextView textView) {
        type = 1;
        this.container = container;
        this.imageView = imageView;
        this.textView = textView;
    }

    public LinearLayout getContainer() {
        // Both cases return container, so the type does not change the result.
        switch (type) {
            case 0:
                return container;
            default:
                return container;
        }
    }

    @NonNull
    @Override
    public View getRoot() {
        switch (type) {
            case 0:
                return getContainer();
            default:
                return getContainer();
        }
    }

    public ItemBinding(@NonNull LinearLayout container,
                       @NonNull TextView textView,
                       @NonNull ImageView imageView) {
        type = 0;
        this.container = container;
        this.textView = textView;
        this.imageView = imageView;
    }
}
