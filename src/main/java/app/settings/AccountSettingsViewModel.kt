/*
 * Holds the state for account settings: a receipt verifier over the backend API and LiveData for
 * messages and delete results, all created on first access.
 */
package app.settings

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

import com.pridevex.android.presentation.common.model.DisposableValue

import app.interactor.ReceiptVerifier
import app.realtime.fetch.BackendApiRepositoryImpl

class AccountSettingsViewModel : ViewModel() {
    val repository by lazy { ReceiptVerifier(BackendApiRepositoryImpl()) }
    val messages by lazy { MutableLiveData<DisposableValue<Int>>() }

    val deleteResult by lazy { MutableLiveData<DisposableValue<Boolean>>() }

    fun sendMessage(email: String, message: String) {
        // This runs in viewModelScope, so the work is cancelled when the view model is cleared;
        // the launched scope is passed in as the invoke argument.
        viewModelScope.launch { SendMessageCoroutine(email, this@AccountSettingsViewModel, message)(this) }
    }
}
