/*
 * Handles a tap on a practice-completion recommendation by first reporting one "Tapped
 * Recommendation" event and then routing by the item's action. The event goes to the session
 * registry, to AppsFlyer when an app context is held, and to the debug log. Paywall actions open
 * the paywall for the view model's screen name. Exercise and class actions open the timer or
 * breathing destination with the item's id and dark-theme flag. Other actions are ignored. With no
 * navigation controller the event is still reported, but nothing opens.
 */
package com.pridevex.android.presentation.practice_completion

import app.logging.LoggerProvider
import app.main.NavActions
import app.premium.AppContextHolder
import app.premium.KeyBuilder
import app.state.SessionRegistry
import util.findNavControllerOrNull
import util.navigatePaywall
import util.navigateTo
import com.appsflyer.AppsFlyerLib
import com.pridevex.android.R
import com.pridevex.android.presentation.common.model.PracticeAction
import com.pridevex.android.presentation.common.model.PracticeItemContent
import org.json.JSONObject

class PracticeRecommendationClickHandler(private val practiceFragment: PracticeCompletionFragment) : (PracticeItemContent) -> Unit {
    override fun invoke(recommendation: PracticeItemContent) {
        val practiceCompletionViewModel = practiceFragment.practiceViewModel
            // Built once so that all three sinks receive the same parameters.
            val eventParams = practiceCompletionViewModel.buildEventParams()
            SessionRegistry.getInstance().trackEvent(
                "Tapped Recommendation",
                JSONObject().apply {
                    // Copies each map entry into the JSON payload for the session registry.
                    eventParams.forEach { (key, value) ->
                        put(key, value)
                    }
                }
            )

            // Without a held context only this sink is skipped, and the registry and log still
            // receive the event.
            AppContextHolder.context?.let { context ->
                AppsFlyerLib.getInstance().logEvent(context, "Tapped Recommendation", eventParams)
            }
            LoggerProvider.logger.logDebug("LOG_EVENT", KeyBuilder.buildKey("Tapped Recommendation",":", eventParams))
            // Tracking happens before navigation, so a tap counts even when no destination opens.
            when (val action = recommendation.action) {
                is PracticeAction.Paywall -> {
                    practiceFragment.findNavControllerOrNull()?.navigatePaywall(
                        practiceCompletionViewModel.getScreenName(),
                        isPlansOnly = false
                    )
                }
                is PracticeAction.Exercise -> {
                    // Exercise and class branches differ only in the argument builder and the id
                    // they pass.
                    practiceFragment.findNavControllerOrNull()?.navigateTo(
                        NavActions.timerArgs(
                            practiceCompletionViewModel.getScreenName(),
                            action.exerciseId,
                            action.requireDarkTheme
                        ),
                        appDestination = R.id.PracticeCompletionFragment
                    )
                }

                is PracticeAction.Clazz -> {
                    practiceFragment.findNavControllerOrNull()?.navigateTo(
                        NavActions.breathArgs(
                            practiceCompletionViewModel.getScreenName(),
                            action.classId,
                            action.requireDarkTheme
                        ),
                        appDestination = R.id.PracticeCompletionFragment
                    )
                }
                // Challenge actions are not offered as recommendations.
                else -> Unit
            }
    }
}
