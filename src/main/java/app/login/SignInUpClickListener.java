/*
 * Handles clicks on the sign-in/sign-up screen, with the action chosen by mode: 0 navigates up, 1
 * opens the reset-password screen, 2 calls setLoading(true) on the fragment's view model, and any
 * other value calls setLoading(false). SignInUpObserver attaches mode 2 to the switch link in the
 * log-in layout and mode 3 in the sign-up layout.
 */
package app.login;

import android.view.View;

import app.util.AppUtilsKt;

import com.pridevex.android.R;
import com.pridevex.android.presentation.login.SignInUpFragment;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavController;
import kotlin.jvm.internal.Intrinsics;

public final class SignInUpClickListener implements View.OnClickListener {
    public final int mode;

    public final SignInUpFragment fragment;

    public SignInUpClickListener(SignInUpFragment signInUpFragment, int mode) {
        this.mode = mode;
        this.fragment = signInUpFragment;
    }

    @Override
    public final void onClick(View view) {
        NavController navController;
        switch (this.mode) {
            case 0:
                SignInUpFragment backFragment = this.fragment;
                Intrinsics.checkNotNullParameter(backFragment, "this$0");
                // When findNavControllerOrNull returns null, the click is ignored instead of
                // throwing.
                navController = AppUtilsKt.findNavControllerOrNull(backFragment);
                if (navController != null) {
                    navController.navigateUp();
                    return;
                }
                return;
            case 1:
                SignInUpFragment resetFragment = this.fragment;
                Intrinsics.checkNotNullParameter(resetFragment, "this$0");
                navController = AppUtilsKt.findNavControllerOrNull(resetFragment);
                if (navController != null) {
                    // Goes through navigateSafely rather than navigating directly, with the
                    // reset-password action and no extra arguments.
                    AppUtilsKt.navigateSafely(navController, new ActionOnlyNavDirections(R.id.toResetPassFragment), null, 2);
                    return;
                }
                return;
            // Only flips the view model flag; this listener does not touch the layout, which
            // SignInUpObserver rebuilds.
            case 2:
                SignInUpFragment signUpFragment = this.fragment;
                Intrinsics.checkNotNullParameter(signUpFragment, "this$0");
                signUpFragment.getViewModel().setLoading(true);
                return;
            // Every mode other than 0, 1 and 2 lands here, including the 3 the observer uses for
            // the link shown in the sign-up layout.
            default:
                SignInUpFragment loginFragment = this.fragment;
                Intrinsics.checkNotNullParameter(loginFragment, "this$0");
                loginFragment.getViewModel().setLoading(false);
                return;
        }
    }
}
