/*
 * Keeps one ApiSyncUseCase per view model, built on first access to services, and a Job slot that
 * callers assign themselves.
 */
package app.deeplink

import androidx.lifecycle.ViewModel
import app.realtime.fetch.LocalCacheRepositoryImpl
import app.realtime.fetch.BackendApiRepositoryImpl
import app.realtime.fetch.UserStore
import app.usecase.ApiSyncUseCase
import kotlinx.coroutines.Job

class ApiSyncViewModel : ViewModel() {
    val services: ApiSyncUseCase by lazy(SyncServicesFactory)

    var registerJob: Job? = null

    /**
     * A new local cache, user store and backend repository are created together, once, when
     * services is first read.
     */
    private object SyncServicesFactory: () -> ApiSyncUseCase {
        override fun invoke() = ApiSyncUseCase(
            localCache = LocalCacheRepositoryImpl(),
            userStore = UserStore(),
            remoteCache = BackendApiRepositoryImpl(),
        )
    }
}
