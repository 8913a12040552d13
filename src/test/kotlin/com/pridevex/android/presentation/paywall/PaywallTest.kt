package com.pridevex.android.presentation.paywall

import android.content.Intent
import android.net.Uri
import android.view.View
import app.realtime.fetch.UserStore
import app.util.navigateToPaywall
import com.android.billingclient.api.BillingClient
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.pridevex.android.R
import com.pridevex.android.presentation.common.PrideVexWebViewFragment
import com.pridevex.android.presentation.settings.ContactUsFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import testing.SignedInApp
import testing.await
import testing.awaitFirst
import testing.reach
import testing.unpaidStore

/** The paywall's Subscribe, the legacy paywall and a purchase link, against the billing stand-in (unpaid unless a test pays). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the splash's logo animation, which leads on to main, plays only with native graphics
class PaywallTest {
    private var app: SignedInApp? = null

    @After
    fun finish() {
        unpaidStore()
        System.clearProperty(FirebaseRemoteConfig.PROPERTY)
        app?.close()
    }

    private fun productIdOf(uid: String) = UserStore().getSubscriptions(uid).awaitFirst()?.productId

    /** Pays with the [paywall]'s action (only a test sets the store to paid): the paywall closes and the user holds the yearly product. */
    private fun SignedInApp.pay(action: View, paywall: Int) {
        BillingClient.paid = true
        action.performClick()
        turnUntil { nav.currentDestination?.id != paywall }
        turnUntil { productIdOf(uid) == "pro_yearly" }
    }

    @Test
    fun subscribeStartsTheStoreFlowACancelledOneLeavesTheUserUnpaidAPaidOneClosesThePaywall() {
        val app = SignedInApp().also { app = it }
        app.nav.navigateToPaywall("Setting Screen", false)
        app.turnUntil { app.nav.currentDestination?.id == R.id.PaywallFragment }
        val paywall = app.screen<PaywallFragment>()
        app.turnUntil { paywall.binding.productsRecyclerView.adapter?.itemCount == 2 }

        paywall.binding.actionTextView.performClick()
        await { kotlinx.coroutines.delay(500) }
        assertEquals(null, productIdOf(app.uid))
        assertEquals(R.id.PaywallFragment, app.nav.currentDestination?.id)

        app.pay(paywall.binding.actionTextView, R.id.PaywallFragment)
    }

    /** Remote Config's paywallVariable "baseline" (the values file the README's legacy paywall run serves). */
    @Test
    fun baselineVariantShowsTheLegacyPaywallWithItsProductAndContinueBuysIt() {
        System.setProperty(FirebaseRemoteConfig.PROPERTY, "stubs/resources/remote-config-baseline.json")
        val app = SignedInApp().also { app = it }
        app.nav.navigateToPaywall("Setting Screen", false)
        app.turnUntil { app.nav.currentDestination?.id == R.id.LegacyPaywallFragment }
        val paywall = app.screen<LegacyPaywallFragment>()
        app.turnUntil { paywall.binding.priceTextView.text.isNotEmpty() }
        assertEquals("Try Premium free for 7 days", paywall.binding.titleTextView.text.toString())
        assertEquals("7 days free, then $59.99 (per year)", paywall.binding.priceTextView.text.toString())

        app.pay(paywall.binding.actionTextView, R.id.LegacyPaywallFragment)
    }

    @Test
    fun purchaseLinkBuysItsProductAndGoesOnToMain() {
        val app = SignedInApp().also { app = it }
        BillingClient.paid = true
        app.open<PurchaseFragment>(R.id.toPurchaseFragment)
        app.controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.app.example/purchase/pro_monthly")))
        app.turnUntil { app.nav.currentDestination?.id == R.id.MainFragment }
        app.turnUntil { productIdOf(app.uid) == "pro_monthly" }
    }

    /** A link to a product the store lacks: the error's OK opens the paywall (its Terms under their title), whose close leads to main as the purchase screen's does. */
    @Test
    fun purchaseLinkForAProductTheStoreLacksGoesThroughThePaywallToMain() {
        val app = storeLacksTheLinksProduct()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.mainActionTextView).performClick()
        app.screen<PaywallFragment>().binding.termsTextView.performClick()
        assertEquals("Terms of use", app.screen<PrideVexWebViewFragment>().binding.webviewToolbar.title.toString())
        app.activity.onBackPressedDispatcher.onBackPressed()
        app.screen<PaywallFragment>().binding.closeImageButton.performClick()
        app.turnUntil { app.nav.currentDestination?.id != R.id.PaywallFragment }
        assertEquals(R.id.MainFragment, app.nav.currentDestination?.id)
    }

    /** The same error's Contact us: back from it leads to main, as the OK path ends. */
    @Test
    fun purchaseLinkForAProductTheStoreLacksContactUsThenBackLeadsToMain() {
        val app = storeLacksTheLinksProduct()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.secondaryActionTextView).performClick()
        app.screen<ContactUsFragment>()
        app.activity.onBackPressedDispatcher.onBackPressed()
        app.activity.reach(R.id.MainFragment)
    }

    /** A purchase link to a product the store lacks, opened on the purchase screen: its error dialog shows. */
    private fun storeLacksTheLinksProduct() = SignedInApp().also { app = it }.apply {
        open<PurchaseFragment>(R.id.toPurchaseFragment)
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.app.example/purchase/pro_weekly")))
        turnUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
    }
}
