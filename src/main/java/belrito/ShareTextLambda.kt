/*
 * Opens the system share chooser with the given text as a plain-text send intent from the
 * fragment, logging any exception instead of throwing it.
 */
package belrito

import android.content.Intent
import app.logging.LoggerProvider
import com.pridevex.android.presentation.classes.ClassOverviewFragment

class ShareTextLambda(private val fragment: ClassOverviewFragment) : (String) -> Unit {
    override fun invoke(text: String) {
        try {
            // A null chooser title leaves the system's default heading.
            fragment.startActivity(
                Intent.createChooser(Intent().apply {
                    action = Intent.ACTION_SEND
                    putExtra(Intent.EXTRA_TEXT, text)
                    type = "text/plain"
                }, null))
        } catch (e: Exception) {
            LoggerProvider.logger.logError(e)
        }
    }
}
