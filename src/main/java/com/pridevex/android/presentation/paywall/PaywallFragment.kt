/*
 * Shows the paywall screen by observing PaywallViewModel's LiveData, which fills the title, bullet
 * list, product grid and action button and shows errors as a dialog or a snackbar. A product
 * picked in the grid comes back through invoke. Depending on displayButton, invoke either stores
 * the choice or starts the billing flow at once. The close button and back press both end in
 * navigateOnClose, whose target depends on isFromOnboarding. trackEvent sends one event with the
 * same properties to Amplitude, AppsFlyer and the app logger.
 */
package com.pridevex.android.presentation.paywall

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.appsflyer.AppsFlyerLib
import com.pridevex.android.R
import com.pridevex.android.presentation.common.model.DialogOptions
import com.pridevex.android.presentation.common.view.ViewBindingFragment
import com.google.android.material.snackbar.Snackbar
import com.amplitude.api.Amplitude
import com.pridevex.android.databinding.FragmentPaywallBinding
import app.premium.AppContextHolder
import extensions.createDialog
import app.extensions.observeDisposable
import app.logging.LoggerProvider
import app.login.LoginNavActions
import app.paywall.PaywallClickListener
import app.paywall.PaywallFragmentArgs
import app.paywall.PaywallObserver
import app.paywall.PaywallViewModel
import util.findNavControllerOrNull
import util.navigateBottomWithBundle
import kotlinx.coroutines.launch
import org.json.JSONObject
import kotlin.math.roundToInt
import paywall.BulletAdapter
import paywall.ProductAdapter

/**
 * Implements (String) -> Unit so the fragment can pass itself to ProductAdapter as the selection
 * callback handled in invoke.
 */
class PaywallFragment: ViewBindingFragment<FragmentPaywallBinding>(PaywallBindingInflater), (String) -> Unit {
    companion object {
        const val defaultRequestCode = 0
        const val stableMarker = 0
    }

    /** The lowest price read from the options and the percent it saves (see optionList). */
    private var defaultPrice: Double? = null
    private var savedValue: Int? = null

    val argsLazy by navArgs<PaywallFragmentArgs>()
    val viewModel by viewModels<PaywallViewModel>()

    /**
     * Enabled from creation. onViewCreated registers it against the view lifecycle, and
     * onDestroyView removes it, so back press runs navigateOnClose only while the view exists.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            navigateOnClose()
        }
    }

    /**
     * Recomputed on every read. From onboarding it uses findNavController, which throws if the
     * fragment has no NavController. Otherwise it uses the nullable lookup, so callers use ?. and
     * do nothing when none is found.
     */
    val navController: NavController? get() = if (argsLazy.isFromOnboarding) {
        findNavController()
    } else {
        findNavControllerOrNull()
    }

    fun getNavigator(): NavController? = navController

    override fun initViews() {
        with(binding) {
            closeImageButton.setOnClickListener { navigateOnClose() }
            actionTextView.setOnClickListener(PaywallClickListener(this@PaywallFragment, 0))
            restorePurchaseTextView.setOnClickListener { viewModel.restorePurchase() }
            termsTextView.setOnClickListener {
                navigateToUrl("https://www.app.example/terms")
            }
            securedTextView.setOnClickListener {
                navigateToUrl("https://www.app.example/privacy-policy")
            }
        }
    }

    override fun initData() {
        viewModel.run {
            // Observed with the fragment, not the view, as owner. True disables the action button,
            // false re-enables it, and null leaves it as it is.
            isProcessing.observe(this@PaywallFragment, {
                it?.let { processing ->
                    binding.actionTextView.isEnabled = !processing
                }
            })
        }
    }

    override fun initListeners() {
        viewModel.internalName.observe(viewLifecycleOwner, {
            it?.let {
                trackEvent(PaywallViewPath)
            }
        })
        viewModel.bullets.observe(viewLifecycleOwner, {
            it?.let {
                binding.bulletsRecyclerView.layoutManager = LinearLayoutManager(context)
                binding.bulletsRecyclerView.adapter = BulletAdapter(it)
            }
        })
        viewModel.optionList.observe(viewLifecycleOwner, {
            it?.let {
                // Reads each option's price as a number: defaultPrice keeps the first one read and
                // then the lowest, savedValue the percent that one saves. Prices come formatted
                // with their currency ("$9.99 per month"), so none reads and both stay null.
                val options = it.second.map { option ->
                    option.apply {
                        listOf(this).forEach { innerOption ->
                            val price = innerOption.price.toDoubleOrNull()
                            if (price != null) {
                                if (defaultPrice == null) {
                                    defaultPrice = price
                                } else {
                                    // firstPrice is the current lowest, not the first option's
                                    // price. For prices 10.0, 8.0, 6.0, defaultPrice goes 10.0 →
                                    // 8.0 → 6.0 and savedValue is 20, then ((8.0 − 6.0) / 8.0) ×
                                    // 100 = 25. The fields are never reset, so a later emission is
                                    // compared with the lowest price from earlier lists.
                                    val firstPrice = defaultPrice ?: 0.0
                                    if (price < firstPrice) {
                                        defaultPrice = price
                                        savedValue = (((firstPrice - price)/firstPrice) * 100).roundToInt()
                                    }
                                }
                            }
                        }
                    }
                    // The options go to the adapter unchanged; the price scan only updates the two
                    // fields.
                    option
                }
                // Layout manager and adapter are rebuilt on each emission, with it.first passed
                // alongside the options and the fragment as callback.
                binding.productsRecyclerView.layoutManager =  GridLayoutManager(context, 3)
                binding.productsRecyclerView.adapter = ProductAdapter(options, it.first, this)
            }
        })
        viewModel.title.observe(viewLifecycleOwner, {
            it?.let {
                binding.screenTitleTextView.text = it
                // The plain string is set first, and from API 24 it is replaced by HTML-parsed
                // text, so on older devices any markup shows as raw text.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    binding.screenTitleTextView.text =
                        Html.fromHtml(it, Html.FROM_HTML_MODE_LEGACY)
                }
            }
        })
        viewModel.displayButton.observe(viewLifecycleOwner, {
            it?.let {
                if (it) {
                    binding.actionTextView.visibility = View.VISIBLE
                } else {
                    binding.actionTextView.visibility = View.GONE
                }
            }
        })
        viewModel.buttonColor.observe(viewLifecycleOwner, {
            it?.let {
                try {
                    binding.actionTextView.setTextColor(it)
                } catch (e: Exception) {}
            }
        })
        viewModel.buttonLabel.observe(viewLifecycleOwner, {
            it?.let {
                binding.actionTextView.setText(it)
            }
        })
        viewModel.imageUrl.observe(viewLifecycleOwner, { })
        // Set once the store's purchase (or a restored one) has been handed to the backend.
        viewModel.isProcessing.observe(viewLifecycleOwner, PaywallObserver(this, 8))
        viewModel.error.observeDisposable(viewLifecycleOwner) {
            it?.let { uiError ->
                if (uiError.isAlert()) {
                    // Alert errors must carry title, main and secondary action resource ids,
                    // because each is unwrapped with !!. Other errors need only messageResId for
                    // the snackbar. isCancelable = false leaves the two buttons as the only way
                    // out.
                    createDialog(
                        DialogOptions(
                            title = resources.getString(uiError.titleRedId!!),
                            description = resources.getString(uiError.messageResId),
                            mainAction = resources.getString(uiError.mainActionTextResId!!),
                            secondaryAction = resources.getString(uiError.secondaryActionTextResId!!),
                            mainActionCallback = PaywallDialogCloseHandler(this),
                            secondaryActionCallback = PaywallDialogNavigationHandler(this),
                            isCancelable = false
                        )
                    )
                } else {
                    Snackbar.make(binding.innerFrame,getString(uiError.messageResId),Snackbar.LENGTH_LONG).show()
                }
            }
        }
    }

    /**
     * From onboarding it goes forward to the main screen via LoginNavActions.toMainAction, passing
     * R.id.PaywallFragment to navigateBottomWithBundle. Otherwise it pops back, and nothing
     * happens if the nullable lookup finds no NavController.
     */
    fun navigateOnClose() {
        if (argsLazy.isFromOnboarding) {
            navController?.navigateBottomWithBundle(LoginNavActions.toMainAction(), R.id.PaywallFragment)
        } else {
            navController?.navigateUp()
        }
    }

    override fun onDestroyView() {
        backPressedCallback.remove()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, backPressedCallback)
    }

    /**
     * The check is == true, so a null displayButton counts as false. When the button is shown, the
     * choice is only stored in selectedProductId. Otherwise the billing flow for the product
     * starts at once.
     */
    override fun invoke(selectedProduct: String) {
        val paywallVM = viewModel
        // Taken before launching, so it throws right away if the fragment is detached, and the
        // coroutine holds the activity rather than the fragment.
        val safeActivity = requireActivity()
        if (paywallVM.displayButton.value == true) {
            paywallVM.selectedProductId.value = selectedProduct
        } else {
            // Runs in the view model's scope, so it is not tied to this view and is cancelled only
            // when the view model is cleared. run makes the view model the receiver for
            // launchBillingFlow.
            paywallVM.viewModelScope.launch {
                paywallVM.run {
                    safeActivity.launchBillingFlow(selectedProduct)
                }
            }
        }
    }

    /**
     * Builds one property map with context from the nav args and variant from the current
     * internalName. JSONObject.put drops a null variant from the Amplitude properties, but it
     * stays in the map given to AppsFlyer and in the log line.
     */
    fun trackEvent(name: String) {
        val map = mapOf(
            "context" to argsLazy.context,
            "variant" to viewModel.internalName.value
        )
        val properties = JSONObject()
        for ((key, value) in map) {
            properties.put(key, value)
        }
        Amplitude.getInstance().logEvent(name, properties)
        // AppsFlyer is skipped while AppContextHolder has no context; Amplitude and the logger
        // still get the event.
        AppContextHolder.context?.let {
            AppsFlyerLib.getInstance().logEvent(it, name, map)
        }
        LoggerProvider.logger.log("$name:$map")
    }

}
