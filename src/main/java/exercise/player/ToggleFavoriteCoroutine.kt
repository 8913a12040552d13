/*
 * Flips the liked state of the view model's exercise, then reports the new state and refreshes the
 * view model. If PremiumSubscriptionRequiredException is thrown, isLiked stays unchanged, nothing
 * is logged, and a progress value of true is posted instead.
 */
package exercise.player

import app.logging.LoggerProvider
import app.premium.AppContextHolder
import app.state.SessionRegistry
import com.appsflyer.AppsFlyerLib
import com.pridevex.android.domain.exception.PremiumSubscriptionRequiredException
import com.pridevex.android.presentation.common.model.disposable
import org.json.JSONObject

/**
 * @see ExercisePlayerViewModel.toggleFavorite
 */
class ToggleFavoriteCoroutine(
  private val viewModel: ExercisePlayerViewModel,
) {
  suspend operator fun invoke() {
    try {
      if (viewModel.exercise.isLiked) {
        viewModel.favoriteExerciseUseCase.removeFavorite(viewModel.exercise.identifier)
      } else {
        viewModel.favoriteExerciseUseCase.addFavorite(viewModel.exercise.identifier)
      }

      // isLiked is inverted only after the use case call returns.
      viewModel.exercise.isLiked = !viewModel.exercise.isLiked

      // The event name follows the new state: an exercise that was just liked logs "Set favorite".
      val event = if (viewModel.exercise.isLiked) "Set favorite" else "Removed favorite"
      val target = mapOf(
        "exercise name" to viewModel.exercise.name,
        "exercise id" to viewModel.exercise.identifier,
        "context" to "Breath Exercise"
      )

      // The same pairs are copied into a JSONObject for SessionRegistry, while AppsFlyer takes the
      // map itself.
      val properties = JSONObject()
      for ((key, value) in target) {
        properties.put(key, value)
      }
      SessionRegistry.getInstance().logEvent(event, properties)

      // When no app context is held, the AppsFlyer event is skipped.
      AppContextHolder.instance?.let {
        AppsFlyerLib.getInstance().logEvent(it, event, target)
      }

      LoggerProvider.logger.i("$event:$target")

      viewModel.updateFavorite()
    } catch (e: PremiumSubscriptionRequiredException) {
      viewModel.progressLiveData.postValue(disposable(true))
    }
  }
}
