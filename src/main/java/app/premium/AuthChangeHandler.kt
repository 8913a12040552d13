package app.premium

import android.content.Intent
import com.pridevex.android.presentation.PrideVexActivity

/**
 * After a logout reset the app starts over from the splash: a new activity, so the session, login
 * and profile view models that held the signed-out user are dropped with the old one.
 */
class AuthChangeHandler(private val activity: PrideVexActivity) : (Boolean) -> Unit {
    override fun invoke(reset: Boolean) {
        if (!reset) return
        activity.startActivity(
            Intent(activity, PrideVexActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        )
        activity.finish()
    }
}
