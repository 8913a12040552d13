/*
 * Declares a Room database type that exposes four stores (user, reminder, recommendation and
 * just-today) through abstract accessors, so callers get each store from the database.
 */
package com.pridevex.android.data.database

import androidx.room.RoomDatabase
import app.dao.JustTodayStore
import app.dao.RecommendationStore
import app.dao.ReminderStore
import app.dao.UserStore

abstract class RoomCacheDatabase : RoomDatabase() {
    abstract fun userStore() : UserStore
    abstract fun reminderStore() : ReminderStore
    abstract fun recommendationStore() : RecommendationStore
    abstract fun justTodayStore() : JustTodayStore
}
