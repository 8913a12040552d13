package app.deeplink

import android.os.Bundle
import androidx.navigation.NavArgs

/** Navigation arguments of PrideVexWebViewFragment, as nav_root.xml declares them (url, title; both default ""). */
class WebViewViewModel(val url: String, val title: String) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = WebViewViewModel(bundle.getString("url") ?: "", bundle.getString("title") ?: "")
    }
}
