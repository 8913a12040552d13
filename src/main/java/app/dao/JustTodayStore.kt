/*
 * Keeps cached just-today entities, where replace clears every stored entity before inserting the
 * new list.
 */
package app.dao

import com.pridevex.android.data.model.local.JustTodayEntity

abstract class JustTodayStore {
    open suspend fun replace(list: List<JustTodayEntity>) {
        clear()
        (this as JustTodayDaoImpl).insertJustTodayEntities(list)
    }
    abstract suspend fun loadAll(): List<JustTodayEntity>
    abstract suspend fun clear()
}
