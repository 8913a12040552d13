/*
 * Runs a new user through onboarding on the real activity: Get started, then the wizard's pages
 * with only the first page's choice made, then email sign-up against the loopback server. It then
 * waits for the user's record to carry the wizard's info and checks that each answer left
 * untouched holds its picker's opening value.
 */
package onboarding

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.realtime.fetch.UserStore
import com.facebook.internal.FacebookInitProvider
import com.google.firebase.auth.FirebaseAuth
import com.pridevex.android.R
import com.pridevex.android.presentation.PrideVexActivity
import localserver.LocalServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import testing.awaitFirst
import testing.reach
import testing.turnUntil

/** The wizard's answers, pickers left as they open included, reach the new account's record. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class WizardAnswersTest {
    @Test
    fun answersWithTheBirthdayAndUntouchedPickersReachTheUserRecord() {
        LocalServer.start()
        Robolectric.setupContentProvider(FacebookInitProvider::class.java) // the login screen's Facebook SDK, as the OS starts it
        // With no signed-in user, the start leads to the Welcome screen reached next.
        FirebaseAuth.getInstance().signOut()
        val controller = Robolectric.buildActivity(PrideVexActivity::class.java).setup()
        val activity = controller.get()
        activity.reach(R.id.WelcomeFragment).findViewById<View>(R.id.getStartedTextView).performClick()
        val pager = activity.reach(R.id.WizardFragment).findViewById<ViewPager2>(R.id.wizardViewPager)
        // ViewPager2 shows its pages through an inner RecyclerView, its first child; a page's
        // holder is null until that page is bound.
        val pages = pager.getChildAt(0) as RecyclerView
        fun page(index: Int): View {
            // This turnUntil gives up quietly when its time runs out; the !! below then fails
            // instead.
            turnUntil { pager.currentItem == index && pages.findViewHolderForAdapterPosition(index) != null }
            return pages.findViewHolderForAdapterPosition(index)!!.itemView
        }
        page(0).findViewById<View>(R.id.relaxedContainer).performClick()
        // every page left as it opens: Next only
        for (index in 0..4) page(index).findViewById<View>(R.id.nextTextView).performClick()
        activity.reach(R.id.LoginFragment).findViewById<View>(R.id.withEmailTextView).performClick()
        val form = activity.reach(R.id.SignInUpFragment)
        form.findViewById<EditText>(R.id.emailEditText).setText("wiz${System.nanoTime()}@b.example")
        form.findViewById<EditText>(R.id.nameEditText).setText("Ann")
        form.findViewById<EditText>(R.id.passwordEditText).setText("secret12")
        form.findViewById<View>(R.id.signInUpTextView).performClick()
        turnUntil { FirebaseAuth.getInstance().currentUser != null }
        val uid = FirebaseAuth.getInstance().currentUser!!.uid
        // The record may show up first without the info; the wait skips such values, for up to 10
        // s.
        val info = UserStore().observeUser(uid).awaitFirst { it?.properties?.info?.age != null }!!.properties!!.info!!
        // Destroyed before the checks, so the app stops syncing into later tests.
        controller.pause().stop().destroy()

        assertEquals("18-24", info.age) // the birthday picker opens 18 years back: About me's first range
        // Lists left untouched keep their first entry.
        assertEquals(activity.resources.getStringArray(R.array.gender_array)[0], info.gender)
        assertEquals("07:00", info.wakeUpTime)
        assertEquals("21:30", info.sleepTime)
        assertEquals(listOf(activity.resources.getStringArray(R.array.how_help_array)[0]), info.breathReason)
    }
}
