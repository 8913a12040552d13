/*
 * Declares a separate Room database type whose only abstract accessor returns the request store.
 */
package com.pridevex.android.data.database

import androidx.room.RoomDatabase
import app.dao.RequestStore

abstract class RoomHttpDatabase : RoomDatabase() {
    abstract fun requestStore() : RequestStore
}
