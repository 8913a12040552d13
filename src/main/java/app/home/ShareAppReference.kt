/*
 * Shares the app itself: it builds the default share intent through the fragment's
 * paywallDelegate, starts that intent, then records a share event.
 */
package app.home

import android.content.Intent
import com.pridevex.android.presentation.home.HomeFragment
import app.deeplink.ExerciseShareHelper

class ShareAppReference(private val receiver: HomeFragment) : Function0<Unit> {
    override fun invoke() {
        // The cast throws ClassCastException if paywallDelegate's value is not an
        // ExerciseShareHelper.
        val intent = (receiver.paywallDelegate.value as ExerciseShareHelper).createDefaultShareIntent()
        receiver.startActivity(intent, null)
        // The logged share text is read back from the intent's EXTRA_TEXT.
        EventService.recordEvent(
            "Tapped share",
            mapOf(
                "content" to "app",
                "context" to "From Swipe Action in Home",
                "share text" to intent.getStringExtra(Intent.EXTRA_TEXT)
            )
        )
    }
}
