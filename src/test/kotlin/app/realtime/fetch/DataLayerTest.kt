package app.realtime.fetch

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.database.FirebaseDatabase
import com.pridevex.android.data.database.RoomCacheDatabase
import com.pridevex.android.data.model.local.ReminderEntity
import com.pridevex.android.data.model.local.UserEntity
import db.DatabaseHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.await
import testing.awaitFirst

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DataLayerTest {

    @Test
    fun localCacheKeepsRemindersAndTheSignedInUser() {
        DatabaseHolder.cacheDatabase = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), RoomCacheDatabase::class.java).build()
        val cache = LocalCacheRepositoryImpl()
        val reminder = ReminderEntity("r1", listOf("Breathe"), "ex1", "Calm", 0, listOf(2, 4), "08:30")
        await { cache.insertReminders(listOf(reminder)) }
        assertEquals(listOf(reminder), await { cache.getAllReminders() })
        await { cache.saveUser(UserEntity("u1")) }
        assertEquals("u1", cache.observeUser().awaitFirst()?.uid)
        await { cache.clearUser() }
        assertNull(cache.observeUser().awaitFirst())
        DatabaseHolder.cacheDatabase.close()
    }

    @Test
    fun contentKeepsOnlyWhatThisPlatformAndVersionMayShow() {
        FirebaseDatabase.loadJson("""{"Content":{"exercise":{
            "a":{"contentfulId":"a","platform":"android"},
            "b":{"contentfulId":"b","platform":"ios"},
            "c":{"contentfulId":"c","minimumAppVersion":"9.0"},
            "d":{"contentfulId":"d","minimumAppVersion":"10.1"}}}}""")
        val exercises = ContentRemoteSource().getExercises().awaitFirst()
        assertEquals(setOf("a", "c"), exercises.keys)
    }

    @Test
    fun favouritesAreWrittenUnderTheUserAndReadBack() {
        FirebaseDatabase.loadJson("{}")
        val users = UserStore()
        val favourites = users.observeFavorites("u1", "exercises")
        users.addFavoriteExercise("u1", "ex1")
        favourites.awaitFirst { it == listOf("ex1") }
        users.addFavoriteExercise("u1", "ex2")
        users.addFavoriteExercise("u1", "ex2")
        favourites.awaitFirst { it == listOf("ex1", "ex2") }
        users.removeFavoriteExercise("u1", "ex1")
        assertEquals(listOf("ex2"), favourites.awaitFirst { it.size == 1 })
    }
}
