/*
 * Acts as a function that returns the request store from the shared database holder.
 */
package app.realtime.fetch

import app.dao.RequestStore
import db.HttpDatabaseHolder

internal object DatabaseDaoProvider : () -> RequestStore {

    override fun invoke(): RequestStore =
        HttpDatabaseHolder.httpDatabase.requestStore()
}
