package com.pridevex.android.presentation.paywall

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.compose.material.MaterialTheme
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.deeplink.ContentViewModel
import app.login.LoginNavActions
import app.paywall.LegacyPaywallClickListener
import app.paywall.LegacyPaywallViewModel
import app.paywall.PaywallFragmentArgs
import com.google.android.material.snackbar.Snackbar
import com.pridevex.android.databinding.FragmentLegacyPaywallBinding
import paywall.BulletList
import paywall.PeriodFormatter

/**
 * The legacy ("baseline") paywall: the current product with its bullets and store price, continue,
 * restore, close and terms. Click kinds: 0 close, 1 continue, 2 restore, other terms.
 */
class LegacyPaywallFragment : Fragment() {
    companion object {
        const val stableMarker = 0
    }

    val args by navArgs<PaywallFragmentArgs>()
    val viewModel by viewModels<LegacyPaywallViewModel>()
    private val contentViewModel by activityViewModels<ContentViewModel>()
    private var binding: FragmentLegacyPaywallBinding? = null

    val navController: NavController? get() = try { findNavController() } catch (e: IllegalStateException) { null }

    fun getNavigator(): NavController? = navController

    fun navigateOnClose() {
        if (args.isFromOnboarding) navController?.navigate(LoginNavActions.toMainAction()) else navController?.navigateUp()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentLegacyPaywallBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val b = binding ?: return
        b.closeImageButton.setOnClickListener(LegacyPaywallClickListener(this, 0))
        b.actionTextView.setOnClickListener(LegacyPaywallClickListener(this, 1))
        b.restorePurchaseTextView.setOnClickListener(LegacyPaywallClickListener(this, 2))
        b.termsTextView.setOnClickListener(LegacyPaywallClickListener(this, 3))
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() = navigateOnClose()
        })
        contentViewModel.productData.observe(viewLifecycleOwner) { product ->
            b.titleTextView.text = product.title
            b.subtitleTextView.text = product.subTitle
            b.descriptionTextView.text = product.description
            b.bulletsComposeView.setContent { MaterialTheme { BulletList(product.bullets) } }
            viewModel.load(product, requireActivity())
        }
        viewModel.skuDetailsLive.observe(viewLifecycleOwner) {
            b.priceTextView.text = PeriodFormatter(requireContext()).formatPurchaseDescription(it)
        }
        viewModel.purchasedLive.observe(viewLifecycleOwner) {
            if (!it.discarded) {
                it.discarded = true
                navigateOnClose()
            }
        }
        viewModel.errorLive.observe(viewLifecycleOwner) {
            if (it.discarded) return@observe
            it.discarded = true
            val error = it.value
            if (error.isAlert()) {
                AlertDialog.Builder(requireContext())
                    .setTitle(error.titleRedId!!)
                    .setMessage(error.messageResId)
                    .setPositiveButton(error.mainActionTextResId ?: android.R.string.ok) { d, _ -> LegacyPaywallDismissListener(this)(d as Dialog) }
                    .apply { error.secondaryActionTextResId?.let { res -> setNegativeButton(res) { d, _ -> LegacyPaywallDialogHandler(this@LegacyPaywallFragment)(d as Dialog) } } }
                    .show()
            } else {
                Snackbar.make(b.root, error.messageResId, Snackbar.LENGTH_LONG).show()
            }
        }
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }
}
