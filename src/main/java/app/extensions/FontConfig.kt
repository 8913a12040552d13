package app.extensions

import com.airbnb.lottie.FontAssetDelegate

/**
 * Lottie font delegate that maps font family names to the bundled font assets.
 */
object FontConfig {
    val fontDelegate = object : FontAssetDelegate() {
        override fun getFontPath(fontFamily: String?): String? {
            return when {
                // The exact names are tested before the broader "nexa" match. Swapping the
                // branches would send them to the extra bold file. A null family falls to the
                // default.
                fontFamily?.lowercase() in arrayOf("nexa bold", "nexa-bold") ->
                    "fonts/nexa_bold.otf"
                fontFamily?.lowercase()?.contains("nexa") == true ->
                    "fonts/nexa_extra_bold.otf"
                else ->
                    "fonts/avenir_ltstd_heavy.otf"
            }
        }
    }
}
