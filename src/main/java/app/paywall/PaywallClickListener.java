/*
 * Handles clicks on the paywall screen, with one class serving four buttons chosen by the kind
 * given at construction. Kind 0 tracks a continue event and starts a purchase coroutine, kind 1
 * closes the screen, kind 2 starts a restore coroutine and then tracks it, and any other kind
 * opens the in-app web view. Analytics go through the fragment's trackEvent rather than being
 * built here.
 */
package app.paywall;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.pridevex.android.R;
import com.pridevex.android.presentation.paywall.PaywallFragment;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.navigation.NavController;
import app.navigation.AppNavDirections;
import androidx.lifecycle.ViewModelKt;

public final class PaywallClickListener implements View.OnClickListener {

    public final int kind;
    public final PaywallFragment fragment;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                PaywallFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The event is tracked before anything else, so it is recorded even if
                // requireActivity throws because the fragment is not attached.
                fragment.trackEvent("Paywall Continue Clicked");
                PaywallViewModel viewModel = fragment.getViewModel();
                FragmentActivity activity = fragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                Objects.requireNonNull(viewModel);
                // The coroutine lives in the view model's scope, so it outlasts the click and is
                // cancelled only with the view model.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PaywallPurchaseTask(viewModel, activity, null));
                return;
            }
            case 1: {
                PaywallFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.navigateOnClose();
                return;
            }
            case 2: {
                PaywallFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                PaywallViewModel viewModel = fragment.getViewModel();
                Objects.requireNonNull(viewModel);
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PaywallRestoreTask(viewModel, null));
                // Here tracking follows the launch, the reverse of the purchase branch.
                fragment.trackEvent("Paywall Restore Clicked");
                return;
            }
            default: {
                PaywallFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                NavController navigator = fragment.getNavigator();
                // With no navigator the click does nothing; otherwise the web view opens with the
                // terms title and the privacy policy URL.
                if (navigator != null) {
                    AppNavDirections.ToPrideVexWebViewDirections builder = new AppNavDirections.ToPrideVexWebViewDirections();
                    builder.setTitle(fragment.getString(R.string.terms_conditions));
                    builder.setUrl(fragment.getString(R.string.url_privacy_policy));
                    navigator.navigate(builder);
                }
                return;
            }
        }
    }

    public PaywallClickListener(PaywallFragment paywallFragment, int i) {
        this.kind = i;
        this.fragment = paywallFragment;
    }
}
