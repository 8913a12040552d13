/*
 * Robolectric tests of the Firebase-backed data classes against JSON loaded into the database
 * first. One test checks that ContentRemoteSource filters exercises by platform and minimum app
 * version. The other adds and removes favourites through UserStore and watches the observed list
 * follow each write.
 */
package app.realtime.fetch

import com.google.firebase.database.FirebaseDatabase
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.awaitFirst

/**
 * A plain Application, so the app's own Application class doesn't run its startup here.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DataLayerTest {

    @Test
    fun contentKeepsOnlyWhatThisPlatformAndVersionMayShow() {
        FirebaseDatabase.loadJson("""{"Content":{"exercise":{
            "a":{"contentfulId":"a","platform":"android"},
            "b":{"contentfulId":"b","platform":"ios"},
            "c":{"contentfulId":"c","minimumAppVersion":"9.0"},
            "d":{"contentfulId":"d","minimumAppVersion":"10.1"}}}}""")
        val exercises = ContentRemoteSource().getExercises().awaitFirst()
        // b is for ios and d needs 10.1, so only a and c pass; c's 9.0 passes and 10.1 doesn't for
        // the app version under test.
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
        // Adding ex2 twice still yields a single ex2 entry, as the wait below requires.
        users.addFavoriteExercise("u1", "ex2")
        favourites.awaitFirst { it == listOf("ex1", "ex2") }
        users.removeFavoriteExercise("u1", "ex1")
        // Removing ex1 leaves only ex2.
        assertEquals(listOf("ex2"), favourites.awaitFirst { it.size == 1 })
    }
}
