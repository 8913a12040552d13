/*
 * Dispatches taps on the class overview screen by caseId: 0 navigates to the BelriTo destination,
 * 1 navigates up, 2 toggles the favorite, 3 opens reminder creation, and any other value shares
 * the class. The schedule and share actions first copy the view model's tracking-state map into a
 * JSONObject for SessionRegistry, then pass the same map to AppsFlyer and the debug log. A checked
 * JSONException from those copies is rethrown from onClick without wrapping.
 */
package belrito;

import android.content.Context;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import kotlin.collections.MapsKt;
import app.premium.AppContextHolder;
import com.appsflyer.AppsFlyerLib;
import com.pridevex.android.presentation.classes.ClassOverviewFragment;
import app.extensions.LiveDataExtensionsKt;
import androidx.navigation.fragment.NavHostFragment;
import app.logging.LoggerProvider;
import app.navigation.AppNavDirections;
import androidx.navigation.NavController;
import androidx.lifecycle.ViewModelKt;
import app.state.SessionRegistry;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class ClassOverviewClickListener implements View.OnClickListener {
    /**
     * Selects the action in onClick; any value outside 0 to 3 falls through to sharing.
     */
    public final int caseId;
    public final ClassOverviewFragment fragment;

    public ClassOverviewClickListener(ClassOverviewFragment classOverviewFragment, int caseId) {
        this.caseId = caseId;
        this.fragment = classOverviewFragment;
    }

    /**
     * Passes on the fragment's own context, classId and darkTheme args, with the third direction
     * argument fixed to true.
     */
    private static void navigateToPlayer(ClassOverviewFragment classOverviewFragment, View view) {
        NavController navController = NavHostFragment.findNavController(classOverviewFragment);
        if (navController != null) {
            navController.navigate(new AppNavDirections.ToBelriToDirections(classOverviewFragment.getArgs().getContext(), classOverviewFragment.getArgs().getClassId(), true, classOverviewFragment.getArgs().getDarkTheme()));
        }
    }

    private static void addToSchedule(ClassOverviewFragment classOverviewFragment, View view) throws JSONException {
        // A tracking state that is not yet set counts as an empty map, so the event is still sent,
        // with no properties.
        Map<String, Object> value = classOverviewFragment.getViewModel().getTrackingState().getValue();
        if (value == null) {
            value = MapsKt.emptyMap();
        }
        JSONObject json = new JSONObject();
        for (Map.Entry<String, Object> entry : value.entrySet()) {
            json.put(entry.getKey(), entry.getValue());
        }
        SessionRegistry.getInstance().track("Tapped Add to Schedule", json);
        // AppsFlyer needs a Context; while the holder has none, only the AppsFlyer event is
        // skipped and the other tracking still runs.
        Context context = AppContextHolder.appContext;
        if (context != null) {
            AppsFlyerLib.getInstance().logEvent(context, "Tapped Add to Schedule", value);
        }
        LoggerProvider.logger.d("Tapped Add to Schedule:" + value);
        NavController navController = NavHostFragment.findNavController(classOverviewFragment);
        if (navController != null) {
            // The reminder screen gets source "Class Landing", false and this class id, with its
            // two other arguments null.
            navController.navigate(AppNavDirections.toCreateReminderDirections("Class Landing", false, null, classOverviewFragment.getArgs().getClassId(), null));
        }
    }

    private static void toggleFavorite(ClassOverviewFragment classOverviewFragment, View view) {
        ClassOverviewViewModel viewModel = classOverviewFragment.getViewModel();
        ToggleFavoriteCoroutineKt.toggleFavorite(viewModel);
    }

    private static void navigateUp(ClassOverviewFragment classOverviewFragment, View view) {
        NavController navController = NavHostFragment.findNavController(classOverviewFragment);
        if (navController != null) {
            navController.navigateUp();
        }
    }

    private static void shareClass(ClassOverviewFragment classOverviewFragment, View view) throws JSONException {
        Map<String, Object> value = classOverviewFragment.getViewModel().getTrackingState().getValue();
        if (value == null) {
            value = MapsKt.emptyMap();
        }
        JSONObject json = new JSONObject();
        for (Map.Entry<String, Object> entry : value.entrySet()) {
            json.put(entry.getKey(), entry.getValue());
        }
        SessionRegistry.getInstance().track("Tapped Share Class", json);
        Context context = AppContextHolder.appContext;
        if (context != null) {
            AppsFlyerLib.getInstance().logEvent(context, "Tapped Share Class", value);
        }
        LoggerProvider.logger.d("Tapped Share Class:" + value);
        // The share text is read through observeDistinct, bound to the view's lifecycle owner, and
        // handed to a ShareTextLambda built around this fragment.
        LiveData liveData = classOverviewFragment.getViewModel().getShareTextLive();
        LifecycleOwner viewLifecycleOwner = classOverviewFragment.getViewLifecycleOwner();
        LiveDataExtensionsKt.observeDistinct(liveData, viewLifecycleOwner, new ShareTextLambda(classOverviewFragment));
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Only the schedule and share branches can throw JSONException, from JSONObject.put, and
        // it leaves onClick as the same object.
        try {
            switch (this.caseId) {
                case 0:
                    navigateToPlayer(this.fragment, view);
                    break;
                case 2:
                    toggleFavorite(this.fragment, view);
                    break;
                case 3:
                    addToSchedule(this.fragment, view);
                    break;
                case 1:
                    navigateUp(this.fragment, view);
                    break;
                default:
                    shareClass(this.fragment, view);
                    break;
            }
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    // Rethrows the checked exception unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is not checked at run time, so the original exception propagates; the
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
