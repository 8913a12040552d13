/*
 * Reacts to Boolean values for the sign-in/sign-up screen, with the handling chosen by mode. Mode
 * 0 rebuilds the screen for sign-up (true) or log-in (false). Any other mode decides where to
 * navigate once the flow reports a result. Each layout rebuild creates a fresh
 * ViewTextWatcherRegistry bound to the submit button, clears validation on the email, name and
 * password fields, and then attaches only the validators that layout needs. The switch link gets a
 * SignInUpClickListener in mode 3 or mode 2, so tapping it changes the view model's loading flag.
 */
package app.login;

import android.content.Context;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.SpannedString;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.pridevex.android.databinding.FragmentSignInUpBinding;
import app.click.ClickDispatcher;
import app.click.ViewClickHandler;
import app.deeplink.DeepLinkViewModel;
import app.extensions.EditTextValidator;
import app.logging.CrashlyticsLogger;
import app.logging.Logger2;
import app.logging.LoggerProvider;
import app.ui.widget.ViewTextWatcherRegistry;
import app.util.AppUtilsKt;
import app.util.ViewUtils;

import com.pridevex.android.R;
import com.pridevex.android.presentation.login.SignInUpFragment;
import com.google.android.material.textfield.TextInputEditText;

import java.util.Objects;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavController;
import kotlin.jvm.internal.Intrinsics;

public final class SignInUpObserver implements Observer {
    public final int mode;

    public final SignInUpFragment fragment;

    public SignInUpObserver(SignInUpFragment signInUpFragment, int mode) {
        this.mode = mode;
        this.fragment = signInUpFragment;
    }

    /**
     * The Observer is raw, so each value is cast to Boolean; a value of any other type would throw
     * ClassCastException.
     */
    @Override
    public final void onChanged(Object obj) {
        SignInUpFragment signInUpFragment;
        NavController navController;
        switch (this.mode) {
            case 0:
                signInUpFragment = this.fragment;
                Boolean signUpMode = (Boolean) obj;
                Intrinsics.checkNotNullParameter(signInUpFragment, "this$0");
                // A null value leaves the screen untouched in both branches.
                if (signUpMode != null) {
                    signUpMode.booleanValue();
                    FragmentSignInUpBinding loginBinding = (FragmentSignInUpBinding) signInUpFragment.getBinding();
                    // checkNotNull throws NullPointerException if the fragment has no binding, so
                    // this must run only while the view exists.
                    Intrinsics.checkNotNull(loginBinding);
                    if (signUpMode.booleanValue()) {
                        loginBinding.titleTextView.setText(R.string.signup_with_email);
                        loginBinding.signInUpTextView.setText(R.string.join_us);
                        FragmentSignInUpBinding currentBinding = (FragmentSignInUpBinding) signInUpFragment.getBinding();
                        // The sign-up layout's button gets a ViewClickHandler, while the log-in
                        // layout's button gets a ClickDispatcher. Each rebuild replaces the
                        // previous listener.
                        currentBinding.signInUpTextView.setOnClickListener(new ViewClickHandler(signInUpFragment, currentBinding));
                        // The registry is tied to the submit button and shared by every validator
                        // added below, so all three fields report to the same object.
                        ViewTextWatcherRegistry registry = new ViewTextWatcherRegistry(currentBinding.signInUpTextView);
                        TextView switchModeTextView = currentBinding.switchModeTextView;
                        Intrinsics.checkNotNullExpressionValue(switchModeTextView, "switchModeTextView");
                        // A hidden switch link keeps its previous text and
                        // listener.
                        boolean switchVisible = switchModeTextView.getVisibility() == View.VISIBLE;
                        if (switchVisible) {
                            TextView switchText = currentBinding.switchModeTextView;
                            String string = signInUpFragment.getString(R.string.existing_account);
                            SpannableStringBuilder builder = new SpannableStringBuilder(string);
                            String linkText = signInUpFragment.getString(R.string.log_in);
                            SpannableString coloredLink = new SpannableString(linkText);
                            Context context = signInUpFragment.requireContext();
                            // Only the appended link part is recoloured; the prompt before it
                            // keeps the TextView's default colour.
                            AppUtilsKt.changeColor(coloredLink, R.color.slate800, context, 0, 0, 12);
                            SpannableStringBuilder combined = builder.append(coloredLink);
                            SpannedString spanned = SpannedString.valueOf(combined);
                            switchText.setText(spanned);
                            // Mode 3 reaches the listener's default branch, which calls
                            // setLoading(false).
                            currentBinding.switchModeTextView.setOnClickListener(new SignInUpClickListener(signInUpFragment, 3));
                        }
                        View nameLayout = currentBinding.nameTextInputLayout;
                        Intrinsics.checkNotNullExpressionValue(nameLayout, "nameTextInputLayout");
                        // Sign-up shows the name field and hides the reset-password link, the
                        // reverse of the log-in layout.
                        nameLayout.setVisibility(View.VISIBLE);
                        View resetPasswordView = currentBinding.resetPasswordTextView;
                        Intrinsics.checkNotNullExpressionValue(resetPasswordView, "resetPasswordTextView");
                        resetPasswordView.setVisibility(View.GONE);
                        TextInputEditText emailEditText = currentBinding.emailEditText;
                        Intrinsics.checkNotNullExpressionValue(emailEditText, "emailEditText");
                        // Validation is cleared on all three fields before any is re-added,
                        // including the name field, which the log-in layout later hides.
                        ViewUtils.clearValidation(emailEditText, registry);
                        TextInputEditText nameEditText = currentBinding.nameEditText;
                        Intrinsics.checkNotNullExpressionValue(nameEditText, "nameEditText");
                        ViewUtils.clearValidation(nameEditText, registry);
                        TextInputEditText passwordEditText = currentBinding.passwordEditText;
                        Intrinsics.checkNotNullExpressionValue(passwordEditText, "passwordEditText");
                        ViewUtils.clearValidation(passwordEditText, registry);
                        TextInputEditText emailInput = currentBinding.emailEditText;
                        Intrinsics.checkNotNullExpressionValue(emailInput, "emailEditText");
                        // Email validation is attached in both layouts.
                        ViewUtils.addEmailValidation(emailInput, registry);
                        TextInputEditText nameInput = currentBinding.nameEditText;
                        Intrinsics.checkNotNullExpressionValue(nameInput, "nameEditText");
                        // The name field is registered as hidden before its validator is attached,
                        // and it uses R.string.invalid_name as its error text.
                        registry.markHidden(nameInput.getId());
                        nameInput.addTextChangedListener(new EditTextValidator(nameInput, R.string.invalid_name, registry));
                        TextInputEditText passwordInput = currentBinding.passwordEditText;
                        Intrinsics.checkNotNullExpressionValue(passwordInput, "passwordEditText");
                        // Passwords need at least 6 characters in both layouts; a 5-character
                        // password is flagged with R.string.invalid_password.
                        ViewUtils.addMinLengthValidation(passwordInput, 6, R.string.invalid_password, registry);
                        return;
                    }
                    // Log-in layout: same steps as sign-up, but with a different button listener,
                    // switch text and field set.
                    loginBinding.titleTextView.setText(R.string.login_with_email);
                    loginBinding.signInUpTextView.setText(R.string.log_in);
                    FragmentSignInUpBinding currentBinding = (FragmentSignInUpBinding) signInUpFragment.getBinding();
                    currentBinding.signInUpTextView.setOnClickListener(new ClickDispatcher(signInUpFragment, currentBinding));
                    ViewTextWatcherRegistry registry = new ViewTextWatcherRegistry(currentBinding.signInUpTextView);
                    TextView switchModeTextView = currentBinding.switchModeTextView;
                    Intrinsics.checkNotNullExpressionValue(switchModeTextView, "switchModeTextView");
                    boolean switchVisible = switchModeTextView.getVisibility() == View.VISIBLE;
                    if (switchVisible) {
                        TextView switchText = currentBinding.switchModeTextView;
                        String prompt = signInUpFragment.getString(R.string.got_to_signup);
                        SpannableStringBuilder builder = new SpannableStringBuilder(prompt);
                        String linkText = signInUpFragment.getString(R.string.sign_up);
                        SpannableString coloredLink = new SpannableString(linkText);
                        Context context = signInUpFragment.requireContext();
                        AppUtilsKt.changeColor(coloredLink, R.color.slate800, context, 0, 0, 12);
                        SpannableStringBuilder combined = builder.append(coloredLink);
                        SpannedString spanned = SpannedString.valueOf(combined);
                        switchText.setText(spanned);
                        // Mode 2 makes the link call setLoading(true).
                        currentBinding.switchModeTextView.setOnClickListener(new SignInUpClickListener(signInUpFragment, 2));
                    }
                    View nameLayout = currentBinding.nameTextInputLayout;
                    Intrinsics.checkNotNullExpressionValue(nameLayout, "nameTextInputLayout");
                    // The name field is hidden in log-in mode, and no validator is re-added to it
                    // after the clear above.
                    nameLayout.setVisibility(View.GONE);
                    View resetPasswordView = currentBinding.resetPasswordTextView;
                    Intrinsics.checkNotNullExpressionValue(resetPasswordView, "resetPasswordTextView");
                    resetPasswordView.setVisibility(View.VISIBLE);
                    TextInputEditText emailEditText = currentBinding.emailEditText;
                    Intrinsics.checkNotNullExpressionValue(emailEditText, "emailEditText");
                    ViewUtils.clearValidation(emailEditText, registry);
                    TextInputEditText nameEditText = currentBinding.nameEditText;
                    Intrinsics.checkNotNullExpressionValue(nameEditText, "nameEditText");
                    ViewUtils.clearValidation(nameEditText, registry);
                    TextInputEditText passwordEditText = currentBinding.passwordEditText;
                    Intrinsics.checkNotNullExpressionValue(passwordEditText, "passwordEditText");
                    ViewUtils.clearValidation(passwordEditText, registry);
                    TextInputEditText emailInput = currentBinding.emailEditText;
                    Intrinsics.checkNotNullExpressionValue(emailInput, "emailEditText");
                    ViewUtils.addEmailValidation(emailInput, registry);
                    TextInputEditText passwordInput = currentBinding.passwordEditText;
                    Intrinsics.checkNotNullExpressionValue(passwordInput, "passwordEditText");
                    // Only email and password validators remain, so the registry tracks two fields
                    // here against three in sign-up.
                    ViewUtils.addMinLengthValidation(passwordInput, 6, R.string.invalid_password, registry);
                    return;
                }
                return;
            // Any mode other than 0 treats the value as the flow's result: true goes to the main
            // screen, false picks between purchase and paywall.
            default:
                signInUpFragment = this.fragment;
                Boolean navigateToMain = (Boolean) obj;
                Intrinsics.checkNotNullParameter(signInUpFragment, "this$0");
                if (navigateToMain != null) {
                    navigateToMain.booleanValue();
                    if (navigateToMain.booleanValue()) {
                        navController = AppUtilsKt.findNavControllerOrNull(signInUpFragment);
                        if (navController != null) {
                            // Passes R.id.WelcomeFragment to navigateTo, as every navigation in
                            // this branch does.
                            AppUtilsKt.navigateTo(navController, LoginNavActions.toMainAction(), R.id.WelcomeFragment, null, 4);
                            return;
                        }
                        // If no NavController is found, the value is dropped without navigating.
                        return;
                    }
                    Logger2 logger = LoggerProvider.logger;
                    // Reads getPurchaseHandled once to build the log text and again below for the
                    // branch, so both reads must agree for the log to match the route taken.
                    String message = String.valueOf(((DeepLinkViewModel) signInUpFragment.getModeViewModel()).getPurchaseHandled());
                    Objects.requireNonNull((CrashlyticsLogger) logger);
                    Intrinsics.checkNotNullParameter(message, "msg");
                    // A pending purchase goes to the purchase screen, otherwise the onboarding paywall is shown
                    if (((DeepLinkViewModel) signInUpFragment.getModeViewModel()).getPurchaseHandled()) {
                        navController = AppUtilsKt.findNavControllerOrNull(signInUpFragment);
                        if (navController != null) {
                            AppUtilsKt.navigateTo(navController, new ActionOnlyNavDirections(R.id.toPurchaseFragment), R.id.WelcomeFragment, null, 4);
                            return;
                        }
                        return;
                    }
                    navController = AppUtilsKt.findNavControllerOrNull(signInUpFragment);
                    if (navController != null) {
                        // The paywall is opened with the "onboarding" source and the flag true.
                        AppUtilsKt.navigateToPaywall(navController, "onboarding", true, R.id.WelcomeFragment);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
