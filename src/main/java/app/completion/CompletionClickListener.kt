/*
 * Handles a click on the practice completion screen according to the integer kind given at
 * construction. Depending on the kind, it reads the fragment's view model and completion data and
 * then does one of the following: pushes a one-shot value into a view-model state flow, asks the
 * view model to explore more, logs an analytics event and opens the reminder screen, or navigates
 * up.
 */
package app.completion

import android.view.View
import app.logging.CrashlyticsLogger
import app.logging.LoggerProvider
import app.navigation.AppNavDirections
import app.premium.AppContextHolder
import app.state.SessionRegistry
import app.util.findNavControllerOrNull
import app.util.navigateBottom
import com.appsflyer.AppsFlyerLib
import com.pridevex.android.domain.model.PracticeCompletionData
import com.pridevex.android.presentation.common.model.disposable
import com.pridevex.android.presentation.practice_completion.PracticeCompletionFragment
import kotlinx.coroutines.flow.update
import org.json.JSONObject
import sdk.pendo.io.models.Quadruple

/**
 * Click listener for the actions on the practice completion screen.
 *
 * @property fragment Reference to the [PracticeCompletionFragment] for accessing the view model.
 * @property kind Selects which action this listener handles.
 */
class CompletionClickListener(
    private val fragment: PracticeCompletionFragment,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            1 -> {
                val viewModel = fragment.practiceViewModel
                val data = viewModel.completionData
                if (data != null) {
                    // A class result goes to the toast state and an exercise result to the
                    // navigation event state, each carrying the result's identifier; null data
                    // changes neither.
                    when (data) {
                        is PracticeCompletionData.Clazz -> {
                            viewModel.toastMessageState.update { disposable(data.identifier) }
                        }

                        is PracticeCompletionData.Exercise -> {
                            viewModel.navigationEventState.update { disposable(data.identifier) }
                        }
                    }
                }
            }

            0 -> {
                val viewModel = fragment.practiceViewModel
                val data = viewModel.completionData
                // A class shares its text, with a null text sent as an empty string, and is
                // logged. An exercise shares its name, deeplink, video URL and cached video URL as
                // one four-value item, without logging.
                if (data is PracticeCompletionData.Clazz) {
                    viewModel.shareTextState.update { disposable(data.shareText.orEmpty()) }
                    // One parameter map feeds three sinks: it is copied into JSON for the session
                    // registry, passed to AppsFlyer only when an app context is held, and printed
                    // to the debug log.
                    val params = viewModel.buildEventParams(mapOf("share text" to data.shareText.orEmpty()))
                    val json = JSONObject()
                    params.forEach { (k, v) -> json.put(k, v) }
                    SessionRegistry.getInstance().logEvent("Tapped share", json)
                    (AppContextHolder.context)?.let { ctx ->
                        AppsFlyerLib.getInstance().logEvent(ctx, "Tapped share", params)
                    }
                    (LoggerProvider.logger as CrashlyticsLogger).logDebug("Tapped share:$params")
                } else if (data is PracticeCompletionData.Exercise) {
                    viewModel.shareDetailsState.update {
                        disposable(
                            Quadruple(
                                data.name,
                                data.deeplink,
                                data.videoUrl,
                                data.cachedVideoUrl,
                            ),
                        )
                    }
                }
            }

            2 -> {
                fragment.practiceViewModel.onExploreMoreClicked()
            }

            else -> {
                // Kind 3 is matched inside the fallback branch, so the return below is what keeps
                // it from also reaching navigateUp, which every other unmatched kind runs.
                if (kind == 3) {
                    val viewModel = fragment.practiceViewModel
                    val params = viewModel.buildEventParams()
                    val json = JSONObject()
                    params.forEach { (k, v) -> json.put(k, v) }
                    SessionRegistry.getInstance().logEvent("Tapped Add to Schedule", json)
                    (AppContextHolder.context)?.let { ctx ->
                        AppsFlyerLib.getInstance().logEvent(ctx, "Tapped Add to Schedule", params)
                    }
                    (LoggerProvider.logger as CrashlyticsLogger).logDebug("Tapped Add to Schedule:$params")
                    fragment.findNavControllerOrNull()?.apply {
                        val screen = fragment.practiceViewModel.getScreenName()
                        // Each identifier is null when the arguments lack that completed item;
                        // both are passed with the screen name, false and a trailing null.
                        val exerciseId = fragment.completionArgs.completedExercise?.identifier
                        val classId = fragment.completionArgs.completedClass?.identifier
                        navigateBottom(AppNavDirections.toCreateReminderDirections(screen, false, exerciseId, classId, null))
                    }
                    return
                }
                fragment.findNavControllerOrNull()?.apply { navigateUp() }
            }
        }
    }
}
