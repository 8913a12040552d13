/*
 * Turns each map of paywall snapshots, keyed by paywall id, into one PaywallData or null and
 * passes it to the wrapped collector. A Remote Config lookup picks the snapshot to use, falling
 * back to the map's first key. The chosen snapshot's title and products are then checked and
 * mapped to domain types. Product ids from every snapshot, not only the chosen one, go into
 * fullProductIdList.
 */
package app.usecase

import app.util.AppUtils
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.pridevex.android.data.model.content.PaywallSnapshot
import com.pridevex.android.domain.model.paywall.PaywallData
import com.pridevex.android.domain.model.paywall.PaywallOrientation
import com.pridevex.android.domain.model.paywall.PaywallProductData
import com.pridevex.android.domain.model.paywall.PaywallProductParamsData
import kotlinx.coroutines.flow.FlowCollector

class PaywallCollector(
    private val collector: FlowCollector<PaywallData?>,
    private val useCase: PurchaseHandler
) : FlowCollector<Map<String, PaywallSnapshot>> {

    /**
     * Picks the paywall for the resolved key (or the first one), maps it to [PaywallData]
     * and emits it. Emits null when the paywall has no title or no usable products.
     *
     * @param value an instance of [Map]<[String], [PaywallSnapshot]>
     */
    override suspend fun emit(value: Map<String, PaywallSnapshot>) {
        val data = value
        // The key chosen through Firebase Remote Config; it may not be present in the map.
        val variableValue = AppUtils.resolveVariable(Firebase.remoteConfig)
        val products = data.values.map { it.products.orEmpty() }.flatten()
        // Each product adds its compare id, if any, and then its own id. Products without an
        // androidProductId add nothing. For example, product A with compare product B gives [B,
        // A].
        val productIds =
            products.mapNotNull {
                if (it?.androidProductId != null) {
                    if (it.compareParams?.androidProductId != null) {
                        listOf(it.compareParams.androidProductId, it.androidProductId)
                    } else {
                        listOf(it.androidProductId)
                    }
                } else {
                    null
                }
            }.flatten()
        // The resolved key wins; otherwise the first key is used, and its value may be null. An
        // empty map emits null and stops.
        val pair = data[variableValue]?.let { variableValue to it }
            ?: data.keys.firstOrNull()?.let { it to data[it] }
            ?: run { collector.emit(null); return }
        val paywallId = pair.first
        val snapshot = pair.second

        // A null snapshot or a missing title emits null.
        if (snapshot?.title == null) {
            collector.emit(null)
            return
        }

        // Products without text are dropped. A null name or id becomes an empty string, ids are
        // lowercased and the price factor defaults to 1.0.
        val productsList =
            snapshot.products?.mapNotNull { item ->
                if (item?.text == null) {
                    null
                } else {
                    // Compare params are kept only when they carry text; their factor defaults to
                    // 1.0.
                    val youSave = item.compareParams?.let {
                        if (it.text == null) {
                            null
                        } else {
                            PaywallProductParamsData(
                                compareFactor = it.compareFactor,
                                factor = it.factor ?: 1.0f,
                                productId = it.androidProductId?.lowercase(),
                                text = it.text
                            )
                        }
                    }
                    PaywallProductData(
                        name = item.name ?: "",
                        productId = item.androidProductId?.lowercase() ?: "",
                        text = item.text,
                        priceFactor = item.priceFactor ?: 1.0f,
                        textTag = item.mostPopular,
                        compareParams = youSave
                    )
                }
            }
        // A null product list, or one where every product was dropped, emits null instead of a
        // paywall with no products.
        if (productsList.isNullOrEmpty()) {
            collector.emit(null)
            return
        }

        // Orientation is horizontal only for the exact string "horizontal"; anything else,
        // including null, is vertical. Null bullets are skipped.
        val paywallData = PaywallData(
            id = paywallId,
            bullets = snapshot.bullets?.mapNotNull { it } ?: emptyList(),
            orientation = when (snapshot.orientation) {
                "horizontal" ->
                    PaywallOrientation.HORIZONTAL

                else ->
                    PaywallOrientation.VERTICAL
            },
            displayButton = snapshot.displayButton ?: false,
            title = snapshot.title,
            internalName = snapshot.internalName ?: "",
            imageUrl = snapshot.image?.url,
            color = snapshot.color,
            products = productsList,
            fullProductIdList = productIds
        )
        collector.emit(paywallData)
    }

}
