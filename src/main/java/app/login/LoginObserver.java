/*
 * Reacts to login screen state for a fragment, and kind decides what the observed value means.
 * Kind 0 takes an Integer and puts it into the title text. Any other kind takes a Boolean and uses
 * it to pick the next destination. Null values are ignored in both cases, and each navigation is
 * skipped when the fragment has no NavController.
 */
package app.login;

import androidx.lifecycle.Observer;

import com.pridevex.android.R;
import com.pridevex.android.presentation.login.LoginFragment;

import com.pridevex.android.databinding.FragmentLoginBinding;
import app.deeplink.DeepLinkViewModel;
import app.logging.CrashlyticsLogger;
import app.logging.Logger;
import app.logging.LoggerProvider;
import androidx.viewbinding.ViewBinding;
import androidx.navigation.NavController;
import androidx.navigation.ActionOnlyNavDirections;
import app.util.AppUtilsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;
import java.util.Objects;

public final class LoginObserver implements Observer {
    public final int kind;
    public final LoginFragment fragment;

    public LoginObserver(LoginFragment loginFragment, int kind) {
        this.kind = kind;
        this.fragment = loginFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        LoginFragment loginFragment = this.fragment;
        switch (this.kind) {
            case 0: {
                Integer num = (Integer) obj;
                Intrinsics.checkNotNullParameter(loginFragment, "this$0");
                // For example, a count of 42 becomes the single argument of the join_community
                // format string.
                if (num != null) {
                    // checkNotNull throws when the view binding is already gone, so this branch
                    // expects the fragment's view to exist.
                    ViewBinding binding = loginFragment.getBinding();
                    Intrinsics.checkNotNull(binding);
                    ((FragmentLoginBinding) binding).titleText.setText(String.format(loginFragment.getString(R.string.join_community), Arrays.copyOf(new Object[]{num}, 1)));
                }
                return;
            }
            default: {
                Boolean bool = (Boolean) obj;
                Intrinsics.checkNotNullParameter(loginFragment, "this$0");
                if (bool != null) {
                    if (bool.booleanValue()) {
                        NavController navController = AppUtilsKt.findNavControllerOrNull(loginFragment);
                        if (navController != null) {
                            // True goes to the main fragment, with the back stack popped up to
                            // WelcomeFragment.
                            AppUtilsKt.navigateAndPopUpTo(navController, LoginNavActions.toMainAction(), R.id.WelcomeFragment, null, 4);
                        }
                    } else {
                        Logger logger = LoggerProvider.logger;
                        // False first turns the session's purchase flag into text for the logger,
                        // then reads the flag again to choose where to go.
                        String message = String.valueOf(((DeepLinkViewModel) loginFragment.getSessionViewModel()).getPurchaseHandled());
                        Objects.requireNonNull((CrashlyticsLogger) logger);
                        Intrinsics.checkNotNullParameter(message, "msg");
                        // When a purchase was handled, the purchase fragment opens, again popping
                        // up to WelcomeFragment. Otherwise the onboarding graph is entered.
                        if (((DeepLinkViewModel) loginFragment.getSessionViewModel()).getPurchaseHandled()) {
                            NavController navController = AppUtilsKt.findNavControllerOrNull(loginFragment);
                            if (navController != null) {
                                AppUtilsKt.navigateAndPopUpTo(navController, new ActionOnlyNavDirections(R.id.toPurchaseFragment), R.id.WelcomeFragment, null, 4);
                            }
                        } else {
                            NavController navController = AppUtilsKt.findNavControllerOrNull(loginFragment);
                            if (navController != null) {
                                AppUtilsKt.navigateToGraph(navController, "onboarding", true, R.id.WelcomeFragment);
                            }
                        }
                    }
                }
                return;
            }
        }
    }
}
