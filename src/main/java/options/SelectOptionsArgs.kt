/*
 * Reads the options parcelable from a navigation Bundle and wraps it; config returns that same
 * value.
 */
package options

import android.os.Bundle
import androidx.navigation.NavArgs
import com.pridevex.android.presentation.common.view.bottomsheet_list.model.BottomSheetOptions

/** Navigation arguments of SelectOptionsBottomSheet: the sheet's options under "options". */
class SelectOptionsArgs(val options: BottomSheetOptions) : NavArgs {
    val config get() = options

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SelectOptionsArgs {
            // Set before getParcelable so the Bundle unpacks BottomSheetOptions with the app's
            // class loader.
            bundle.classLoader = BottomSheetOptions::class.java.classLoader
            // requireNotNull throws IllegalArgumentException when "options" is absent.
            @Suppress("DEPRECATION")
            return SelectOptionsArgs(requireNotNull(bundle.getParcelable("options")) { "Required argument \"options\" is missing" })
        }
    }
}
