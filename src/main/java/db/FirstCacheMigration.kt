package db

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Cache database 1 -> 2: the just-today and recommendation rows gain their practice type.
 */
object FirstCacheMigration {
    val migration = object : Migration(1, 2) {
        override fun migrate(db: SupportSQLiteDatabase) {
            db.execSQL("ALTER TABLE `JustTodayEntity` ADD COLUMN `practiceType` INTEGER NOT NULL DEFAULT 0")
            db.execSQL("ALTER TABLE `RecommendationEntity` ADD COLUMN `practiceType` INTEGER NOT NULL DEFAULT 0")
        }
    }
}
