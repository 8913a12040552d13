package com.pridevex.android.presentation

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View

import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.view.isVisible
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.findNavController

import com.appsflyer.AppsFlyerLib
import com.google.firebase.auth.FirebaseAuth
import com.pridevex.android.R
import com.pridevex.android.presentation.common.model.disposable
import com.pridevex.android.presentation.profile.model.ProfileState

import com.pridevex.android.databinding.ActivityPrideVexBinding

import app.login.LoginViewModel

import app.premium.AnalyticsTriggerHandler
import app.premium.AppContextHolder
import app.premium.AuthChangeHandler
import app.premium.CheckPremiumStateViewModel
import app.premium.LevelUiChangeHandler
import app.premium.LoginkChangeHandler
import app.premium.ProductDataChangeHandler
import app.premium.ProfileClickListener
import app.premium.ProfileObserver

import kotlin.math.roundToInt

import kotlinx.coroutines.flow.update

import app.deeplink.ApiSyncViewModel
import app.deeplink.ContentViewModel
import app.deeplink.DeepLinkViewModel
import app.deeplink.NotificationsManagerViewModel
import app.deeplink.SessionViewModel

import org.json.JSONObject

import app.avatar.ProfileViewModel

import app.tasks.DispatchRunnable

import extensions.getDefaultAnimationDuration
import app.extensions.observeDisposable
import app.extensions.observeWith

import app.logging.LoggerProvider

import app.state.SessionRegistry

class PrideVexActivity : AppCompatActivity(), NavController.OnDestinationChangedListener {

    /*
     * Shortcut access to avoid having className.ID.viewId everywhere.
    **/
    lateinit var binding: ActivityPrideVexBinding

    val loginViewModel by viewModels<ContentViewModel>()

    val tikTokViewModel by viewModels<LoginViewModel>()

    val homeViewModel by viewModels<ProfileViewModel>()

    val settingsViewModel by viewModels<NotificationsManagerViewModel>()

    private val deepLinkViewModel by viewModels<DeepLinkViewModel>()

    val notificationViewModel by viewModels<ApiSyncViewModel>()

    val pushViewModel by viewModels<CheckPremiumStateViewModel>()

    private val authViewModel by viewModels<SessionViewModel>()

    /**
     * Sets up the layout, tracks the app start and wires the view models to the views.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPrideVexBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }

            // ANALYTICS: Track app opened.
            AppContextHolder.trackEvent("App Started")

            // Skipped when the activity is recreated with saved state, so the display metrics are
            // not reported again on every rotation.
            if (savedInstanceState == null) {
                try {
                    val metrics = resources.displayMetrics
                    // With a 1080 by 2340 screen and an xdpi of 409.43, this sends "1080X2340" and
                    // "409".
                    AppContextHolder.trackEvents(
                        mapOf(
                            "screen_resolution" to metrics.widthPixels.toString() + "X" + metrics.heightPixels,
                            "xdpi" to metrics.xdpi.roundToInt().toString(),
                            "ydpi" to metrics.ydpi.roundToInt().toString(),
                            "screen_density" to metrics.density.toString()
                        )
                    )
                } catch (e: Exception) {
                    // A failure here is only logged, so onCreate carries on.
                    LoggerProvider.LOGGER.logError(e)
                }
            }

            // ANALYTICS: Track notification opened.
            intent?.let {
                // The notificationType extra decides whether this counts as a notification open.
                // The other extras may be missing and stay null in params.
                if (it.getStringExtra("notificationType") != null) {
                    val params = mapOf(
                        "exerciseId" to it.getStringExtra("exerciseId"),
                        "exerciseName" to it.getStringExtra("exerciseName"),
                        "isHabitExercise" to it.getStringExtra("isHabitExercise"),
                        "notificationType" to it.getStringExtra("notificationType"),
                        // Extra details
                        "title" to it.getStringExtra("title"),
                        "body" to it.getStringExtra("body")
                    )
                    val properties = JSONObject()
                    for ((key, value) in params) {
                        // A null value removes the key in org.json, so missing extras are left out
                        // of this event but stay in params.
                        properties.put(key, value)
                    }
                    SessionRegistry.getInstance().logEvent("Responded to notification", properties)
                    // The AppsFlyer event is silently skipped while no context is held.
                    AppContextHolder.context?.let { context ->
                        AppsFlyerLib.getInstance().logEvent(context, "Responded to notification", params)
                    }
                    LoggerProvider.LOGGER.logDebug("Responded to notification:$params")
                    deepLinkViewModel.handleNotification(it)
                }
            }

        // Always use the light theme.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)

        // Sign-in helper bound to this activity.
        tikTokViewModel.setupSignInHelper(this)

        authViewModel.sessionReadyLiveData.observe(this, ProfileObserver(this, 0))

        // Observe profile state changes.
        homeViewModel.profileStateFlow.observe(this, ProfileObserver(this, 1))

        homeViewModel.avatarUrlFlow.observe(this, ProfileObserver(this, 2))

        homeViewModel.profileInfo.observe(this, ProfileObserver(this, 3))

        // Subscriptions.
        authViewModel.resetLiveData.observeDisposable(this, AuthChangeHandler(this))
        loginViewModel.productData.observeWith(this, ProductDataChangeHandler)
        loginViewModel.meData.observeWith(this, LoginkChangeHandler)
        loginViewModel.levelsUi.observeWith(this, LevelUiChangeHandler)
        loginViewModel.analyticsTrigger.observeWith(this, AnalyticsTriggerHandler(loginViewModel))

        // Setup click listeners.
        binding.floatingContainer.leadingImage.setOnClickListener(ProfileClickListener(this, 0))
        binding.floatingContainer.trailingImage.setOnClickListener(ProfileClickListener(this, 1))

        // Listen for authentication state changes.
        FirebaseAuth.getInstance().addAuthStateListener(authViewModel)

        // Support Deep links.
        val data: Uri? = intent.data
        // intent.data is null when the activity is not opened from a link.
        deepLinkViewModel.handleDeepLink(data)

        homeViewModel.load()

        LoggerProvider.LOGGER.logDebug("create")
    }

    override fun onDestroy() {
        /*
         * Stop listening for AppsFlyer conversion data.
         */
        AppsFlyerLib.getInstance().unregisterConversionListener()

        super.onDestroy()
    }

    /**
     * Handles deep links and the result of a TikTok login.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        LoggerProvider.LOGGER.logDebug("onNewIntent:data:${intent?.data}")
        LoggerProvider.LOGGER.logDebug("onNewIntent:extras:${intent?.extras}")

        // Handle new URI resolution
        deepLinkViewModel.handleDeepLink(intent?.data)
        deepLinkViewModel.handleNotification(intent)

        // Getting the authentication code when TikTok login is done.
        val bundle = intent?.extras
        // Only intents flagged with tiktokLogin are handled here; a missing flag reads as false.
        if (intent != null && bundle != null && bundle.getBoolean("tiktokLogin", false)) {
            val authenticationCode = intent.extras?.getString("authCode")
            // A non-empty code takes priority, and the error extras are read only when it is
            // missing or empty.
            if (!authenticationCode.isNullOrEmpty()) {
                tikTokViewModel.handleTiktokResponse(authenticationCode, this)
            } else {
                val errorCode = intent.extras?.getString("errorCode")
                val errorMessage = intent.extras?.getString("errorMsg")
                // With neither an error code nor a message there is nothing to show, so this is
                // only logged and messageState is left unchanged.
                if (errorCode.isNullOrEmpty() && errorMessage.isNullOrEmpty()) {
                    LoggerProvider.LOGGER.logError(Throwable("TikTok login failed without error data!"))
                } else {
                    LoggerProvider.LOGGER.logDebug("Tiktok:onError:$errorCode:$errorMessage")
                    LoggerProvider.LOGGER.logError(Throwable("$errorMessage:$errorCode"))
                    // Reached when at least one of errorCode and errorMessage is non-empty.
                    tikTokViewModel.messageState.update { disposable(errorMessage) }
                }
            }
        }
    }

    /**
     * Clears the saved state so that nothing is restored.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Runs after super so that the view and fragment state super just wrote is thrown away;
        // clearing before the super call would have no effect.
        outState.clear()
    }

    /**
     * Paired with onStop, so the listeners are only attached while the activity is started and are
     * not added twice after a restart. Adding the destination listener also calls it at once with
     * the current destination, if there is one.
     */
    public override fun onStart() = super.onStart().apply {
        // Register for navigation and authentication changes.
        findNavController(R.id.rootFragmentContainerView)
            .addOnDestinationChangedListener(this@PrideVexActivity)

        FirebaseAuth.getInstance().addAuthStateListener(loginViewModel)
    }


    override fun onStop() = super.onStop().apply {
        // Unregister the listeners added in onStart.
        findNavController(R.id.rootFragmentContainerView)
            .removeOnDestinationChangedListener(this@PrideVexActivity)

        FirebaseAuth.getInstance().removeAuthStateListener(loginViewModel)
    }

    /**
     * Shows or hides the profile container with a fade animation.
     * Returns whether the visibility was changed.
     */
    fun updateProfileVisibility(state: ProfileState): Boolean {
        val show = state != ProfileState.HIDE

        // If visibility is set correctly
        // then no action is required.
        if ((binding.floatingContainer.contentLayout.isVisible) == show &&
            (!show || binding.floatingContainer.contentLayout.alpha == 1.0f)) return false

        // Animation duration
        val animDuration =
            getDefaultAnimationDuration(binding.floatingContainer.contentLayout.resources)

        // If show is requested, then
        // provide animation.
        if (show) {
            with(binding.floatingContainer.contentLayout) {
                // A running fade-out is cancelled, so its end action does not hide the view.
                animate().cancel()
                // When hidden, alpha is set to zero before the view is made visible, so it never
                // flashes at full opacity.
                if (!isVisible) alpha = 0.0f
                visibility = View.VISIBLE
                animate().alpha(1.0f)
                    .setDuration(animDuration)
                    .withEndAction { binding.floatingContainer.contentLayout.alpha = 1.0f }
                    .start()
            }
        } else {
            binding.floatingContainer.contentLayout.run {
                // Visibility is not changed here. The view stays visible while it fades, so the
                // check above still treats it as shown for hide requests.
                animate().alpha(0.0f)
                    .setDuration(animDuration)
                    .withEndAction(
                        DispatchRunnable(
                            this,
                            this@PrideVexActivity
                        )
                    ).start()
            }
        }

        // It was changed.
        return true
    }

    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
        // Every navigation change passes the new destination on, so the profile state follows the
        // visible screen.
        homeViewModel.updateProfileState(destination)
    }

    companion object {
        const val NO_FLAGS = 0
    }
}
