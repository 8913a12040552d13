/*
 * Reacts to two view-model streams of the timer-editing screen, picked by actionId. Id 0 takes a
 * Boolean. On true, it hands the interval at index 2 of the exercise back to the previous screen
 * through that back stack entry's saved state, under the key "interval", and then navigates up;
 * false does nothing. Any other id takes a UserSubscription and restyles the save button. Premium
 * users get a theme-tinted Save label, and everyone else gets a plum Upgrade label.
 */
package exercise.player;

import android.content.Context;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.SavedStateHandle;

import com.pridevex.android.databinding.FragmentEditTimerBinding;
import app.util.AppUtilsKt;
import kotlin.jvm.internal.Intrinsics;
import com.pridevex.android.R;
import com.pridevex.android.presentation.common.model.UserSubscription;
import com.pridevex.android.presentation.exercise.EditTimerFragment;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

public final class EditTimerObserver implements Observer {
    public final int actionId;
    public final EditTimerFragment fragment;

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.actionId) {
            case 0:
                EditTimerFragment editTimerFragment = this.fragment;
                Boolean bool2 = (Boolean) obj;
                Intrinsics.checkNotNullParameter(editTimerFragment, "this$0");
                // A null Boolean is rejected with an exception rather than being treated as false.
                Intrinsics.checkNotNullExpressionValue(bool2, "it");
                if (bool2.booleanValue()) {
                    NavController findNavControllerOrNull = AppUtilsKt.findNavControllerOrNull(editTimerFragment);
                    if (findNavControllerOrNull != null) {
                        // The result is stored before navigateUp so the previous entry already
                        // holds it when it becomes current again. If there is no nav controller,
                        // no previous entry or no handle, the result is skipped, but navigation is
                        // still attempted.
                        NavBackStackEntry previousBackStackEntry = findNavControllerOrNull.getPreviousBackStackEntry();
                        if (previousBackStackEntry != null) {
                            SavedStateHandle savedStateHandle = previousBackStackEntry.getSavedStateHandle();
                            if (savedStateHandle != null) {
                                savedStateHandle.set("interval", editTimerFragment.getViewModel().getExercise().getIntervals().get(2));
                            }
                        }
                    }
                    NavController findNavControllerOrNull2 = AppUtilsKt.findNavControllerOrNull(editTimerFragment);
                    if (findNavControllerOrNull2 != null) {
                        findNavControllerOrNull2.navigateUp();
                        return;
                    }
                    return;
                }
                return;
            default:
                EditTimerFragment editTimerFragment2 = this.fragment;
                UserSubscription userSubscription = (UserSubscription) obj;
                Intrinsics.checkNotNullParameter(editTimerFragment2, "this$0");
                ViewBinding binding = editTimerFragment2.getBinding();
                // The binding must exist, so this observer may only fire while the fragment's view
                // is alive; otherwise checkNotNull throws.
                Intrinsics.checkNotNull(binding);
                TextView textView = ((FragmentEditTimerBinding) binding).saveTextView;
                if (userSubscription == UserSubscription.PREMIUM) {
                    // The map value is used as a color resource id. If the theme map has no entry
                    // under this key, the existing tint stays and only the text changes.
                    Integer num = (Integer) editTimerFragment2.getThemeColors().get("slate800-slate200");
                    if (num != null) {
                        int intValue = num.intValue();
                        Context context = textView.getContext();
                        // A view without a context gets a null tint list, which clears any
                        // background tint.
                        textView.setBackgroundTintList(context == null ? null : context.getColorStateList(intValue));
                    }
                    textView.setText(R.string.save);
                    return;
                }
                // Any value other than PREMIUM, including null, takes the upgrade styling.
                Context requireContext = editTimerFragment2.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                textView.setBackgroundTintList(ContextCompat.getColorStateList(requireContext, R.color.plum600));
                textView.setText(R.string.upgrade);
                return;
        }
    }

    public EditTimerObserver(EditTimerFragment editTimerFragment, int i) {
        this.actionId = i;
        this.fragment = editTimerFragment;
    }
}
