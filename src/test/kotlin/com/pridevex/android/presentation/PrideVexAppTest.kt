package com.pridevex.android.presentation

import android.app.NotificationManager
import androidx.test.core.app.ApplicationProvider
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
        val channels = app.getSystemService(NotificationManager::class.java).notificationChannels.map { it.id }.sorted()
        assertEquals(listOf("classes_channel", "just_today_channel", "recommendation_channel", "reminders_channel"), channels)
    }
}
