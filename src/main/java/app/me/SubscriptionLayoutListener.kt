/*
 * Layout-change listener that shows either the MeFragment binding's bookLesson view or its
 * freeText view, chosen by the subscription captured at construction. The switch happens on the
 * first layout change it receives.
 */
package app.me

import android.view.View
import com.pridevex.android.presentation.common.model.UserSubscription
import com.pridevex.android.presentation.me.MeFragment

class SubscriptionLayoutListener(
    private val subscription: UserSubscription,
    private val fragment: MeFragment
) : View.OnLayoutChangeListener {

    /**
     * Runs once after the next layout: toggles the binding's `f` and `l` views
     * depending on whether the subscription is premium.
     */
    override fun onLayoutChange(
        view: View,
        l: Int,
        t: Int,
        r: Int,
        b: Int,
        ol: Int,
        ot: Int,
        or: Int,
        ob: Int
    ) {
        // Unregisters first, so later layouts do not call this again; that includes layouts caused
        // by the visibility changes below.
        view.removeOnLayoutChangeListener(this)
        // Premium hides bookLesson and shows freeText, and every other subscription gets the
        // reverse; the early return keeps the two branches apart.
        if (subscription == UserSubscription.PREMIUM) {
            fragment.requireBinding().bookLesson.visibility =
                View.GONE
            fragment.requireBinding().freeText.visibility =
                View.VISIBLE
            return
        }
        fragment.requireBinding().bookLesson.visibility =
            View.VISIBLE
        fragment.requireBinding().freeText.visibility =
            View.GONE
    }

}
