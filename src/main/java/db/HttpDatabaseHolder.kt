package db

import com.pridevex.android.data.database.RoomHttpDatabase

/**
 * Holds the database of queued HTTP requests that PrideVexApp opens at start.
 */
object HttpDatabaseHolder {
    lateinit var httpDatabase: RoomHttpDatabase
}
