package db

import com.pridevex.android.data.database.RoomCacheDatabase

/**
 * Holds the cache database that PrideVexApp opens at start.
 */
object DatabaseHolder {
    lateinit var cacheDatabase: RoomCacheDatabase
}
