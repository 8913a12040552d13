/*
 * Adds or removes an exercise as a favorite through the premium state, then logs a favorited or
 * unfavorited event with the exercise's id, name and swipe-action context to the session registry
 * and, when an app context is set, to AppsFlyer. A PremiumSubscriptionRequiredException from
 * either call skips logging and sends the home screen to the paywall.
 */
package app.home

import com.appsflyer.AppsFlyerLib
import com.pridevex.android.domain.exception.PremiumSubscriptionRequiredException
import com.pridevex.android.domain.model.exercise.ExerciseData
import com.pridevex.android.presentation.common.model.disposable
import com.pridevex.android.presentation.home.model.HomeDestination
import app.premium.AppContextHolder
import app.state.SessionRegistry
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import org.json.JSONObject

class ToggleExerciseFavoriteLambda(
    private val unfavorite: Boolean,
    private val viewModel: HomeViewModel,
    private val exercise: ExerciseData,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        try {
            // When unfavorite is true, removeFavorite is called and the event is named Unfavorited
            // Exercise.
            if (unfavorite) {
                viewModel.premiumState.value.removeFavorite(exercise.identifier)
            } else {
                viewModel.premiumState.value.addFavorite(exercise.identifier)
            }

            val eventName =
                if (unfavorite) "Unfavorited Exercise" else "Favorited Exercise"

            // Unlike the class toggle, no duration or breath counts are sent, and nothing goes to
            // the Crashlytics log.
            val props =
                mapOf(
                    "content id" to exercise.identifier,
                    "content name" to exercise.name,
                    "context" to "From Swipe Action in Home",
                )

            SessionRegistry.getInstance().logEvent(eventName, JSONObject().apply {
                props.forEach { (k, v) -> put(k, v) }
            })

            AppContextHolder.context?.let { ctx ->
                AppsFlyerLib.getInstance().logEvent(ctx, eventName, props)
            }
        } catch (e: PremiumSubscriptionRequiredException) {
            viewModel.destinationFlow.update { HomeDestination.Paywall.disposable() }
        }
    }
}
