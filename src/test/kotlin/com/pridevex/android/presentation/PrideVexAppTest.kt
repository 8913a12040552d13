package com.pridevex.android.presentation

import android.app.NotificationManager
import androidx.test.core.app.ApplicationProvider
import app.premium.AppContextHolder
import com.pridevex.android.data.model.local.UserEntity
import db.DatabaseHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.await
import testing.awaitFirst

/** Job 1: the process starts through the manifest's Application. */
@RunWith(RobolectricTestRunner::class)
class PrideVexAppTest {
    @Test
    fun startOpensTheCacheAndCreatesTheNotificationChannels() {
        val app = ApplicationProvider.getApplicationContext<PrideVexApp>()
        assertSame(app, AppContextHolder.context)
        val channels = app.getSystemService(NotificationManager::class.java).notificationChannels.map { it.id }.sorted()
        assertEquals(listOf("classes_channel", "just_today_channel", "recommendation_channel", "reminders_channel"), channels)
        val users = DatabaseHolder.cacheDatabase.userStore()
        await { users.insert(UserEntity("u1")) }
        assertEquals("u1", users.get().awaitFirst()?.uid)
    }
}
