package app.deeplink

import androidx.lifecycle.viewModelScope
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal fun NotificationsManagerViewModel.run() {
  // Collection is cancelled when the view model is cleared.
  viewModelScope.launch {
    managerLazy.value.get().collect(NotificationsDeltaCollector(this@run))
  }
}

/** The same collection as a block that the caller launches and keeps as the view model's job. */
class NotificationsRunContinuation(
  private val viewModel: NotificationsManagerViewModel,
  completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    viewModel.managerLazy.value.get().collect(NotificationsDeltaCollector(viewModel))
  }
}
