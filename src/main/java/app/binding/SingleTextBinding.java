/*
 * Wraps a single TextView that is the whole layout, so getRoot and getTextView return the same
 * view.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

// Shared by several single-text layouts; kind tells them apart.
public final class SingleTextBinding implements ViewBinding {

    public final int kind;

    @NonNull
    public final TextView textView;

    /**
     * kind is stored exactly as given, with no range check.
     */
    public SingleTextBinding(@NonNull TextView textView, int kind) {
        this.kind = kind;
        this.textView = textView;
    }

    @NonNull
    public TextView getTextView() {
        return textView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return getTextView();
    }
}
