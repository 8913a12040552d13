/*
 * Handles taps on the profile screen's action views, one listener instance per view, with the
 * integer passed at construction choosing what a tap does. Codes 0 to 4 navigate through the
 * fragment's navigation controller, and any other code opens a share sheet and reports the tap to
 * two trackers. Each navigation branch first looks the controller up and does nothing when it is
 * absent, so a tap on a detached fragment is ignored.
 */
package app.me;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.navigation.ActionOnlyNavDirections;

import com.appsflyer.AppsFlyerLib;
import com.pridevex.android.R;
import com.pridevex.android.presentation.common.model.UiMeData;
import com.pridevex.android.presentation.me.MeFragment;

import logging.DefaultLogger;
import logging.Logger;
import app.logging.LoggerProvider;
import app.main.NavActions;
import app.premium.AppContextHolder;
import app.state.SessionRegistry;
import app.util.AppUtilsKt;

import kotlin.Pair;

import kotlin.collections.MapsKt;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;
import java.util.Objects;

public final class MeActionClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; any value outside 0 to 4 falls through to the share branch.
     */
    public final int action;
    public final MeFragment fragment;

    public MeActionClickListener(MeFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0: {
                // A null controller means the fragment has no navigation controller to use, so the
                // tap is dropped rather than failing.
                var nav = AppUtilsKt.findNavControllerOrNull(fragment);
                if (nav != null) {
                    AppUtilsKt.navigateSafely(
                            nav,
                            new ActionOnlyNavDirections(R.id.toSettingsFragment),
                            null,
                            2
                    );
                }
                break;
            }
            case 1: {
                var nav = AppUtilsKt.findNavControllerOrNull(fragment);
                if (nav != null) {
                    String source = "More View";
                    // Opens the paywall with the source label "More View", the same label the
                    // share branch reports as its context.
                    AppUtilsKt.navigateToPaywall(nav, source, false, null);
                }
                break;
            }
            case 2: {
                var nav = AppUtilsKt.findNavControllerOrNull(fragment);
                if (nav != null) {
                    AppUtilsKt.navigateSafely(
                            nav,
                            new ActionOnlyNavDirections(R.id.toLevelsFragment),
                            null,
                            2
                    );
                }
                break;
            }
            case 3: {
                // The loaded data is only checked for presence: until the view model has emitted a
                // value, getValue returns null and the tap does nothing.
                UiMeData data = fragment.getLeaderboardViewModel().getMeData().getValue();
                if (data != null) {
                    var nav = AppUtilsKt.findNavControllerOrNull(fragment);
                    if (nav != null) {
                        AppUtilsKt.navigateSafely(
                                nav,
                                NavActions.toMaxExhale(),
                                null,
                                2
                        );
                    }
                }
                break;
            }
            case 4: {
                // Same presence guard as the max-exhale case.
                UiMeData breathHoldData = fragment.getLeaderboardViewModel().getMeData().getValue();
                if (breathHoldData != null) {
                    var nav = AppUtilsKt.findNavControllerOrNull(fragment);
                    if (nav != null) {
                        AppUtilsKt.navigateSafely(
                                nav,
                                NavActions.toBreathHold(),
                                null,
                                2
                        );
                    }
                }
                break;
            }
            default: {
                var shareHelper = fragment.getLazyHelper();
                // The share text is read back from this intent's EXTRA_TEXT below, so the event
                // reports the text that was offered to the user.
                Intent intent = shareHelper.createDefaultShareIntent();
                fragment.startActivity(intent, null);

                // Event properties
                Pair<String, Object>[] pairs = new Pair[3];
                pairs[0] = new Pair<>("content", "app");
                pairs[1] = new Pair<>("context", "More View");
                String shareLink = intent.getStringExtra("android.intent.extra.TEXT");
                pairs[2] = new Pair<>("share text", shareLink);
                // mapOf keeps the pairs in insertion order, so the map holds content, context and
                // share text in that order.
                Map<String, Object> fields = MapsKt.mapOf(pairs);

                // Track
                var metadata = new JSONObject();
                // Copies the map into JSON for the session tracker; a null share text removes that
                // key instead of storing a null.
                for (Map.Entry<String, Object> entry : fields.entrySet()) {
                    try {
                        metadata.put(entry.getKey(), entry.getValue());
                    } catch (JSONException e) {
                        // rethrow never returns; the throw statement only lets the compiler see
                        // that this branch ends here.
                        throw rethrow(e);
                    }
                }

                SessionRegistry.getInstance().track("Tapped share", metadata);
                Context ctx = AppContextHolder.getContext();
                // The AppsFlyer event is skipped while no application context is held, but the
                // session event above is sent on every share tap.
                if (ctx != null) {
                    AppsFlyerLib.getInstance().logEvent(ctx, "Tapped share", fields);
                }
                Logger logger = LoggerProvider.logger;
                String message = "Tapped share:" + fields;
                Objects.requireNonNull((DefaultLogger) logger);
                break;
            }
        }
    }

    // Rethrows a checked exception unchanged, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
