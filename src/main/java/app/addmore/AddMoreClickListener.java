/*
 * Handles a click on the add-more screen in one of three ways, chosen by the type code given at
 * construction. Type 0 navigates up. Type 1 toggles the view model's exercises-enabled flag. Any
 * other value toggles its classes-enabled flag.
 */
package app.addmore;

import android.view.View;

import kotlinx.coroutines.flow.MutableStateFlow;
import androidx.navigation.NavController;
import app.util.AppUtilsKt;

import com.pridevex.android.presentation.add_more.AddMoreFragment;

public final class AddMoreClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; only 0 and 1 are singled out, and every other value falls
     * through to the classes toggle.
     */
    public final int type;
    public final AddMoreFragment fragment;

    public AddMoreClickListener(AddMoreFragment addMoreFragment, int type) {
        this.type = type;
        this.fragment = addMoreFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                {
                    AddMoreFragment fragment = this.fragment;
                    // When no controller is found the click is ignored rather than navigating.
                    NavController navController = AppUtilsKt.findNavController(fragment);
                    if (navController != null) {
                        navController.navigateUp();
                    }
                    return;
                }
            case 1:
                {
                    // The cast in the loop below assumes the flow holds a non-null Boolean; for
                    // example, a current value of true is replaced by false.
                    MutableStateFlow state = this.fragment.getViewModel().getExercisesEnabled();
                    Object value;
                    // flip the boolean, retrying until no concurrent update intervened
                    while (!state.compareAndSet(value = state.getValue(), !(Boolean) value)) {}
                    return;
                }
            default:
                {
                    MutableStateFlow state = this.fragment.getViewModel().getClassesEnabled();
                    Object value;
                    // flip the boolean, retrying until no concurrent update intervened
                    while (!state.compareAndSet(value = state.getValue(), !(Boolean) value)) {}
                    return;
                }
        }
    }
}
