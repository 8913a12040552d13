/*
 * Keeps recommendation entities, where replace clears the store first and then inserts the list,
 * so it replaces the old contents.
 */
package app.dao

import com.pridevex.android.data.model.local.RecommendationEntity

abstract class RecommendationStore {
    open suspend fun replace(list: List<RecommendationEntity>) {
        clear()
        (this as RecommendationDaoImpl).insertRecommendationEntities(list)
    }

    abstract suspend fun clear()

    abstract suspend fun loadAll(): List<RecommendationEntity>
}
