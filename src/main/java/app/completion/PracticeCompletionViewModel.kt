/*
 * Turns one finished practice into state for the completion screen and handles favouriting from
 * that screen. The view calls load, which takes the first PracticeCompletionData from a transform
 * over the cached user flow, stores it in completionData and then fills a set of StateFlows. Each
 * StateFlow is exposed as LiveData collected on the IO dispatcher. Category identifiers pick the
 * rank-up, check and heart animations, and the highlights flag picks the colour scheme.
 * loadFavorite mirrors the stored favourite state, and the favourite toggle logs analytics built
 * from completionData, so those events carry practice details only after load has set it.
 */
package app.completion

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.appsflyer.AppsFlyerLib
import com.pridevex.android.R
import com.pridevex.android.domain.exception.PremiumSubscriptionRequiredException
import com.pridevex.android.domain.model.PracticeCompletionData
import com.pridevex.android.presentation.common.model.CompletedPractice
import com.pridevex.android.presentation.common.model.DisposableValue
import com.pridevex.android.presentation.common.model.PracticeItem
import com.pridevex.android.presentation.common.model.disposable
import app.logging.CrashlyticsLogger
import app.logging.LoggerProvider
import app.premium.AppContextHolder
import app.premium.KeyBuilder
import app.state.SessionRegistry
import app.usecase.FavoriteUseCase
import app.realtime.fetch.ContentRemoteSource
import app.realtime.fetch.UserStore
import app.usecase.PracticeCompletionTransform
import app.util.ContentIdFactory
import practice.PracticeItemFactory
import app.usecase.PracticeRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.json.JSONObject
import sdk.pendo.io.models.Quadruple

class PracticeCompletionViewModel(app: Application) : AndroidViewModel(app) {
    private val app = app
    /**
     * Built lazily on first use; it supplies both the cached user flow read in load and
     * saveCompletion.
     */
    private val practiceRepository by lazy { PracticeRepository(ContentRemoteSource(), UserStore()) }
    private val recommender by lazy { PracticeItemFactory() }
    private val favoriteRepository by lazy { FavoriteUseCase(UserStore()) }

    /**
     * Holds the rank number as text, a raw animation resource and the category's w800 colour
     * resource; stays null unless the user ranked up in one of the five known categories.
     */
    private val _rankUpTitle = MutableStateFlow<Triple<String, Int, Int>?>(null)
    val rankUpTitle = _rankUpTitle.asLiveData(Dispatchers.IO)

    /**
     * Wrapped as a DisposableValue so the view can consume the check animation once; a null
     * resource is still wrapped and posted.
     */
    private val _checkIcon = MutableStateFlow<DisposableValue<Int?>?>(null)
    val checkIcon = _checkIcon.asLiveData(Dispatchers.IO)

    private val _newBreaths = MutableStateFlow<String?>(null)
    val newBreaths = _newBreaths.asLiveData(Dispatchers.IO)

    /**
     * Copied from the loaded stats in load; false until then.
     */
    var didRankUp: Boolean = false

    private val _recommendations = MutableStateFlow<List<PracticeItem>>(emptyList())
    val recommendations = _recommendations.asLiveData(Dispatchers.IO)

    private val _heartIcon = MutableStateFlow<Int?>(null)
    val heartIcon = _heartIcon.asLiveData(Dispatchers.IO)

    private val _streak = MutableStateFlow<String?>(null)
    val streak = _streak.asLiveData(Dispatchers.IO)
    
    /**
     * Holds the remaining XP as text, the XP for the next level, and the remaining XP as a number;
     * filled by load.
     */
    private val _levelProgress = MutableStateFlow<Triple<String, Int, Int>?>(null)
    val levelProgress = _levelProgress.asLiveData(Dispatchers.IO)
    
    private val _isFavorite = MutableStateFlow(false)
    val isFavorite = _isFavorite.asLiveData(Dispatchers.IO)

    private val _subtitleColor = MutableStateFlow<Int?>(null)
    val subtitleColor = _subtitleColor.asLiveData(Dispatchers.IO)

    private val _titleColor = MutableStateFlow<Int?>(null)
    val titleColor = _titleColor.asLiveData(Dispatchers.IO)

    private val _iconColor = MutableStateFlow<Int?>(null)
    val iconColor = _iconColor.asLiveData(Dispatchers.IO)

    private val _accentColor = MutableStateFlow<Int?>(null)
    val accentColor = _accentColor.asLiveData(Dispatchers.IO)

    /**
     * Left public and mutable, so one-shot toast values can be posted from outside this view
     * model; share text, navigation and share details below work the same way.
     */
    val toastMessageState = MutableStateFlow<DisposableValue<String>?>(null)
    val toastMessage = toastMessageState.asLiveData(Dispatchers.IO)

    val shareTextState = MutableStateFlow<DisposableValue<String>?>(null)
    val shareText = shareTextState.asLiveData(Dispatchers.IO)

    val navigationEventState = MutableStateFlow<DisposableValue<String>?>(null)
    val navigationEvent = navigationEventState.asLiveData(Dispatchers.IO)

    /**
     * Set to a disposable true when toggling needs a premium subscription, so the view reacts to
     * it once.
     */
    private val _favoriteEvent = MutableStateFlow<DisposableValue<Boolean>?>(null)
    val favoriteEvent = _favoriteEvent.asLiveData(Dispatchers.IO)

    val shareDetailsState = MutableStateFlow<DisposableValue<Quadruple<String, String?, String?, String?>>?>(null)
    val shareDetails = shareDetailsState.asLiveData(Dispatchers.IO)

    /**
     * Null until load's first emission arrives; getScreenName, buildEventParams and logToggleEvent
     * all read it.
     */
    var completionData: PracticeCompletionData? = null

    fun getScreenName(): String {
        return ContentIdFactory.createId("Completion Screen-", completionData?.name)
    }

    /**
     * Example: a class named Focus gives content "classes-Focus" and context "Completion Screen".
     * Overrides are put last, so an override for "context" replaces the default. With no data
     * loaded, content becomes "exercises-".
     */
    fun buildEventParams(overrides: Map<String, Any>? = null): Map<String, Any> {
        val type = if (completionData is PracticeCompletionData.Clazz) "classes" else "exercises"
        val params = mapOf<String, Any>("content" to type + "-" + (completionData?.name ?: ""), "context" to "Completion Screen")
        return params.toMutableMap().apply { putAll(overrides ?: emptyMap()) }
    }

    fun load(practice: CompletedPractice, highlights: Boolean) {
        viewModelScope.launch {
            val cacheFlow = practiceRepository.cacheInteractor.value.observeUser()
            val transform = PracticeCompletionTransform(
                flow = cacheFlow,
                useCase = practiceRepository,
                practice = practice
            )

            // Collect the first emission from the flow
            completionData = flow { transform(this) }.first()

            completionData?.let { data ->
                didRankUp = data.stats.didRankUp
                _newBreaths.update { data.stats.newBreaths.toString() }

                // Set XP progress
                val triple = Triple(
                    data.stats.toNextLevel.toString(),
                    data.stats.xpNextLevel,
                    data.stats.toNextLevel,
                )
                _levelProgress.update { triple }
                // Rank up
                if (didRankUp) {
                    // Only the five companion identifiers map to an animation; any other category
                    // leaves resId null, and no rank-up title is posted.
                    val resId = when(data.categoryDef.identifier) {
                        SLEEP_ID -> R.raw.ic_rank_up_sleep
                        PERFORMANCE_ID -> R.raw.ic_rank_up_perform
                        ENERGY_ID -> R.raw.ic_rank_up_energy
                        HEALTH_ID -> R.raw.ic_rank_up_health
                        CALM_ID -> R.raw.ic_rank_up_calm
                        else -> null
                    }
                    resId?.let {
                        val rankUpTriple = Triple(
                            data.stats.rankUpNumber.toString(),
                            it,
                            data.categoryDef.w800ColorRes
                        )
                        _rankUpTitle.update { rankUpTriple }
                    }
                }
                // Streak
                _streak.update { data.stats.currentStreak.toString() }
                // Check icon
                val closeId = when(data.categoryDef.identifier) {
                    SLEEP_ID -> R.raw.ic_check_completion_sleep
                    PERFORMANCE_ID -> R.raw.ic_check_completion_perform
                    ENERGY_ID -> R.raw.ic_check_completion_energy
                    HEALTH_ID -> R.raw.ic_check_completion_health
                    CALM_ID -> R.raw.ic_check_completion_calm
                    else -> null
                }
                _checkIcon.update { closeId.disposable() }
                // Heart icon
                val heartId = when(data.categoryDef.identifier) {
                    SLEEP_ID -> R.raw.ic_heart_sleep_completion
                    PERFORMANCE_ID -> R.raw.ic_heart_perform_completion
                    ENERGY_ID -> R.raw.ic_heart_energy_completion
                    HEALTH_ID -> R.raw.ic_heart_health_completion
                    CALM_ID -> R.raw.ic_heart_calm_completion
                    else -> null
                }
                _heartIcon.update { heartId }
                // Accent color
                _accentColor.update { data.categoryDef.w500ColorRes }
                // Colors
                if (highlights) {
                    _iconColor.update { R.color.slate900 }
                    _titleColor.update { data.categoryDef.w500ColorRes }
                    _subtitleColor.update { R.color.slate800 }
                } else {
                    _iconColor.update { data.categoryDef.w500ColorRes }
                    _titleColor.update { R.color.white }
                    _subtitleColor.update { data.categoryDef.w300ColorRes }
                }
                // Recommendations
                val recs = data.recommendations.map {
                    recommender.createExerciseItem(it, app, "Completion Screen", setOf(R.string.for_you), isHighlighted = true)
                }
                _recommendations.update { recs }
                // Saved only after all screen state is posted, and only when completion data was
                // produced.
                practiceRepository.saveCompletion(data)
            }
        }
    }

    fun loadFavorite(practice: CompletedPractice) {
        viewModelScope.launch {
            val type = if (practice is CompletedPractice.Clazz) "classes" else "exercises"

            // Keeps collecting for the life of viewModelScope, so each call adds another
            // collector.
            favoriteRepository.favoriteFlow(type, practice.identifier).
            collect { favorite ->
                if(isFavorite.value != null && isFavorite.value == favorite) return@collect

                _isFavorite.update { favorite }
            }
        }
    }

    /**
     * Favourite: toggles the practice through the favourite use case; a free user over the
     * favourites limit gets the paywall instead.
     */
    fun onExploreMoreClicked() {
        viewModelScope.launch {
            // A PremiumSubscriptionRequiredException from toggle skips logging and posts the
            // favourite event instead; other exceptions are not caught here.
            try {
                favoriteRepository.toggle()
                logToggleEvent(this@PracticeCompletionViewModel)
            } catch (e: PremiumSubscriptionRequiredException) {
                _favoriteEvent.update { disposable(true) }
            }
        }
    }

    fun logToggleEvent(vm: PracticeCompletionViewModel) {
        val params = mapOf("content id" to vm.completionData?.identifier,
            "content name" to vm.completionData?.name,
            "context" to "Completion Screen")
        val type = if (vm.completionData is PracticeCompletionData.Clazz) "Class" else "Exercise"
        // The event name follows isFavorite at the time of logging. True yields "Unfavorited
        // Class" or "Unfavorited Exercise", and anything else yields the Favorited form.
        val eventName = if (vm.isFavorite.value == true) "Unfavorited $type" else "Favorited $type"

        val json = JSONObject()
        // JSONObject.put with a null value removes the key, so a missing id or name is left out of
        // the JSON. The map passed to AppsFlyer still keeps that entry as null.
        for ((key, value) in params) {
            json.put(key, value)
        }
        SessionRegistry.getInstance().logEvent(eventName, json)
        // AppsFlyer logging runs only when a context is held; the Crashlytics debug line is always
        // written.
        AppContextHolder.context?.let { appContext ->
            AppsFlyerLib.getInstance().logEvent(appContext, eventName, params)
        }
        (LoggerProvider.logger as CrashlyticsLogger).logDebug("LOG_EVENT", KeyBuilder.buildKey(eventName, ":", params))
    }
    
    companion object {
        /**
         * Compared against categoryDef.identifier in load to pick the per-category animations.
         */
        const val SLEEP_ID = "4f02f7f5-dea7-47f5-b465-4520f1806a35"
        const val PERFORMANCE_ID = "b2290e9b-5dfc-44ec-adce-38786877b581"
        const val ENERGY_ID = "d4a7325a-be74-4ed0-822b-de5f933830ea"
        const val HEALTH_ID = "27b435c6-7927-4d1d-9f81-8aee8426717a"
        const val CALM_ID = "4e90a956-45f5-4bd2-9063-eaa5239b2a0a"
    }
}
