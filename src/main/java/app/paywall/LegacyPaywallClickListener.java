/*
 * Handles clicks on the older paywall screen, with one listener class serving several buttons
 * chosen by the kind fixed at construction. Kind 0 closes the screen, kind 1 starts a purchase and
 * kind 2 a restore on the fragment's view model, and any other kind opens the in-app web view. The
 * purchase and restore clicks also send an event carrying the paywall context and a fixed variant
 * to Amplitude and, when an application context is held, to AppsFlyer. Any exception thrown while
 * a click is handled is rethrown unchanged through rethrow.
 */
package app.paywall;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.appsflyer.AppsFlyerLib;
import com.pridevex.android.R;
import com.pridevex.android.presentation.paywall.LegacyPaywallFragment;

import java.util.Map;
import java.util.Objects;
import java.util.Set;

import com.amplitude.api.Amplitude;
import app.premium.AppContextHolder;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.MapsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import logging.Logger;
import app.logging.LoggerProvider;
import logging.NoOpLogger;
import androidx.navigation.NavController;
import app.navigation.AppNavDirections;

import org.json.JSONObject;

import androidx.lifecycle.ViewModelKt;
import kotlin.Pair;

public final class LegacyPaywallClickListener implements View.OnClickListener {

    /**
     * Selects the branch in onClick: 0 close, 1 purchase, 2 restore. Any other value, negative or
     * large, falls to the web view branch.
     */
    public final int kind;
    /**
     * Supplies the view model, navigation args and navigator that every branch uses; a null
     * fragment fails each branch's first check.
     */
    public final LegacyPaywallFragment fragment;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Wrapping the whole switch lets checked exceptions, such as JSONException from
        // JSONObject.put, leave onClick without a throws clause.
        try {
            switch (this.kind) {
                case 0: {
                    LegacyPaywallFragment fragment = this.fragment;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    fragment.navigateOnClose();
                    return;
                }
                case 1: {
                    LegacyPaywallFragment fragment = this.fragment;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    LegacyPaywallViewModel viewModel = fragment.getViewModel();
                    FragmentActivity activity = fragment.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                    Objects.requireNonNull(viewModel);
                    // The purchase coroutine runs in the view model's scope, so it outlives this
                    // click and is cancelled only with the view model. It is launched before any
                    // analytics, so a failure while logging does not undo a purchase already
                    // started.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LegacyPaywallPurchaseTask(viewModel, activity, null));
                    Pair[] pairs = new Pair[2];
                    String context = fragment.getArgs().getContext();
                    pairs[0] = new Pair<>("context", context);
                    pairs[1] = new Pair<>("variant", "baseline");
                    // For example, a context of "onboarding" gives {context=onboarding,
                    // variant=baseline}; this map is copied into a JSONObject for Amplitude and
                    // passed as is to AppsFlyer.
                    Map properties = MapsKt.mapOf(pairs);
                    JSONObject eventProperties = new JSONObject();
                    for (Map.Entry entry : (Set<Map.Entry>) properties.entrySet()) {
                        eventProperties.put((String) entry.getKey(), entry.getValue());
                    }
                    Amplitude.getInstance().logEvent("Paywall Continue Clicked", eventProperties);
                    Context appContext = AppContextHolder.getContext();
                    // AppsFlyer needs a Context, so its event is skipped when none is held, while
                    // the Amplitude event is still sent.
                    if (appContext != null) {
                        AppsFlyerLib.getInstance().logEvent(appContext, "Paywall Continue Clicked", properties);
                    }
                    Logger logger = LoggerProvider.logger;
                    String message = "Paywall Continue Clicked:" + properties;
                    Objects.requireNonNull((NoOpLogger) logger);
                    Intrinsics.checkNotNullParameter(message, "msg");
                    return;
                }
                case 2: {
                    LegacyPaywallFragment fragment = this.fragment;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    LegacyPaywallViewModel viewModel = fragment.getViewModel();
                    Objects.requireNonNull(viewModel);
                    // Restore needs no activity; otherwise it follows the same scope and ordering
                    // as the purchase branch.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LegacyPaywallRestoreTask(viewModel, null));
                    Pair[] pairs = new Pair[2];
                    String context = fragment.getArgs().getContext();
                    pairs[0] = new Pair<>("context", context);
                    pairs[1] = new Pair<>("variant", "baseline");
                    Map properties = MapsKt.mapOf(pairs);
                    JSONObject eventProperties = new JSONObject();
                    for (Map.Entry entry : (Set<Map.Entry>) properties.entrySet()) {
                        eventProperties.put((String) entry.getKey(), entry.getValue());
                    }
                    Amplitude.getInstance().logEvent("Paywall Restore Clicked", eventProperties);
                    Context appContext = AppContextHolder.getContext();
                    if (appContext != null) {
                        AppsFlyerLib.getInstance().logEvent(appContext, "Paywall Restore Clicked", properties);
                    }
                    Logger logger = LoggerProvider.logger;
                    String message = "Paywall Restore Clicked:" + properties;
                    Objects.requireNonNull((NoOpLogger) logger);
                    Intrinsics.checkNotNullParameter(message, "msg");
                    return;
                }
                default: {
                    LegacyPaywallFragment fragment = this.fragment;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    NavController navigator = fragment.getNavigator();
                    // With no navigator the click does nothing.
                    if (navigator != null) {
                        AppNavDirections.ToPrideVexWebViewDirections builder = new AppNavDirections.ToPrideVexWebViewDirections();
                        builder.setTitle(fragment.getString(R.string.terms_conditions));
                        // The title comes from the terms_conditions string and the URL from
                        // url_privacy_policy.
                        builder.setUrl(fragment.getString(R.string.url_privacy_policy));
                        navigator.navigate(builder);
                    }
                    return;
                }
            }
        } catch (Throwable thrown) {
            // rethrow always throws, so this throw exists only for the compiler's flow checks;
            // callers see the original exception type.
            throw rethrow(thrown);
        }
    }

    public LegacyPaywallClickListener(LegacyPaywallFragment legacyPaywallFragment, int i) {
        this.kind = i;
        this.fragment = legacyPaywallFragment;
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
