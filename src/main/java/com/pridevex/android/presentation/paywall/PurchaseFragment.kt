/*
 * Runs a purchase for a product id that arrives through the activity-scoped DeepLinkViewModel. It
 * does this by connecting PurchaseViewModel's billing client with a BillingSetupListener for that
 * id. A completed purchase, a failed one and a back press all lead to navigateToMain. Errors show
 * as a non-cancelable dialog or as a snackbar with a callback attached.
 */
package com.pridevex.android.presentation.paywall

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import com.pridevex.android.R
import com.pridevex.android.presentation.common.model.DialogOptions
import com.pridevex.android.presentation.common.view.ViewBindingFragment
import com.google.android.material.snackbar.Snackbar
import com.pridevex.android.databinding.FragmentPurchaseBinding
import app.deeplink.DeepLinkViewModel
import extensions.createDialog
import app.extensions.observeDisposable
import app.login.LoginNavActions
import app.main.BillingSetupListener
import app.main.PurchaseViewModel
import util.findNavControllerOrNull
import util.navigateBottomWithBundle
import util.navigateToPaywall

class PurchaseFragment: ViewBindingFragment<FragmentPurchaseBinding>(PurchaseBindingInflater) {

    companion object {
        const val defaultRequestCode = 0
    }

    /**
     * Activity-scoped, so this is the same instance the activity and its other fragments get; this
     * fragment only reads purchaseEvents from it.
     */
    private val billingViewModel by activityViewModels<DeepLinkViewModel>()
    val viewModel by viewModels<PurchaseViewModel>()

    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            navigateToMain()
        }
    }

    fun navigateToPaywall() = findNavControllerOrNull()?.navigateToPaywall("Purchase", true)

    /**
     * Uses the same main-screen action and R.id.PaywallFragment as PaywallFragment's onboarding
     * close, and does nothing when no NavController is found.
     */
    fun navigateToMain() {
        findNavControllerOrNull()?.navigateBottomWithBundle(LoginNavActions.toMainAction(), R.id.PaywallFragment)
    }

    override fun initData() {
        // Owned by the fragment, not its view. Each sku emitted starts a new billing client
        // connection. startConnection reports back to the BillingSetupListener, which holds the
        // view model, the sku and the activity.
        billingViewModel.purchaseEvents.observeDisposable(this) {
            it?.let { sku ->
                val purchaseViewModel = viewModel
                // requireActivity throws if the fragment is detached when the event arrives.
                val activity = requireActivity()
                purchaseViewModel.billingClient.startConnection(BillingSetupListener(purchaseViewModel, sku, activity))
            }
        }

        viewModel.purchaseLiveData.observeDisposable(this) {
            // Only true navigates; false or null leave the screen as it is.
            if (it == true) {
                navigateToMain()
            }
        }

        // A purchase flow that ends cancelled or failed leaves the screen as back does.
        viewModel.purchaseFailed.asLiveData().observeDisposable(this) {
            navigateToMain()
        }

        viewModel.errorLiveData.observeDisposable(this) {
            it?.let { errorModel ->
                if (errorModel.isAlert()) {
                    // As in PaywallFragment, alert errors need all three optional resource ids,
                    // which are unwrapped with !!. Here the buttons go to PurchaseDialogHandler
                    // and PurchaseNavigationHandler.
                    createDialog(
                        DialogOptions(
                            title = resources.getString(errorModel.titleRedId!!),
                            description = resources.getString(errorModel.messageResId),
                            mainAction = resources.getString(errorModel.mainActionTextResId!!),
                            secondaryAction = resources.getString(errorModel.secondaryActionTextResId!!),
                            mainActionCallback = PurchaseDialogHandler(this),
                            secondaryActionCallback = PurchaseNavigationHandler(this),
                            isCancelable = false
                        )
                    )
                } else {
                    // Non-alert errors need only messageResId; PurchaseSnackbarCallback, built
                    // with this fragment, is attached before showing.
                    Snackbar.make(
                        binding.innerFrame,
                        getString(errorModel.messageResId),
                        Snackbar.LENGTH_LONG
                    ).addCallback(PurchaseSnackbarCallback(this)).show()
                }
            }
        }
    }


    override fun onDestroyView() {
        backPressedCallback.remove()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to viewLifecycleOwner and also removed in onDestroyView, so a recreated view
        // registers a fresh callback.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, backPressedCallback)
    }
}
