/*
 * Subclasses supply loadData for a user id. get() returns that flow directly when userId is known;
 * otherwise it first resolves the id from the locally cached user.
 */
package app.usecase

import app.interactor.CacheInteractor
import app.realtime.fetch.LocalCacheRepositoryImpl
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.transform

abstract class AbstractUseCase<T> {
    var userId: String? = null
    protected val database by lazy { CacheInteractor(LocalCacheRepositoryImpl()) }

    protected abstract fun loadData(userId: String, params: Array<out String?>): Flow<T?>

    // Uses the known user id directly; otherwise resolves it from the locally stored user first.
    fun get(params: Array<out String?> = arrayOf()): Flow<T?> {
        val uid = userId ?: return database.observeUser().transform { entity ->
            this@AbstractUseCase.userId = entity?.uid
            entity?.uid?.let {
                emitAll(loadData(it, params))
            } ?: emit(null)
        }

        return loadData(uid, params)
    }
}
