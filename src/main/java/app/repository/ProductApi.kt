package app.repository

import com.pridevex.android.data.model.api.RequestEntity
import kotlinx.coroutines.flow.Flow

/**
 * The queue of API requests kept for sending later.
 */
interface ProductApi {
    fun getRequests(): Flow<List<RequestEntity>>
    suspend fun deleteRequests(vararg ids: Long)
    suspend fun insert(entity: RequestEntity)
}
