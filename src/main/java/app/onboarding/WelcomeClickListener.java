/*
 * Handles the two welcome-screen buttons by type code. Code 0 moves to the wizard screen and
 * records a "Get Started on Welcome" event with the session registry. When an app context is
 * available, it also records the event with AppsFlyer. Any other code opens the login screen.
 */
package app.onboarding;

import android.content.Context;
import android.view.View;

import app.state.SessionRegistry;
import app.events.AnalyticsEvents;
import app.logging.CrashlyticsLogger;
import app.logging.LoggerProvider;
import app.navigation.AppNavDirections;
import app.premium.AppContextHolder;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavController;
import app.util.AppUtilsKt;

import com.appsflyer.AppsFlyerLib;
import com.pridevex.android.R;
import com.pridevex.android.presentation.onboarding.WelcomeFragment;

import java.util.Objects;

public final class WelcomeClickListener implements View.OnClickListener {
    /**
     * 0 selects the get-started branch; every other value selects the login branch.
     */
    public final int type;
    public final WelcomeFragment fragment;

    public WelcomeClickListener(WelcomeFragment welcomeFragment, int type) {
        this.type = type;
        this.fragment = welcomeFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                {
                    WelcomeFragment fragment = this.fragment;
                    NavController navController = AppUtilsKt.findNavController(fragment);
                    // Without a controller, navigation is skipped but the events below are still
                    // logged.
                    if (navController != null) {
                        AppUtilsKt.navigateWithDefaults(navController, new ActionOnlyNavDirections(R.id.toWizardFragment), null, 2);
                    }
                    SessionRegistry.getInstance().logEvent("Get Started on Welcome", null);
                    Context context = AppContextHolder.getContext();
                    // The AppsFlyer event needs a Context, so it is dropped when none has been
                    // stored.
                    if (context != null) {
                        AppsFlyerLib.getInstance().logEvent(context, "Get Started on Welcome", AnalyticsEvents.DEFAULT_VALUES);
                    }
                    // fails fast when no logger is installed
                    Objects.requireNonNull((CrashlyticsLogger) LoggerProvider.logger);
                    return;
                }
            default:
                {
                    WelcomeFragment fragment = this.fragment;
                    NavController navController = AppUtilsKt.findNavController(fragment);
                    if (navController != null) {
                        // Unlike branch 0, no analytics event is logged on the way to login.
                        AppUtilsKt.navigate(navController, new AppNavDirections.ToLoginDirections(null, false));
                    }
                    return;
                }
        }
    }
}
