/*
 * Binds a text input in one of two layouts: type 0 puts a TextView inside a MaterialCardView root,
 * and type 1 has an EditText root with an EditText content view. getRoot casts rootCard according
 * to type.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

public final class InputBinding implements ViewBinding {
    // Selects which of the layouts sharing this class the fields belong to.
    public final int type;
    /**
     * Both fields are Object and must be cast by type; for example, rootCard is a MaterialCardView
     * for type 0 and an EditText for type 1.
     */
    @NonNull
    public final Object rootCard;
    @NonNull
    public final Object contentTextView;

    public InputBinding(@NonNull EditText rootCard,
                        @NonNull EditText editText) {
        type = 1;
        this.rootCard = rootCard;
        this.contentTextView = editText;
    }

    @NonNull
    @Override
    public View getRoot() {
        switch (type) {
            case 0:
                return (MaterialCardView) rootCard;
            default:
                return (EditText) rootCard;
        }
    }

    public InputBinding(@NonNull MaterialCardView rootCard,
                        @NonNull TextView editText) {
        type = 0;
        this.rootCard = rootCard;
        this.contentTextView = editText;
    }
}
