/*
 * Shows the subscription offer that the activity-scoped ContentViewModel publishes, and lets the
 * user buy it, restore purchases or leave. Each product update refills the texts and bullets and
 * asks LegacyPaywallViewModel to load it; its store details then fill the price line. A purchase,
 * the close button and system back all leave through navigateOnClose, whose route depends on
 * whether the paywall was opened from onboarding. Errors come back from the view model as either a
 * blocking dialog or a snackbar.
 */
package com.pridevex.android.presentation.paywall

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.compose.material.MaterialTheme
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.deeplink.ContentViewModel
import app.extensions.observeDisposable
import app.login.LoginNavActions
import app.paywall.LegacyPaywallClickListener
import app.paywall.LegacyPaywallViewModel
import app.paywall.PaywallFragmentArgs
import com.google.android.material.snackbar.Snackbar
import com.pridevex.android.R
import com.pridevex.android.databinding.FragmentLegacyPaywallBinding
import com.pridevex.android.presentation.common.model.DialogOptions
import com.pridevex.android.presentation.common.view.ViewBindingFragment
import extensions.createDialog
import paywall.BulletList
import paywall.PeriodFormatter
import util.findNavControllerOrNull
import util.navigateBottomWithBundle

/**
 * The legacy ("baseline") paywall: the current product with its bullets and store price, continue,
 * restore, close and terms. Click kinds: 0 close, 1 continue, 2 restore, other terms.
 */
class LegacyPaywallFragment : ViewBindingFragment<FragmentLegacyPaywallBinding>(FragmentLegacyPaywallBinding::inflate) {
    companion object {
        const val stableMarker = 0
    }

    val args by navArgs<PaywallFragmentArgs>()
    val viewModel by viewModels<LegacyPaywallViewModel>()
    /**
     * Scoped to the activity, so it outlives this fragment and is shared with anything else in the
     * activity that asks for it.
     */
    private val contentViewModel by activityViewModels<ContentViewModel>()

    /**
     * System back follows the same route as the close button.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            navigateOnClose()
        }
    }

    /**
     * From onboarding a missing NavController throws; otherwise it yields null and navigation is
     * skipped.
     */
    val navController: NavController? get() = if (args.isFromOnboarding) {
        findNavController()
    } else {
        findNavControllerOrNull()
    }

    fun getNavigator(): NavController? = navController

    fun navigateOnClose() {
        if (args.isFromOnboarding) {
            // From onboarding, closing navigates forward with LoginNavActions.toMainAction() and
            // this paywall's destination id instead of going up.
            navController?.navigateBottomWithBundle(LoginNavActions.toMainAction(), R.id.LegacyPaywallFragment)
        } else {
            navController?.navigateUp()
        }
    }

    override fun initViews() {
        with(binding) {
            closeImageButton.setOnClickListener(LegacyPaywallClickListener(this@LegacyPaywallFragment, 0))
            actionTextView.setOnClickListener(LegacyPaywallClickListener(this@LegacyPaywallFragment, 1))
            restorePurchaseTextView.setOnClickListener(LegacyPaywallClickListener(this@LegacyPaywallFragment, 2))
            termsTextView.setOnClickListener(LegacyPaywallClickListener(this@LegacyPaywallFragment, 3))
        }
    }

    override fun initListeners() {
        // Each emission rebinds all the texts and the bullet list and reloads the view model with
        // the activity, so the price below follows the product shown.
        contentViewModel.productData.observe(viewLifecycleOwner) { product ->
            binding.titleTextView.text = product.title
            binding.subtitleTextView.text = product.subTitle
            binding.descriptionTextView.text = product.description
            binding.bulletsComposeView.setContent { MaterialTheme { BulletList(product.bullets) } }
            viewModel.load(product, requireActivity())
        }
        viewModel.skuDetailsLive.observe(viewLifecycleOwner) {
            // Store details arrive separately from the product, so the price text keeps its layout
            // value until they do.
            binding.priceTextView.text = PeriodFormatter(requireContext()).formatPurchaseDescription(it)
        }
        viewModel.purchasedLive.observeDisposable(viewLifecycleOwner) {
            // A purchase leaves by the same route as close.
            navigateOnClose()
        }
        // Alert errors must carry a title resource, since titleRedId!! throws otherwise. The main
        // button falls back to ok_upper, and the secondary text is null when no resource id is
        // set.
        viewModel.errorLive.observeDisposable(viewLifecycleOwner) { error ->
            if (error.isAlert()) {
                // The dialog cannot be cancelled, so one of the two actions must be chosen.
                createDialog(
                    DialogOptions(
                        title = getString(error.titleRedId!!),
                        description = getString(error.messageResId),
                        mainAction = getString(error.mainActionTextResId ?: R.string.ok_upper),
                        secondaryAction = error.secondaryActionTextResId?.let { getString(it) },
                        mainActionCallback = LegacyPaywallDismissListener(this),
                        secondaryActionCallback = LegacyPaywallDialogHandler(this),
                        isCancelable = false
                    )
                )
            } else {
                Snackbar.make(binding.root, getString(error.messageResId), Snackbar.LENGTH_LONG).show()
            }
        }
    }

    override fun onDestroyView() {
        // The callback is a field that outlives the view, so it is detached here; onViewCreated
        // adds it again for the next view.
        backPressedCallback.remove()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to viewLifecycleOwner, so it only handles back while a view exists; with no
        // activity, nothing is registered.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, backPressedCallback)
    }
}
