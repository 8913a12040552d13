/*
 * Writes a cache file by hand as version 1 laid it out, with one JustToday row. It then opens the
 * file through Room with both migrations and checks three things: the row survives with its new
 * field, a user table now exists, and the schema version ends at 3.
 */
package db

import android.database.sqlite.SQLiteDatabase
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.pridevex.android.data.database.RoomCacheDatabase
import com.pridevex.android.data.model.local.UserEntity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A cache written by version 1 opens through the app's two migrations and keeps its rows. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CacheMigrationTest {
    @Test
    fun versionOneCacheMigratesToTheCurrentSchemaKeepingItsRows() {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        // SQLiteDatabase opens the file directly, so the databases folder is made first; Room
        // later opens the same file by its name.
        val file = context.getDatabasePath("cache-v1.db").apply { parentFile!!.mkdirs() }
        SQLiteDatabase.openOrCreateDatabase(file, null).apply {
            execSQL("CREATE TABLE `ReminderEntity` (`id` TEXT NOT NULL, `messages` TEXT NOT NULL, `practiceId` TEXT NOT NULL, `practiceName` TEXT NOT NULL, `practiceType` INTEGER NOT NULL, `days` TEXT NOT NULL, `time` TEXT NOT NULL, PRIMARY KEY(`id`))")
            execSQL("CREATE TABLE `RecommendationEntity` (`id` TEXT NOT NULL, `messages` TEXT NOT NULL, `practiceId` TEXT NOT NULL, `practiceName` TEXT NOT NULL, `time` TEXT NOT NULL, `date` TEXT NOT NULL, PRIMARY KEY(`id`))")
            execSQL("CREATE TABLE `JustTodayEntity` (`id` TEXT NOT NULL, `messages` TEXT NOT NULL, `practiceId` TEXT NOT NULL, `practiceName` TEXT NOT NULL, `time` TEXT NOT NULL, PRIMARY KEY(`id`))")
            execSQL("INSERT INTO `JustTodayEntity` VALUES (?, ?, ?, ?, ?)", arrayOf("j1", "[\"Breathe\"]", "ex-box-breathing", "Box Breathing", "09:00"))
            // This is SQLite's user_version: Room reads it on open and runs migrations from 1.
            version = 1
            close()
        }
        val cache = Room.databaseBuilder(context, RoomCacheDatabase::class.java, "cache-v1.db")
            .addMigrations(FirstCacheMigration.migration, SecondCacheMigration.migration).build()
        runBlocking {
            // single() fails unless exactly one row comes back; the stored JSON text is expected
            // back as a one-item list.
            val row = cache.justTodayStore().loadAll().single()
            assertEquals(listOf("Breathe"), row.messages)
            // Version 1's JustToday table had no practiceType column, so the migrated row is
            // expected to hold 0 there.
            assertEquals(0, row.practiceType)
            // No user table was written above, so this insert succeeds only if a migration created
            // one.
            cache.userStore().insert(UserEntity("u1"))
        }
        assertEquals(3, cache.openHelper.readableDatabase.version)
    }
}
