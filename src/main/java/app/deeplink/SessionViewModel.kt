/*
 * Drives session start-up from Firebase sign-in. The first signed-in user reported to the
 * auth-state listener goes into a state flow. sessionReadyFlow then tags the analytics SDKs with
 * that uid and watches the stored token. With a token, it holds the token globally, caches the
 * user, sends a launch call and emits true as the ready signal. Without one, it asks the backend
 * to issue a token. A true reset value stops this handling.
 */
package app.deeplink

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.auth.AuthTokenHolder
import app.interactor.CacheInteractor
import app.logging.LoggerProvider
import app.realtime.fetch.BackendApiRepositoryImpl
import app.realtime.fetch.LocalCacheRepositoryImpl
import app.realtime.fetch.UserStore
import com.amplitude.api.Amplitude
import com.appsflyer.AppsFlyerLib
import com.braze.Braze
import com.pridevex.android.data.model.api.LaunchAppRequest
import com.pridevex.android.data.model.api.UserTokenRequest
import com.pridevex.android.data.model.local.UserEntity
import com.pridevex.android.presentation.common.model.DisposableValue
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import sdk.pendo.io.Pendo

class SessionViewModel(app: Application) : AndroidViewModel(app), FirebaseAuth.AuthStateListener {

    private val application = app
    
    private val firebaseAuthLazy = lazy { FirebaseAuth.getInstance() }
    private val profileRepositoryLazy = lazy { UserStore() }
    private val appsFlyerUidLazy = lazy { AppsFlyerLib.getInstance().getAppsFlyerUID(app) }
    private val sessionApiLazy = lazy { BackendApiRepositoryImpl() }
    val userRepositoryLazy = lazy { CacheInteractor(LocalCacheRepositoryImpl()) }

    /**
     * Stays null until onAuthStateChanged sees a signed-in user; null values are passed over by
     * the session flow.
     */
    private val fbUserState = MutableStateFlow<FirebaseUser?>(null)
    private val uidState = MutableStateFlow<String?>(null)
    /**
     * Holds the one-shot flag set by resetAppCoroutine; while it carries true, incoming tokens are
     * skipped.
     */
    val resetState = MutableStateFlow<DisposableValue<Boolean>?>(null)

    val resetLiveData = resetState.asLiveData()

    /**
     * Cold flow: each collection, such as the LiveData below once observed, runs this block anew,
     * repeating the SDK calls and backend requests.
     */
    val sessionReadyFlow = flow {
        fbUserState.collect { fbUser ->
            LoggerProvider.logger.logDebug("SessionViewModel","fbUser:$fbUser")
            fbUser?.let { firebaseUser ->
                val userId = firebaseUser.uid
                FirebaseCrashlytics.getInstance().setUserId(userId)
                Amplitude.getInstance().setUserId(userId, true)
                AppsFlyerLib.getInstance().setCustomerUserId(userId)
                Braze.getInstance(application).changeUser(userId)
                Pendo.setAccountId(userId)
                Pendo.startSession(userId, null, null, null)

                LoggerProvider.logger.logDebug("SessionViewModel","UserId:$userId")
                // Collection suspends here, so the outer collect handles no other user until this
                // token flow completes.
                profileRepositoryLazy.value.observeToken(userId).collect { token ->
                    LoggerProvider.logger.log("token:${token?.let { "***" }}")
                    LoggerProvider.logger.log("resetAppFlow:${resetState.value?.value}")
                    resetState.value?.value?.let { isReset ->
                        if (isReset) {
                            // Ends handling of this token only; collection goes on, so later
                            // tokens are processed once the flag is no longer true.
                            return@collect
                        }
                    }
                    token?.let {
                        AuthTokenHolder.token = it
                        userRepositoryLazy.value.cacheRepository.saveUser(UserEntity(userId))
                        uidState.update { firebaseUser.uid }
                        // Launched separately so the launch request does not delay the ready
                        // emission below.
                        viewModelScope.launch {
                            sessionApiLazy.value.apiService.launchApp(
                                LaunchAppRequest(
                                    userId,
                                    android.os.Build.MODEL,
                                    "9.0"
                                )
                            )
                        }
                        // The only value this flow ever emits; nothing signals false.
                        emit(true)
                        LoggerProvider.logger.log("ready")
                        return@collect
                    } ?: run {
                        // No token stored yet: ask the backend to issue one
                        viewModelScope.launch {
                            // Runs in the background; a token later emitted by observeToken is
                            // then handled by the branch above.
                            sessionApiLazy.value.requestTokenDropInFirebase(
                                UserTokenRequest(
                                    userId,
                                    false,
                                    appsFlyerId = appsFlyerUidLazy.value,
                                )
                            )
                        }
                    }
                }
            }
        }
    }

    val sessionReadyLiveData = sessionReadyFlow.asLiveData()

    override fun onAuthStateChanged(auth: FirebaseAuth) {
        auth.currentUser?.let {
            // Unregisters after the first signed-in user, so later sign-ins or sign-outs never
            // reach fbUserState.
            firebaseAuthLazy.value.removeAuthStateListener(this)
            fbUserState.value = auth.currentUser
        }
    }
}
