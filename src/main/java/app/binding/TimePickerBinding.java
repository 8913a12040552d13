/*
 * Holds a time question layout's root ConstraintLayout, TimePicker and question text, picked from
 * seven views plus a type number; getRoot returns the root through getLayout.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pridevex.android.presentation.common.view.LayerImageView;

public final class TimePickerBinding implements ViewBinding {
    // Selects which of the layouts sharing this class the fields belong to.
    public final int type;

    @NonNull
    public final ConstraintLayout layout;

    @NonNull
    public final TimePicker timePicker;

    @NonNull
    public final TextView questionTextView;

    public TimePickerBinding(@NonNull ConstraintLayout layout,
                             @NonNull TextView answerTextView,
                             @NonNull LayerImageView layerImageView,
                             @NonNull TextView optionsTextView,
                             @NonNull TextView questionTextView,
                             @NonNull TimePicker timePicker,
                             @NonNull TextView questionTextViewAlt,
                             int type) {
        this.type = type;
        // Both branches store the same views. questionTextView is filled from the seventh
        // argument, questionTextViewAlt, not from the fifth one named questionTextView, for type 1
        // and any other type alike.
        if (type != 1) {
            this.layout = layout;
            this.timePicker = timePicker;
            this.questionTextView = questionTextViewAlt;
            return;
        }
        this.layout = layout;
        this.timePicker = timePicker;
        this.questionTextView = questionTextViewAlt;
    }

    public ConstraintLayout getLayout() {
        // Every case returns layout, so the type does not affect the root.
        switch (type) {
            case 0:
                return layout;
            default:
                return layout;
        }
    }

    @NonNull
    @Override
    public View getRoot() {
        switch (type) {
            case 0:
                return getLayout();
            default:
                return getLayout();
        }
    }
}
