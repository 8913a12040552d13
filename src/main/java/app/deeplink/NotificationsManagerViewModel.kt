/*
 * Holds the Application used as context for reminder alarms, a lazily built
 * NotificationsManagerUseCase and the Job of the current reminder sync.
 */
package app.deeplink

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import app.realtime.fetch.ContentRemoteSource
import app.realtime.fetch.UserStore
import app.usecase.NotificationsManagerUseCase
import kotlinx.coroutines.Job

class NotificationsManagerViewModel(val app: Application) : AndroidViewModel(app) {
  /**
   * ManagerFactory runs on the first managerLazy.value read. The use case, its UserStore and its
   * ContentRemoteSource are then reused for this view model's lifetime.
   */
  internal val managerLazy = lazy(ManagerFactory)

  /** The running reminder sync, cancelled before a new one starts. */
  @JvmField var job: Job? = null

  private object ManagerFactory : () -> NotificationsManagerUseCase {
    override operator fun invoke(): NotificationsManagerUseCase {
      return NotificationsManagerUseCase(
        UserStore(),
        ContentRemoteSource()
      )
    }
  }
}
