package com.pridevex.android.tiktokapi

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.bytedance.sdk.open.aweme.authorize.model.Authorization
import com.google.firebase.auth.FirebaseAuth
import com.pridevex.android.presentation.PrideVexActivity
import localserver.LocalServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.UUID
import testing.turnUntil

/** Job 10: TikTok's answer reaches the entry activity, which hands it to the running host, which signs the user in. */
@RunWith(RobolectricTestRunner::class)
class TikTokEntryActivityTest {
    @Test
    fun authorisedAnswerSignsTheUserInWithTheBackendsToken() {
        LocalServer.start()
        FirebaseAuth.getInstance().signOut()
        val host = Robolectric.buildActivity(PrideVexActivity::class.java).setup()
        val code = "code-${System.nanoTime()}"
        // the answer as TikTok's consent screen sends it to the entry activity
        val answer = Intent(ApplicationProvider.getApplicationContext(), TikTokEntryActivity::class.java)
            .putExtra("_bytedance_params_type", Authorization.SEND_AUTH_RESPONSE)
            .putExtra("_bytedance_params_error_code", 0)
            .putExtra("_bytedance_params_authcode", code)
        val entry = Robolectric.buildActivity(TikTokEntryActivity::class.java, answer).create().get()
        assertTrue(entry.isFinishing)
        host.newIntent(shadowOf(entry).nextStartedActivity)
        turnUntil { FirebaseAuth.getInstance().currentUser != null }
        host.pause().stop().destroy()
        assertEquals("tiktok-" + UUID.nameUUIDFromBytes(code.toByteArray()), FirebaseAuth.getInstance().currentUser?.uid)
    }
}
