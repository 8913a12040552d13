/*
 * Drives the login screen. It builds one LoginUseCase lazily and exposes its flows as LiveData. It
 * starts Firebase sign-in from either a Facebook access token or a TikTok-derived custom token,
 * and sends every completed Firebase task through processLoginTask. That method publishes results
 * into state flows and records analytics. onboardingInfo has to be set before a sign-in completes,
 * because a new account is set up from whatever it holds at that moment.
 */
package app.login

import android.app.Activity
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.logging.LoggerProvider
import app.premium.AppContextHolder
import app.realtime.fetch.ContentRemoteSource
import app.realtime.fetch.UserStore
import app.state.SessionRegistry
import com.bytedance.sdk.open.tiktok.TikTokOpenApiFactory
import com.bytedance.sdk.open.tiktok.api.TikTokOpenApi
import app.usecase.LoginUseCase
import com.appsflyer.AppsFlyerLib
import com.pridevex.android.R
import com.pridevex.android.presentation.common.model.DisposableValue
import com.pridevex.android.presentation.common.model.disposable
import com.pridevex.android.presentation.onboarding.model.OnboardingInfo
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.FacebookAuthProvider
import com.google.firebase.auth.FirebaseAuth
import com.facebook.AccessToken
import com.google.firebase.auth.OAuthProvider
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.json.JSONObject

class LoginViewModel(app: Application) : AndroidViewModel(app) {

    /**
     * The statusCode and isReady initializers call getRepository during construction, so this use
     * case is actually built when the ViewModel is created.
     */
    private val repositoryLazy = lazy {
        LoginUseCase(ContentRemoteSource(), UserStore())
    }
    fun getRepository(): LoginUseCase {
        return repositoryLazy.value
    }

    /**
     * Built once, on first access. The locale parameter takes the device language at that moment,
     * so a later change of locale does not reach the provider.
     */
    private val appleAuthLazy = lazy {
        val auth = FirebaseAuth.getInstance()
        OAuthProvider.newBuilder("apple.com", auth).apply {
            val language = Locale.getDefault().language
            addCustomParameter("locale", language)
        }.build()
    }

    private val firebaseAuthLazy = lazy {
        FirebaseAuth.getInstance()
    }

    // Maps each content snapshot to the count shown on the login screen
    val statusCode: LiveData<Int> = getRepository().authRepository.getOther()
        .transform { snapshot ->
            emit(snapshot?.userCounts?.breathers ?: 0)
        }.asLiveData(Dispatchers.IO)

    /**
     * Mirrors the repository's get() flow and collects it on the IO dispatcher.
     */
    val isReady =
        getRepository().get().asLiveData(Dispatchers.IO)

    @JvmField val loginSuccessState = MutableStateFlow<DisposableValue<Boolean>?>(null)
    val loginSuccess = loginSuccessState.asLiveData()


    /**
     * Holds the signed-in uid and the photo URL string. The photo string is empty when the user
     * has none.
     */
    private val pendingCredentialsState = MutableStateFlow<DisposableValue<Pair<String, String>>?>(null)
    val pendingCredentials = pendingCredentialsState.asLiveData()

    /**
     * Stays null until setLoading is first called.
     */
    private val loadingState = MutableStateFlow<Boolean?>(null)
    val loading = loadingState.asLiveData()

    @JvmField val messageState = MutableStateFlow<DisposableValue<String?>?>(null)
    val message = messageState.asLiveData()

    /**
     * Read when a newly created user's account is set up.
     */
    var onboardingInfo: OnboardingInfo? = null
    val appleAuth get() = appleAuthLazy.value
    val firebaseAuth get() = firebaseAuthLazy.value

    /**
     * The AppsFlyer UID is looked up once and then sent with every TikTok login exchange.
     */
    val appsFlyerUidLazy = lazy {
        AppsFlyerLib.getInstance().getAppsFlyerUID(app)
    }

    var eventTracker: TikTokOpenApi? = null

    /** Binds the TikTok sign-in API to the activity; it stays null while no TikTok key is configured. */
    fun setupSignInHelper(activity: Activity) {
        eventTracker = TikTokOpenApiFactory.create(activity)
    }

    fun setLoading(isLoading: Boolean) {
        loadingState.update {
            isLoading
        }
    }

    /**
     * A failed task logs the exception and shows its message, or an empty string. A successful
     * task sets up onboarding for new users, publishes credentials whenever a user is present, and
     * reports the authentication to both analytics sinks.
     */
    fun processLoginTask(task: Task<AuthResult>, nameOverride: String? = null) {
        viewModelScope.launch {

          if (!task.isSuccessful) {
                LoggerProvider.logger.log("login:failure:${task.exception}")
                messageState.update {
                    disposable(task.exception?.message.orEmpty())
                }
            } else {
                // A missing additionalUserInfo counts as an existing user, so the event is
                // recorded as "Log In".
                val isNew = task.result.additionalUserInfo?.isNewUser ?: false

                val user = task.result.user
                user?.let {
                    if (isNew) {
                        val userId = user.uid
                        // For example, a nameOverride of "Ana" wins over Firebase's displayName. A
                        // null override falls back to displayName.
                        val displayName = nameOverride ?: user.displayName
                        setupNewUserInfo(userId, displayName)
                    }
                    pendingCredentialsState.update {
                        disposable(user.uid to user.photoUrl?.toString().orEmpty())
                    }
                }


                // If providerId is null, org.json's put removes the "method" key, so the tracked
                // JSON then carries only "action".
                val method = task.result.user?.providerId
                val eventName = if (isNew) "Sign Up" else "Log In"

                val properties = mapOf(
                    "method" to  method,
                    "action" to eventName
                )

                val json = JSONObject()
                for ((key, value) in properties) {
                    json.put(key, value)
                }
                SessionRegistry.getInstance().track("Authenticated Successfully", json)

                // The AppsFlyer event is skipped when no context is held, while the session
                // tracking above still runs.
                AppContextHolder.context?.let {
                    AppsFlyerLib.getInstance().logEvent(
                        it,
                        "Authenticated Successfully",
                        properties
                    )
                }
                LoggerProvider.logger.logInfo("Authenticated Successfully:$properties")
            }
            LoggerProvider.logger.logInfo("login:${task.isSuccessful}")

        }

    }

    /**
     * Runs in its own coroutine, so processLoginTask publishes credentials without waiting for the
     * onboarding data to be applied.
     */
    private fun setupNewUserInfo(userId: String, displayName: String?) {
        viewModelScope.launch {
            getRepository().applyOnboardingToAccountIfExsists(userId, displayName, onboardingInfo)
        }
    }

    /** Signs in to Firebase with the Facebook access token; a missing token signs nobody in. */
    fun loginWithFacebook(accessToken: AccessToken?, activity: Activity) {
        val token = accessToken?.token ?: return
        firebaseAuth.signInWithCredential(FacebookAuthProvider.getCredential(token))
            .addOnCompleteListener(activity, OnCompleteListener { task -> processLoginTask(task) })
    }

    /**
     * Exchanges the TikTok auth code through the repository for a Firebase custom token. A null
     * token ends here with no message and no loading change. The completion listener is scoped to
     * the activity, as in loginWithFacebook.
     */
    fun handleTiktokResponse(authCode: String, activity: Activity) {
        viewModelScope.launch {
            try {
                val customToken = getRepository().tiktokLogin(authCode, appsFlyerUidLazy.value)
                if (customToken != null) {
                    firebaseAuth.signInWithCustomToken(customToken).addOnCompleteListener(
                        activity,
                        OnCompleteListener { task -> processLoginTask(task) }
                    )
                }
            } catch (e: Exception) {
                // Any exception thrown while fetching the token is logged and shown as the generic
                // default_error string instead of its own message.
                LoggerProvider.logger.logError(e)
                messageState.update {
                    disposable(activity.getString(R.string.default_error))
                }
            }
        }
    }

}
