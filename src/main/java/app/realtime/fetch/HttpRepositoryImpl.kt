/*
 * Implements the product API by passing reads, inserts and deletes of request entities straight to
 * the request store. The store is fetched on first use.
 */
package app.realtime.fetch

import app.repository.ProductApi
import com.pridevex.android.data.model.api.RequestEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.transform

class HttpRepositoryImpl : ProductApi {

    /**
     * DatabaseDaoProvider is itself the initializer, so the store is looked up once, on first
     * access, and then reused.
     */
    private val dao by lazy(DatabaseDaoProvider)

    // Null lists coming from the store are skipped
    override fun getRequests(): Flow<List<RequestEntity>> =
        dao.getRequests().transform { if (it != null) emit(it) }

    override suspend fun deleteRequests(vararg ids: Long) {
        dao.deleteByIds(ids)
    }

    override suspend fun insert(entity: RequestEntity) {
        dao.insert(entity)
    }
}
