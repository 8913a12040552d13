/*
 * Sends a subscription-cancellation reason to the backend and reports the outcome through two
 * LiveData streams. On success it posts true, and any exception posts a one-shot default-error
 * message id. Blank reasons are dropped without posting anything.
 */
package app.settings

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.coroutines.launchCoroutine
import app.interactor.ReceiptVerifier
import app.realtime.fetch.BackendApiRepositoryImpl
import com.pridevex.android.R
import com.pridevex.android.data.model.api.CancelSubsReasonRequest
import com.pridevex.android.presentation.common.model.DisposableValue
import com.pridevex.android.presentation.common.model.disposable

class ManageSubsViewModel : ViewModel() {
    private val repositoryLazy = lazy {
        ReceiptVerifier(BackendApiRepositoryImpl())
    }

    val errorLiveData by lazy {
        MutableLiveData<DisposableValue<Int>>()
    }

    val successLiveData by lazy {
        MutableLiveData<Boolean>()
    }

    fun sendReason(reason: String) {
        // Whitespace-only input counts as blank, but the untrimmed reason is what gets sent.
        if (reason.trim().isEmpty()) {
            return
        }
        viewModelScope.launchCoroutine {
            try {
                val repository = repositoryLazy.value
                repository.api.cancelSubscription(CancelSubsReasonRequest(reason))
                // postValue can be called from any thread, so this works whatever dispatcher
                // launchCoroutine uses.
                successLiveData.postValue(true)
            } catch (error: Exception) {
                errorLiveData.postValue(disposable(R.string.default_error))
            }
        }
    }
}
