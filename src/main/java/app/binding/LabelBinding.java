/*
 * Binds a layout whose root is a single TextView: getRoot goes through getLabel and returns that
 * label itself, and the second TextView passed in is not stored.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LabelBinding implements ViewBinding {
    // Selects which of the layouts sharing this class the fields belong to.
    public final int type;

    @NonNull
    public final TextView label;

    public LabelBinding(@NonNull TextView label, @NonNull TextView secondLabel, int type) {
        this.type = type;
        // Both branches store the same label, so type only records which layout the binding came
        // from.
        if (type != 1) {
            this.label = label;
            return;
        }
        this.label = label;
    }

    public TextView getLabel() {
        switch (type) {
            case 0:
                return label;
            default:
                return label;
        }
    }

    @NonNull
    @Override
    public View getRoot() {
        switch (type) {
            case 0:
                return getLabel();
            default:
                return getLabel();
        }
    }
}
