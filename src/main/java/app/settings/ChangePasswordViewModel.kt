/*
 * Holds the FirebaseAuth instance and the LiveData to which changePasswordCoroutine posts messages
 * and the password-changed flag, each created on first access.
 */
package app.settings

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.pridevex.android.presentation.common.model.DisposableValue

import com.google.firebase.auth.FirebaseAuth

class ChangePasswordViewModel : ViewModel() {

    val firebaseAuth by lazy { FirebaseAuth.getInstance() }
    val messages by lazy { MutableLiveData<DisposableValue<String>>() }

    val passwordChanged by lazy { MutableLiveData<Boolean>() }
}
