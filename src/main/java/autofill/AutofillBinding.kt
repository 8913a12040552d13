package autofill

import android.os.Build
import android.view.View
import android.view.autofill.AutofillManager
import androidx.annotation.RequiresApi

@RequiresApi(Build.VERSION_CODES.O)
internal class AutofillBinding(
    val view: View,
    val autofillTree: AutofillTree,
) : AutofillHost {
    /**
     * Throws here instead of keeping a null manager, so a missing autofill service fails at
     * construction.
     */
    val autofillManager: AutofillManager = view.context.getSystemService(AutofillManager::class.java)
        ?: error("Autofill service could not be located.")

    init {
        view.importantForAutofill = View.IMPORTANT_FOR_AUTOFILL_YES
    }
}
