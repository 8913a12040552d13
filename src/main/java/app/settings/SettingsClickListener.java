/*
 * Serves every tappable entry of the settings screen through one listener whose caseIndex selects
 * the action. Most indices navigate with the fragment's NavController, two can open the paywall,
 * one starts a logout coroutine and one shares the app and records the share for analytics. All
 * branches run inside a single try block whose catch passes any throwable on unchanged through
 * rethrow, so nothing is swallowed. Navigation branches look up the controller on each click and
 * skip the action when none is found.
 */
package app.settings;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavController;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.appsflyer.AppsFlyerLib;
import com.pridevex.android.R;
import com.pridevex.android.presentation.settings.SettingsFragment;

import java.util.Map;
import java.util.Set;

import app.state.SessionRegistry;
import app.deeplink.SessionViewModel;
import app.deeplink.ContentViewModel;
import app.deeplink.ExerciseShareHelper;
import app.deeplink.LogoutCoroutine;
import app.navigation.AppNavDirections;
import app.premium.AppContextHolder;
import app.util.AppUtilsKt;

import org.json.JSONObject;
import androidx.lifecycle.ViewModelKt;
import kotlin.collections.MapsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class SettingsClickListener implements View.OnClickListener {
    public final int caseIndex;
    public final SettingsFragment fragment;

    public SettingsClickListener(SettingsFragment settingsFragment, int n2) {
        this.caseIndex = n2;
        this.fragment = settingsFragment;
    }

    @Override
    public final void onClick(View view) {
        try {
            switch (this.caseIndex) {
                case 0: {
                    SettingsFragment fragment = this.fragment;
                    // Premium users reach the offline-access screen; others see the paywall with
                    // "Setting Screen" as the source, the same source case 5 uses.
                    if (fragment.getSettingsViewModel().hasPremiumAccess()) {
                        NavController navController = AppUtilsKt.findNavControllerOrNull(fragment);
                        if (navController != null) {
                            AppUtilsKt.navigateSafely(navController, new ActionOnlyNavDirections(R.id.toOfflineAccessFragment), null, 2);
                        }
                    } else {
                        NavController navController = AppUtilsKt.findNavControllerOrNull(fragment);
                        if (navController != null) {
                            AppUtilsKt.openPaywall(navController, "Setting Screen", false, null);
                        }
                    }
                    return;
                }
                case 1: {
                    Fragment fragment = this.fragment;
                    NavController navController = AppUtilsKt.findNavControllerOrNull(fragment);
                    if (navController != null) {
                        // Cases 1 and 2 differ only in the title and URL strings given to the
                        // shared web-view directions.
                        AppNavDirections.ToPrideVexWebViewDirections toWebView = new AppNavDirections.ToPrideVexWebViewDirections();
                        toWebView.setTitle(fragment.getString(R.string.privacy_policy));
                        toWebView.setUrl(fragment.getString(R.string.url_privacy_policy));
                        AppUtilsKt.navigateSafely(navController, toWebView, null, 2);
                    }
                    return;
                }
                case 2: {
                    Fragment fragment = this.fragment;
                    NavController navController = AppUtilsKt.findNavControllerOrNull(fragment);
                    if (navController != null) {
                        AppNavDirections.ToPrideVexWebViewDirections toWebView = new AppNavDirections.ToPrideVexWebViewDirections();
                        toWebView.setTitle(fragment.getString(R.string.terms_use));
                        toWebView.setUrl(fragment.getString(R.string.url_terms_of_use));
                        AppUtilsKt.navigateSafely(navController, toWebView, null, 2);
                    }
                    return;
                }
                case 3: {
                    NavController navController = AppUtilsKt.findNavControllerOrNull(this.fragment);
                    if (navController != null) {
                        // Case 3 is the back action, the same popBackStack call the other
                        // listeners in this package use.
                        navController.popBackStack();
                    }
                    return;
                }
                case 4: {
                    SettingsFragment fragment = this.fragment;
                    SessionViewModel accountViewModel = fragment.getAccountViewModel();
                    FragmentActivity activity = fragment.requireActivity();
                    // The coroutine runs in the view model's scope rather than the fragment's, so
                    // it is cancelled only when that view model is cleared; requireActivity above
                    // throws if the fragment is detached.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(accountViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LogoutCoroutine(accountViewModel, activity, null));
                    return;
                }
                case 5: {
                    NavController navController = AppUtilsKt.findNavControllerOrNull(this.fragment);
                    if (navController != null) {
                        AppUtilsKt.openPaywall(navController, "Setting Screen", false, null);
                    }
                    return;
                }
                case 6: {
                    NavController navController = AppUtilsKt.findNavControllerOrNull(this.fragment);
                    if (navController != null) {
                        // Cases 6, 8, 9 and 10 are plain navigations with no arguments; case 10
                        // uses the same contact-us directions as ManageSubsClickListener.
                        AppUtilsKt.navigateSafely(navController, new ActionOnlyNavDirections(R.id.toChangePasswordFragment), null, 2);
                    }
                    return;
                }
                case 7: {
                    SettingsFragment fragment = this.fragment;
                    // The share intent comes from the fragment's client and is started with no
                    // options bundle.
                    Intent intent = fragment.getClient().createDefaultShareIntent();
                    fragment.startActivity(intent, null);
                    kotlin.Pair[] properties = new kotlin.Pair[3];
                    properties[0] = new kotlin.Pair<>("content", "app");
                    properties[1] = new kotlin.Pair<>("context", "Setting Screen");
                    // EXTRA_TEXT is read from the same intent that was just started, so analytics
                    // record exactly the text offered for sharing.
                    String stringExtra = intent.getStringExtra("android.intent.extra.TEXT");
                    properties[2] = new kotlin.Pair<>("share text", stringExtra);
                    // The three pairs become a map used twice: copied into a JSONObject for
                    // SessionRegistry and passed directly to AppsFlyer, so both receive the same
                    // keys.
                    Map map = MapsKt.mapOf(properties);
                    JSONObject object = new JSONObject();
                    for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                        // If the share text is null, JSONObject.put removes the key instead of
                        // storing null, so the SessionRegistry event then carries only content and
                        // context.
                        object.put((String) entry.getKey(), entry.getValue());
                    }
                    SessionRegistry.getInstance().track("Tapped share", object);
                    // AppsFlyer logging needs a Context, so it is skipped while
                    // AppContextHolder.appContext is null; SessionRegistry tracking has already
                    // happened by then.
                    Context context = AppContextHolder.appContext;
                    if (context != null) {
                        AppsFlyerLib.getInstance().logEvent(context, "Tapped share", map);
                    }
                    return;
                }
                case 8: {
                    NavController navController = AppUtilsKt.findNavControllerOrNull(this.fragment);
                    if (navController != null) {
                        AppUtilsKt.navigateSafely(navController, new ActionOnlyNavDirections(R.id.toAboutMeFragment), null, 2);
                    }
                    return;
                }
                case 9: {
                    NavController navController = AppUtilsKt.findNavControllerOrNull(this.fragment);
                    if (navController != null) {
                        AppUtilsKt.navigateSafely(navController, new ActionOnlyNavDirections(R.id.toManageSubsFragment), null, 2);
                    }
                    return;
                }
                case 10: {
                    NavController navController = AppUtilsKt.findNavControllerOrNull(this.fragment);
                    if (navController != null) {
                        AppUtilsKt.navigateSafely(navController, AppNavDirections.toContactUsDirections(), null, 2);
                    }
                    return;
                }
                // Every index above 10 opens the FAQ list.
                default: {
                    NavController navController = AppUtilsKt.findNavControllerOrNull(this.fragment);
                    if (navController != null) {
                        AppUtilsKt.navigateSafely(navController, new ActionOnlyNavDirections(R.id.to_faq_list), null, 2);
                    }
                    return;
                }
            }
        } catch (Throwable thrown) {
            // JSONObject.put declares a checked exception; pass it on unchecked
            throw rethrow(thrown);
        }
    }

    /**
     * The cast to type parameter T is unchecked, so at runtime the original throwable is thrown as
     * is, checked or not; the RuntimeException return type only lets callers write throw
     * rethrow(e), and no value is ever returned.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
