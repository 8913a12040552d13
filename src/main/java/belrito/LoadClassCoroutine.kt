/*
 * Loads a class's player data once and spreads it across the view model's state. run takes only
 * the first value of the provider's flow. If that value is missing or null, nothing is changed.
 * Otherwise it sets the player data, category color, title and analytics extras, sends a "Viewed
 * Class" event, and publishes the media list last.
 */
package belrito

import app.logging.LoggerProvider
import app.premium.AppContextHolder
import app.premium.KeyBuilder
import app.state.SessionRegistry
import com.appsflyer.AppsFlyerLib
import com.pridevex.android.presentation.common.model.getCategoryOrDefault
import org.json.JSONObject
import kotlinx.coroutines.flow.firstOrNull

class LoadClassCoroutine(
    private val viewModel: BelriToViewModel,
    private val classId: String,
    private val context: String,
) {
    /**
     * Suspends until the provider's flow emits or completes. The flow is not collected after its
     * first emission.
     */
    suspend fun run() {
        viewModel.playerProvider.value
            .getBelriToData(classId)
            .firstOrNull()
            ?.let { playerData ->
                // update state to the loaded playbackContent
                viewModel.playerDataState.value = playerData
                // use the color of the category (or the default one)
                viewModel.backgroundColorState.value = getCategoryOrDefault(playerData.categoryId).w500ColorRes
                // set the practice title
                viewModel.titleState.value = playerData.title
                // record an event for the viewing of the class
                viewModel.extras = mapOf(
                    "content id"        to playerData.identifier,
                    "content name"      to playerData.title,
                    "total duration"    to playerData.totalDuration,
                    "context"           to context,
                    "total breaths"     to playerData.totalBreaths,
                )
                // The same extras later serve every playback event, so they are set here before
                // any player exists.
                viewModel.extras.let { map ->
                    val props = JSONObject().apply {
                        map.forEach { put(it.key, it.value) }
                    }
                    SessionRegistry.getInstance().track("Viewed Class", props)
                    AppContextHolder.context?.let { context ->
                        AppsFlyerLib.getInstance().logEvent(context, "Viewed Class", map as Map<String?, Any?>)
                    }
                    LoggerProvider.logger.logDebug("LOG_EVENT", KeyBuilder.buildKey("Viewed Class", ":", map))
                }
                // publish the audio and video media of the class
                viewModel.mediaListState.value = listOfNotNull(playerData.audio, playerData.video)
            }
    }
}
