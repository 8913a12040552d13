/*
 * Keeps reminder entities, where replace clears the store before inserting the given list,
 * replacing the old set.
 */
package app.dao

import com.pridevex.android.data.model.local.ReminderEntity

abstract class ReminderStore {
    open suspend fun replace(list: List<ReminderEntity>) {
        clear()
        (this as ReminderDaoImpl).insertReminderEntities(list)
    }

    abstract suspend fun clear()

    abstract suspend fun loadAll(): List<ReminderEntity>
}
