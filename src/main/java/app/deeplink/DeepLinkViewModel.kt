/*
 * Turns deep-link URIs, and reminder notifications converted into such URIs, into one-shot events
 * on three state flows: navigation, purchase and home section. Each flow is exposed as LiveData.
 * handleDeepLink resolves the link in viewModelScope. For most links it asks DeepLinkUseCase about
 * the content, then swaps the navigation value with compareAndSet. Purchase and home-section links
 * push their lowercased identifier into their own flow and set the navigation value to null.
 */
package app.deeplink

import android.content.Intent
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.logging.LoggerProvider
import app.realtime.fetch.ContentRemoteSource
import app.realtime.fetch.UserStore
import app.usecase.DeepLinkUseCase
import com.pridevex.android.domain.model.DeepLinkResult
import com.pridevex.android.presentation.common.model.DisposableValue
import com.pridevex.android.presentation.common.model.disposable
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class DeepLinkViewModel(): ViewModel() {
    private val services by lazy(DeepLinkServicesFactory)

    /**
     * All three flows start as null. Each new value is wrapped by disposable(), so an identical
     * link still produces a fresh value.
     */
    private val navigationState = MutableStateFlow<DisposableValue<LegacyContentAction>?>(null)
    val navigationEvents = navigationState.asLiveData()

    private val purchaseState = MutableStateFlow<DisposableValue<String>?>(null)
    val purchaseEvents = purchaseState.asLiveData()

    private val homeSectionState = MutableStateFlow<DisposableValue<String>?>(null)
    val homeSectionEvents = homeSectionState.asLiveData()

    /**
     * This class only ever sets the flag to true, when a purchase link is resolved.
     */
    var purchaseHandled: Boolean = false

    fun handleDeepLink(deepLink: Uri?) {
        // A null URI is ignored before anything is logged or launched.
        deepLink ?: return
        LoggerProvider.logger.logDebug(
            "DeepLinkViewModel",
            deepLink.toString()
        )
        viewModelScope.launch {
            val segments = deepLink.pathSegments

            // Only the last segment is lowercased for the keyword checks. For example,
            // "/x/PayWall" gives "paywall".
            val path = segments.lastOrNull()?.lowercase()
            LoggerProvider.logger.logDebug(
                "DeepLinkViewModel",
                "lastSegment:$path"
            )

            // The whole resolution is repeated until the navigation state is swapped atomically.
            do {
                val previousValue = navigationState.value

                // Keywords are checked before segment count. So "/purchase/paywall" becomes
                // Refresh and never reaches the purchase branch. Any other shape than two segments
                // gives null.
                val result: DisposableValue<LegacyContentAction>? = when {
                    path == "paywall" -> LegacyContentAction.Refresh.disposable()
                    path == "contactus" -> LegacyContentAction.Dismiss.disposable()
                    path == "review" -> LegacyContentAction.Retry.disposable()

                    // Only the first segment is lowercased. The second is passed to the service
                    // unchanged. For example, "/Category/Abc" calls getCategory("Abc"). A null
                    // lookup gives a null navigation value.
                    segments.size == 2 -> when (segments[0]?.lowercase()) {
                        "category" -> {
                            services.getCategory(segments[1])?.let { categoryId ->
                                LoggerProvider.logger.logDebug(
                                    "DeepLinkViewModel",
                                    "category:found"
                                )
                                LegacyContentAction.CategorySelected(
                                    categoryId = categoryId,
                                ).disposable()
                            }
                        }

                        "class" -> when (val result = services.getClass(segments[1])) {
                            is DeepLinkResult.Blocked -> LegacyContentAction.Refresh.disposable()
                            is DeepLinkResult.Practice -> {
                                LoggerProvider.logger.logDebug(
                                    "DeepLinkViewModel",
                                    "class:found"
                                )
                                // A Blocked result maps to Refresh, the same action a paywall link
                                // gives. Practice carries identifier and darkTheme into the
                                // action. Any other result gives null.
                                LegacyContentAction.ClassSelected(
                                    classId = result.identifier,
                                    enabled = result.darkTheme,
                                ).disposable()
                            }
                            else -> null
                        }

                        "exercise" -> when (val result = services.getExercise(segments[1])) {
                            is DeepLinkResult.Blocked -> LegacyContentAction.Refresh.disposable()
                            is DeepLinkResult.Practice -> {
                                LoggerProvider.logger.logDebug(
                                    "DeepLinkViewModel",
                                    "exercise:found"
                                )
                                LegacyContentAction.ExerciseSelected(
                                    exerciseId = result.identifier,
                                    enabled = result.darkTheme,
                                ).disposable()
                            }
                            else -> null
                        }

                        "habit" -> services.getHabit(segments[1])?.let { level ->
                            LoggerProvider.logger.logDebug(
                                "DeepLinkViewModel",
                                "habit:found"
                            )
                            LegacyContentAction.LevelSelected(
                                levelId = level,
                            ).disposable()
                        }

                        "purchase" -> {
                            // This branch runs again if the outer compareAndSet fails and the
                            // resolution is repeated.
                            purchaseHandled = true

                            // The flow value is read again on each pass, so a value written by
                            // another writer is replaced only through a successful swap. Because
                            // identifier is declared inside the do block, it is visible in the
                            // while condition.
                            do {
                                val previousEvent = purchaseState.value
                                val identifier = segments[1].lowercase()
                            } while (!purchaseState.compareAndSet(
                                previousEvent,
                                identifier.disposable(),
                            ))

                            null
                        }

                        "homesection" -> {
                            // This works like the purchase branch, for the home-section flow, but
                            // does not set purchaseHandled.
                            do {
                                val previousEvent = homeSectionState.value
                                val identifier = segments[1].lowercase()
                            } while (!homeSectionState.compareAndSet(
                                previousEvent,
                                identifier.disposable(),
                            ))

                            null
                        }

                        else -> null
                    }

                    else -> null
                }
            } while (!navigationState.compareAndSet(previousValue, result))
        }
    }

    /**
     * A reminder notification's tap (its notificationType extra set) opens the practice of its
     * exerciseId extra, an exercise or a class, as that practice's link does.
     */
    fun handleNotification(intent: Intent?) {
        // Nothing happens unless the intent is non-null and has a notificationType extra and an
        // exerciseId extra.
        if (intent?.getStringExtra("notificationType") == null) return
        val practiceId = intent.getStringExtra("exerciseId") ?: return
        viewModelScope.launch {
            val content = ContentRemoteSource()
            // Each lookup takes the first emission of its flow. Exercises are checked first, and
            // classes only if no exercise matches. The link carries the name or title, not the id.
            val link = content.getExercises().first()[practiceId]?.name?.let { listOf("exercise", it) }
                ?: content.getClasses().first()[practiceId]?.title?.let { listOf("class", it) }
            // A two-segment path such as "/exercise/<name>" sends handleDeepLink down its
            // segments.size == 2 branch. handleDeepLink then launches its own coroutine.
            link?.let { handleDeepLink(Uri.Builder().appendPath(it[0]).appendPath(it[1]).build()) }
        }
    }

    /**
     * The content source and user store are created once, on the first read of services.
     */
    private object DeepLinkServicesFactory: () -> DeepLinkUseCase {
        override fun invoke() = DeepLinkUseCase(
            contentRepository = ContentRemoteSource(),
            userRepository = UserStore(),
        )
    }
}
