/*
 * Declares request storage: a list stream to observe, single inserts and batch deletion by id.
 */
package app.dao

import com.pridevex.android.data.model.api.RequestEntity
import kotlinx.coroutines.flow.Flow

interface RequestStore {
    fun getRequests(): Flow<List<RequestEntity>>
    suspend fun insert(request: RequestEntity)
    suspend fun deleteByIds(ids: LongArray)
}
