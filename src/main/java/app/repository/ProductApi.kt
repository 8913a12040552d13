package app.repository

import com.pridevex.android.data.model.api.RequestEntity
import kotlinx.coroutines.flow.Flow

/**
 * The queue of API requests kept for sending later.
 */
interface ProductApi {
    fun all(): Flow<List<RequestEntity>>
    suspend fun deleteByIds(ids: LongArray)
    suspend fun insert(entity: RequestEntity)
}
