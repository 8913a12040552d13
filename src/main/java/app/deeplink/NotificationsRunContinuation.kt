package app.deeplink

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal fun NotificationsManagerViewModel.run() {
  // Collection is cancelled when the view model is cleared.
  viewModelScope.launch {
    managerLazy.value.execute().collect(NotificationsDeltaCollector(this@run))
  }
}
