/*
 * Backs the paywall screen with state built from the paywall configuration that
 * PurchaseHandler.getPaywall() emits and the Play Billing SKU details for the configured product
 * ids. Each paywall emission starts a SKU query and resets the selected product; bullets, image,
 * title, color, button mode and label are mapped from these flows into LiveData for the view. The
 * option list combines the configuration, the SKU details and the selection into formatted
 * ProductOption rows. Purchases reported by the billing client go through onPurchasesUpdated,
 * which acknowledges, logs and forwards the newest purchase. Every failure is reported by
 * assigning a new disposable UiError to the error flow.
 */
package app.paywall

import android.app.Activity
import android.app.Application
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.logging.LoggerProvider
import app.premium.AppContextHolder
import app.realtime.fetch.ContentRemoteSource
import app.usecase.PurchaseHandler
import app.util.parseColorOrDefault
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.acknowledgePurchase
import com.android.billingclient.api.querySkuDetails
import com.pridevex.android.R
import com.pridevex.android.domain.model.paywall.PaywallData
import com.pridevex.android.domain.model.paywall.PaywallOrientation
import com.pridevex.android.presentation.common.model.DisposableValue
import com.pridevex.android.presentation.common.model.disposable
import com.pridevex.android.presentation.paywall.model.ProductOption
import com.pridevex.android.presentation.paywall.model.UiError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import paywall.NormalizedTrialPeriodFormatter
import paywall.PriceFormatter
import java.text.NumberFormat
import java.util.Currency

class PaywallViewModel(app: Application) : AndroidViewModel(app) {

    /**
     * Lazy, but first touched while the object is still being constructed, because the productData
     * initializer below calls getPaywall() on it.
     */
    private val billingService by lazy {
        PurchaseHandler(ContentRemoteSource())
    }

    private val formatter by lazy { PriceFormatter(app) }

    /**
     * Purchases started from this screen reach this listener, so they take the non-restore path
     * (isRestore = false) and get a purchase event logged.
     */
    internal var billingClient: BillingClient = BillingClient.newBuilder(app)
        .setListener { result, purchases -> onPurchasesUpdated(result, purchases, false) }
        .enablePendingPurchases()
        .build()

    /**
     * Null until the first failure; each failure assigns a freshly wrapped UiError.
     */
    private val errorEvent = MutableStateFlow<DisposableValue<UiError>?>(null)
    val error = errorEvent.asLiveData(Dispatchers.Default)

    /**
     * Null until a purchase has been forwarded to the handler, then true; it is never set back to
     * false in this class.
     */
    private val processing = MutableStateFlow<Boolean?>(null)
    val isProcessing = processing.asLiveData(Dispatchers.Default)

    /**
     * Subscription details first, then in-app details; stays empty until a query finishes, and
     * each paywall emission replaces the whole list.
     */
    internal val skuDetails = MutableStateFlow<List<SkuDetails>>(emptyList())

    internal val selectedProductId = MutableStateFlow<String?>(null)

    /**
     * Side effects run once for each paywall value this flow emits. A null paywall skips the SKU
     * query and clears the selection.
     */
    private val productData = billingService.getPaywall()
        .onEach {
            it?.fullProductIdList?.let { productIds ->
                viewModelScope.launch {
                    // Both queries run one after the other in a single coroutine, so the list is
                    // assigned once, after both have returned.
                    skuDetails.value = fetchSkuDetails(productIds, BillingClient.SkuType.SUBS) +
                        fetchSkuDetails(productIds, BillingClient.SkuType.INAPP)
                }
            }

            // Preselect the tagged product, or the first one when a single button is shown
            selectedProductId.value = it?.products?.firstOrNull { product -> product.textTag != null }?.productId
                ?: if (it?.displayButton == true) it.products?.firstOrNull()?.productId else null
        }

    val bullets = productData
        .map { it?.bullets ?: emptyList() }
        .asLiveData(Dispatchers.Default)

    val imageUrl = productData
        .map { it?.imageUrl }
        .asLiveData(Dispatchers.Default)

    /**
     * With no paywall, or a paywall without a color, the plum600 resource color is used.
     */
    val buttonColor = productData
        .map { it?.color?.let { color -> parseColorOrDefault(color, null, 255) } ?: app.getColor(R.color.plum600) }
        .asLiveData(Dispatchers.Default)

    val title = productData
        .map { it?.title }
        .asLiveData(Dispatchers.Default)

    val internalName = productData
        .map { it?.internalName }
        .asLiveData(Dispatchers.Default)

    val displayButton: LiveData<Boolean> = productData
        .map { it?.displayButton ?: false }
        .asLiveData(Dispatchers.Default)

    /**
     * Recomputed only when the selection changes. skuDetails is read as it stands at that moment
     * and is not observed. For an INAPP SKU the label is purchase, for a subscription with a trial
     * period it is start_free_trial, and for anything else, an id with no loaded SKU included, it
     * is subscribe.
     */
    val buttonLabel: LiveData<Int> = selectedProductId
        .map {
            val productDetails = skuDetails.value.firstOrNull { sku -> sku.sku == it }
            when {
                productDetails?.type == BillingClient.SkuType.INAPP -> R.string.purchase
                !productDetails?.freeTrialPeriod.isNullOrEmpty() -> R.string.start_free_trial
                else -> R.string.subscribe
            }
        }
        .asLiveData(Dispatchers.Default)

    /**
     * Re-emits whenever any of the three flows changes. It yields null while there is no paywall
     * (which also raises the billing error), while button mode has no selection, or while SKUs are
     * not loaded. Otherwise it yields a pair of orientation flag and options.
     */
    val optionList = combine(productData, skuDetails, selectedProductId) { data, skus, selectedId ->
            when {
                data == null -> {
                    handleBillingFailure()
                    null
                }

                data.displayButton && selectedId == null -> {
                    null
                }

                skus.isEmpty() -> {
                    null
                }

                else -> {
                    // Products with no matching SKU are dropped. For example, three configured
                    // products with two SKUs found give two options, kept in configuration order.
                    data.products.orEmpty().mapNotNull { product ->
                        val details = skus.firstOrNull { sku -> sku.sku == product.productId }
                            ?: return@mapNotNull null

                        ProductOption(
                            identifier = product.productId,
                            textTag = product.textTag,
                            textTrial = formatter.normalizeTrialPeriodText(details.freeTrialPeriod),
                            price = formatter.formatPrice(
                                product.text,
                                product.priceFactor,
                                details,
                            ),
                            name = product.name,
                            selected = product.productId == selectedId,
                            compareText = product.compareParams?.let {
                                // compareText is null when there are no compareParams or they
                                // carry no text.
                                val text = it.text ?: return@let null

                                // The compare price uses the currency of the product being shown,
                                // not the currency of the compared product.
                                val compareAtPrice = formatter.formatCompareAtPrice(
                                    it.productId,
                                    it.compareFactor,
                                    details.priceCurrencyCode,
                                    skus,
                                )

                                formatter.formatCompareAtText(
                                    text,
                                    it.factor,
                                    details,
                                    compareAtPrice,
                                )
                            },
                        )
                    }
                        .also {
                            // An empty result still emits an empty list, and the billing error is
                            // raised as well.
                            if (it.isEmpty()) {
                                handleBillingFailure()
                            }
                        }
                        // List orientation: 1 for vertical, 0 for horizontal
                        .let { (if (data.orientation == PaywallOrientation.VERTICAL) 1 else 0) to it }
                }
            }
        }
        .asLiveData(Dispatchers.Default)

    /**
     * Uses the suspending billing-ktx extension. A null detail list, for example after a failed
     * query, becomes an empty list.
     */
    internal suspend fun fetchSkuDetails(skus: List<String>, skuType: String): List<SkuDetails> {
        return billingClient.querySkuDetails(
            SkuDetailsParams.newBuilder()
                .setSkusList(skus)
                .setType(skuType)
                .build()
        ).skuDetailsList.orEmpty()
    }

    /**
     * Only the first SKU of the purchase is looked up. A purchase whose SKU is not in skuDetails
     * is not forwarded.
     */
    private suspend fun handlePurchase(purchase: Purchase) {
        val sku = purchase.skus[0]
        val productDetails = skuDetails.value.firstOrNull {
            it.sku == sku
        }

        productDetails?.let {
            billingService.handlePurchase(
                purchase = purchase,
                inApp = it.type == BillingClient.SkuType.INAPP
            )
        }
    }

    /**
     * internalName.value is the current LiveData value, so it is null if that LiveData has not
     * emitted yet.
     */
    private fun logPurchaseEvent(purchase: Purchase) {
        val sku = purchase.skus[0]
        val productDetails = skuDetails.value.firstOrNull {
            it.sku == sku
        }

        productDetails?.let {
            AppContextHolder.logPurchase(
                item_id = it.sku,
                price = it.priceAmount,
                currency = it.priceCurrencyCode,
                internalFlowEnabledValues = internalName.value
            )
        }
    }

    internal fun handleBillingFailure() {
        errorEvent.value = UiError(
            R.string.play_store_fail,
            R.string.attention,
            R.string.ok_upper,
            R.string.contact_us,
        ).disposable()
    }

    /**
     * Restoring is handed to RestorePurchasesFlow, which is given this view model.
     */
    fun restorePurchase() = RestorePurchasesFlow(this).run()

    /** Starts the store's purchase flow for a loaded product; an unknown id starts nothing. */
    fun Activity.launchBillingFlow(productId: String) {
        skuDetails.value.firstOrNull { it.sku == productId }?.let {
            billingClient.launchBillingFlow(this, BillingFlowParams.newBuilder().setSkuDetails(it).build())
        }
    }

    /**
     * Only a successful response with a purchase list is processed, and from that list only the
     * purchase with the latest purchaseTime.
     */
    fun onPurchasesUpdated(
        result: BillingResult,
        purchases: List<Purchase>?,
        isRestore: Boolean
    ) {
        val responseCode = result.responseCode
        when {
            responseCode == BillingClient.BillingResponseCode.OK &&
                purchases != null -> {
                    viewModelScope.launch {
                        try {
                            purchases.maxByOrNull {
                                it.purchaseTime
                            }?.let {
                                // Acknowledgement and logging happen only for PURCHASED. A
                                // purchase in any other state is still forwarded to handlePurchase
                                // and still sets processing.
                                if (it.purchaseState == Purchase.PurchaseState.PURCHASED) {
                                    if (!it.isAcknowledged) {
                                        billingClient.acknowledgePurchase(
                                            AcknowledgePurchaseParams.newBuilder()
                                                .setPurchaseToken(it.purchaseToken)
                                                .build()
                                        )
                                    }
                                    if (!isRestore) {
                                        logPurchaseEvent(it)
                                    }
                                }
                                handlePurchase(it)
                                processing.value = true
                            }
                        } catch (e: Exception) {
                            // Any exception from acknowledging or forwarding, on the newest
                            // purchase, is logged and shown as send_receipt_fail.
                            LoggerProvider.logger.logError(e)
                            errorEvent.value = UiError(R.string.send_receipt_fail).disposable()
                        }
                    }
                }
            // Outside a restore, non-OK responses are ignored. During a restore, DEVELOPER_ERROR
            // is ignored too. An OK response with a null purchase list during a restore reaches
            // this branch and shows restore_subs_error.
            responseCode != BillingClient.BillingResponseCode.DEVELOPER_ERROR && isRestore -> {
                if (responseCode != BillingClient.BillingResponseCode.USER_CANCELED) {
                    errorEvent.value = UiError(R.string.restore_subs_error).disposable()
                } else if (responseCode != BillingClient.BillingResponseCode.USER_CANCELED &&
                    responseCode != BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED
                ) {
                    errorEvent.value = UiError(R.string.default_error).disposable()
                }
            }
        }
    }

    /**
     * The empty string means there is no trial. Otherwise the unit is the last character and the
     * amount is all digits joined, so "P7D" gives 'D' and 7. A value without the leading P throws
     * IllegalArgumentException.
     */
    private fun PriceFormatter.normalizeTrialPeriodText(
        period: String
    ): String {
        return when {
            period.isEmpty() -> ""
            else -> {
                require(period.startsWith("P")) { "$period is not a valid period" }
                // ISO-8601 period such as "P7D": unit is the last char, amount is the digits
                NormalizedTrialPeriodFormatter(
                    receiver = this,
                ).invoke(period.last(), period.filter { it.isDigit() }.toInt())
            }
        }
    }

    /**
     * Looks up the compared product's SKU and multiplies its priceAmount by the factor. For
     * example, 9.99 times 12 gives 119.88, formatted in the given currency with at most two
     * fraction digits in the default locale. A missing id, factor or SKU gives "".
     */
    private fun PriceFormatter.formatCompareAtPrice(
        productId: String?,
        factor: Float?,
        currencyCode: String,
        skus: List<SkuDetails>,
    ): String {
        return when {
            productId != null && factor != null -> {
                val currencyFormat = NumberFormat.getCurrencyInstance().apply {
                    maximumFractionDigits = 2
                    currency = Currency.getInstance(currencyCode)
                }
                val comparePrice = skus
                    .firstOrNull { it.sku == productId }
                    ?.priceAmount
                    ?.times(factor)

                comparePrice?.let { currencyFormat.format(it) } ?: ""
            }
            else -> ""
        }
    }

    /**
     * The text is run through formatPrice first. Then only the first {{color}} and the first
     * {{strike}} marker are removed, and {{comparePrice}} is replaced with the compare price.
     * Without that placeholder, the text is returned with the markers removed and no spans.
     */
    private fun PriceFormatter.formatCompareAtText(
        text: String,
        factor: Float,
        sku: SkuDetails,
        compareAtPrice: String,
    ): SpannableString {
        val formattedText = formatPrice(text, factor, sku)
        val compareAtPriceSpan = SpannableStringBuilder(formattedText)

        val hasColorTag = compareAtPriceSpan.contains("{{color}}")
        val hasStrikeTag = compareAtPriceSpan.contains("{{strike}}")

        // The markers are removed before the placeholder is located, so the placeholder index
        // already accounts for the removed characters.
        if (hasColorTag) {
            val startOfRemovedColorTag = compareAtPriceSpan.indexOf("{{color}}")
            val endOfRemovedColorTag = startOfRemovedColorTag + "{{color}}".length

            compareAtPriceSpan.replace(startOfRemovedColorTag, endOfRemovedColorTag, "")
        }

        if (hasStrikeTag) {
            val startOfRemovedStrikeTag = compareAtPriceSpan.indexOf("{{strike}}")
            val endOfRemovedStrikeTag = startOfRemovedStrikeTag + "{{strike}}".length

            compareAtPriceSpan.replace(startOfRemovedStrikeTag, endOfRemovedStrikeTag, "")
        }

        val startOfPlaceholder = compareAtPriceSpan.indexOf("{{comparePrice}}")
            .takeIf { it >= 0 }
            ?: return SpannableString.valueOf(compareAtPriceSpan)

        val endOfPlaceholder = startOfPlaceholder + "{{comparePrice}}".length
        val updatedText = compareAtPriceSpan.replace(
            startOfPlaceholder,
            endOfPlaceholder,
            compareAtPrice
        )

        // The span end follows from the inserted price's length. For example, "Was
        // {{strike}}{{comparePrice}}" with "$119.88" becomes "Was $119.88", with the span covering
        // indices 4 to 11.
        val endOfCompareAtPrice = startOfPlaceholder + compareAtPrice.length

        // Both spans cover exactly the inserted price, so text around it keeps its plain style.
        if (hasColorTag) {
            updatedText.setSpan(
                ForegroundColorSpan(getApplication<Application>().getColor(R.color.teal500)),
                startOfPlaceholder,
                endOfCompareAtPrice,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
            )
        }

        if (hasStrikeTag) {
            updatedText.setSpan(
                StrikethroughSpan(),
                startOfPlaceholder,
                endOfCompareAtPrice,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
            )
        }

        return SpannableString.valueOf(updatedText)
    }
}
