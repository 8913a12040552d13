package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

// One row of a two-row linear layout (CategoryCardBinding kind 3).
public final class RowItemBinding implements ViewBinding {

    @NonNull
    private final View rootView;

    public RowItemBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
