/*
 * Checks the startup work of PrideVexApp, the Application that Robolectric builds from the
 * manifest: it publishes itself through AppContextHolder and creates four notification channels.
 */
package com.pridevex.android.presentation

import android.app.NotificationManager
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import com.pridevex.android.R
import app.premium.AppContextHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The process starts through the manifest's Application. */
@RunWith(RobolectricTestRunner::class)
class PrideVexAppTest {
    @Test
    fun startCreatesTheNotificationChannels() {
        val app = ApplicationProvider.getApplicationContext<PrideVexApp>()
        assertSame(app, AppContextHolder.context)
        // Sorted by id so the check doesn't depend on the order the channels were created in.
        val channels = app.getSystemService(NotificationManager::class.java).notificationChannels.sortedBy { it.id }
        assertEquals(listOf("classes_channel", "just_today_channel", "recommendation_channel", "reminders_channel"), channels.map { it.id })
        // the reminders' channels ring with the app's own sound, as their notifications name it
        val sound = Uri.parse("android.resource://${app.packageName}/${R.raw.sound}")
        // Leaves out classes_channel and expects each of the other three to use the app's raw
        // sound uri.
        assertEquals(listOf(sound, sound, sound), channels.filter { it.id != "classes_channel" }.map { it.sound })
    }
}
