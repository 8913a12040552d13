package app.paywall

import android.app.Activity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Launched from the paywall's continue button: starts billing for the selected option. */
class PaywallPurchaseTask(
    private val viewModel: PaywallViewModel,
    private val activity: Activity,
    completion: Continuation<*>?
) : (CoroutineScope, Continuation<Unit>) -> Any? {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? = StartPurchaseFlow(viewModel, activity).run()
}

/** Launched from the paywall's restore button. */
class PaywallRestoreTask(private val viewModel: PaywallViewModel, completion: Continuation<*>?) : (CoroutineScope, Continuation<Unit>) -> Any? {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? = viewModel.restorePurchase()
}

/** Launched from the legacy paywall's continue button. */
class LegacyPaywallPurchaseTask(
    private val viewModel: LegacyPaywallViewModel,
    private val activity: Activity,
    completion: Continuation<*>?
) : (CoroutineScope, Continuation<Unit>) -> Any? {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? = viewModel.startPurchaseFlow(activity)
}

/** Launched from the legacy paywall's restore button. */
class LegacyPaywallRestoreTask(private val viewModel: LegacyPaywallViewModel, completion: Continuation<*>?) : (CoroutineScope, Continuation<Unit>) -> Any? {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? = viewModel.restorePurchaseFlow()
}
