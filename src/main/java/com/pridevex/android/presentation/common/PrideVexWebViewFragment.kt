/*
 * Shows a web page inside a fragment, with the page title and URL taken from its navigation
 * arguments. When the host is an AppCompatActivity, the toolbar becomes its action bar with an up
 * arrow. The WebView gets JavaScript, DOM storage, zoom and overview layout before the URL is
 * loaded.
 */
package com.pridevex.android.presentation.common

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.navArgs
import com.pridevex.android.databinding.FragmentPridevexWebviewBinding
import com.pridevex.android.presentation.common.view.ViewBindingFragment
import app.inappmessage.ui.ClickDispatcher
import app.deeplink.WebViewViewModel

class PrideVexWebViewFragment : ViewBindingFragment<FragmentPridevexWebviewBinding>(FragmentPridevexWebviewBinding::inflate) {

    /**
     * Filled lazily from the fragment's navigation arguments; it is the only source of the title
     * and URL.
     */
    private val viewModel by navArgs<WebViewViewModel>()

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        (activity as? AppCompatActivity)?.let { activity ->
            binding.webviewToolbar.let {
                activity.setSupportActionBar(it)
                activity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
                it.title = viewModel.title
                // Up-arrow clicks are passed to a ClickDispatcher built around this fragment.
                it.setNavigationOnClickListener(ClickDispatcher(this))
            }
        }

        with(binding.contentWebView) {
            with(this.settings) {
                this.javaScriptEnabled = true
                this.domStorageEnabled = true
                this.builtInZoomControls = true
                // Together with loadWithOverviewMode, pages open zoomed out to fit the screen
                // width.
                this.useWideViewPort = true
                this.loadWithOverviewMode = true
            }
            // Loaded only after the settings are applied, so the first page already uses them.
            loadUrl(viewModel.url)
        }
    }
}
