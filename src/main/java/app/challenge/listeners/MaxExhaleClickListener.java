/*
 * Handles a click on a max-exhale screen control, with the id given at construction picking the
 * action. Id 0 leaves the screen, and any other id resets the max-exhale timer. Before the reset,
 * the timer's current value is reported to the session registry, and to AppsFlyer when an
 * application context exists. The value is then cleared through the fragment's view model.
 */
package app.challenge.listeners;

import android.content.Context;
import android.view.View;

import app.premium.AppContextHolder;
import app.state.SessionRegistry;
import app.logging.CrashlyticsLogger;
import app.logging.Logger2;
import app.logging.LoggerProvider;

import androidx.navigation.NavController;

import com.appsflyer.AppsFlyerLib;
import com.pridevex.android.presentation.challenge.MaxExhaleFragment;

import java.util.Map;
import java.util.Objects;
import java.util.Set;

import org.json.JSONObject;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import app.util.AppUtilsKt;

public final class MaxExhaleClickListener implements View.OnClickListener {
    // 0 navigates back, any other value resets the max exhale
    public final int id;
    /**
     * Fragment whose navigation controller and view model each click reads when it happens.
     */
    public final MaxExhaleFragment fragment;

    public MaxExhaleClickListener(MaxExhaleFragment maxExhaleFragment, int i) {
        this.id = i;
        this.fragment = maxExhaleFragment;
    }

    @Override
    public final void onClick(View view) {
        try {
            switch (id) {
                case 0: {
                    MaxExhaleFragment maxExhaleFragment = this.fragment;
                    Intrinsics.checkNotNullParameter(maxExhaleFragment, "this$0");
                    // Without a NavController the click is simply ignored.
                    NavController navController = AppUtilsKt.findNavControllerOrNull(maxExhaleFragment);
                    if (navController != null) {
                        navController.navigateUp();
                    }
                    return;
                }
                default: {
                    MaxExhaleFragment maxExhaleFragment = this.fragment;
                    Intrinsics.checkNotNullParameter(maxExhaleFragment, "this$0");
                    // mapOf keeps insertion order, so both events list the time first and the
                    // fixed "Me" context second; the time is read before the reset below, so it
                    // records the value being discarded.
                    Map properties = MapsKt.mapOf(new Pair<>("last max exhale time", maxExhaleFragment.getViewModel().getTime().getValue()), new Pair<>("context", "Me"));
                    JSONObject jsonObject = new JSONObject();
                    for (Map.Entry entry : (Set<Map.Entry>) properties.entrySet()) {
                        // JSONObject.put drops the key when the value is null, so a null time is
                        // missing from the session-registry event but still present in the
                        // AppsFlyer map.
                        jsonObject.put((String) entry.getKey(), entry.getValue());
                    }
                    SessionRegistry.getInstance().logEvent("Reset Max Exhale", jsonObject);
                    Context context = AppContextHolder.appContext;
                    // With no application context only the session registry receives the reset
                    // event.
                    if (context != null) {
                        AppsFlyerLib.getInstance().logEvent(context, "Reset Max Exhale", properties);
                    }
                    Logger2 logger2 = LoggerProvider.logger;
                    String message = "Reset Max Exhale:" + properties;
                    Objects.requireNonNull((CrashlyticsLogger) logger2);
                    Intrinsics.checkNotNullParameter(message, "msg");
                    // Clearing comes last so that both events carry the time from before the
                    // reset.
                    maxExhaleFragment.getViewModel().reset();
                    return;
                }
            }
        } catch (Throwable e) {
            // sneakyThrow never returns; the throw keyword only closes the catch block, and any
            // exception, including a JSONException from put, leaves onClick with its original
            // type.
            throw sneakyThrow(e);
        }
    }

    // Rethrows checked exceptions such as JSONException without wrapping them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original Throwable keeps its type and
        // stack trace as it propagates.
        throw (T) thrown;
    }
}
