package db

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Cache database 2 -> 3: adds the table of the signed-in user.
 */
object SecondCacheMigration {
    val migration = object : Migration(2, 3) {
        override fun migrate(db: SupportSQLiteDatabase) {
            db.execSQL("CREATE TABLE IF NOT EXISTS `UserEntity` (`uid` TEXT NOT NULL, PRIMARY KEY(`uid`))")
        }
    }
}
