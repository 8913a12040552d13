/*
 * Pushes a loaded exercise into the view model's LiveData and collections. A restart run also
 * starts the media download in the IO scope through PrepareCacheContinuation, while a non-restart
 * run instead resets played time, the session timer and progress. It then builds the info tab,
 * resolves drawable resources for breath parameters by name, copies reminders, sounds and voices
 * into the view model's lists, and seeks to the first interval.
 */
package exercise.player

import androidx.compose.ui.geometry.Offset
import androidx.lifecycle.viewModelScope
import com.pridevex.android.R
import com.pridevex.android.presentation.common.model.UiExerciseData
import com.pridevex.android.presentation.common.model.UiExerciseReminder
import com.pridevex.android.presentation.common.model.disposable
import com.pridevex.android.presentation.exercise.model.UiInfoRecommended
import com.pridevex.android.presentation.exercise.model.UiInfoTab
import app.coroutines.launchIo
import app.logging.LoggerProvider
import sdk.pendo.io.models.Quadruple
import kotlin.random.Random

/**
 * Applies freshly emitted exercise data to the player view model.
 */
class ExerciseLoadContinuation(
  val restart: Boolean,
  val viewModel: ExercisePlayerViewModel,
  val loadedData: Quadruple<UiExerciseData?, List<UiExerciseReminder>, Pair<String?, Boolean>, Boolean>,
) {
  fun run() {
    if (restart) {
      // The download runs concurrently with the rest of this method, so durations and the
      // animation list arrive later through CacheCompletionContinuation.
      viewModel.viewModelScope.launchIo { PrepareCacheContinuation(viewModel).run() }
    }
    val isInitialStart = !restart
    val reminders = loadedData.second

    if (isInitialStart) {
      viewModel.exercise.playedTime = 0
      viewModel.sessionTimer?.cancel()
      viewModel.sessionTimer = null
      viewModel.playbackProgress = 0f
      viewModel.timeLiveData.postValue(disposable(true))
    }
    viewModel.lifecycleRelayLiveData.postValue(viewModel.exercise.name)

    viewModel.updateIntervalTabs()

    // Info tab: titles, texts and the recommended-use pictograms
    val minRadius =
      viewModel.context.resources.getDimension(R.dimen.exerciseRecommendedCircleMaxX)
    // Each random offset coordinate is drawn uniformly between these two dimensions; with 10 and
    // 30, a nextFloat of 0.5 gives 20.
    val maxRadius =
      viewModel.context.resources.getDimension(R.dimen.exerciseRecommendedCircleMaxY)

    viewModel.loadingLiveData.postValue(
      UiInfoTab(
        listOf(
          R.string.overview,
          R.string.recommended_use,
          R.string.science,
        ),
        viewModel.exercise.overview,
        viewModel.exercise.science,
        viewModel.exercise.recommendedUse
          .mapNotNull { info ->
            val iconId = viewModel.context.resources.getIdentifier(
              "ic_pictogram_" + info.iconName.replace(" ", "_").lowercase(),
              "drawable",
              viewModel.context.packageName
            )
            // getIdentifier returns 0 when no drawable has the built name; icon name "Deep Breath"
            // looks up ic_pictogram_deep_breath. Entries that are not found are logged and dropped
            // by mapNotNull.
            if (iconId != 0) {
              // The tint follows the exercise category identifier and falls back to black for any
              // other category.
              UiInfoRecommended(
                iconId,
                info.text,
                Offset(
                  Random.nextFloat() * (maxRadius - minRadius) + minRadius,
                  Random.nextFloat() * (maxRadius - minRadius) + minRadius
                ),
                when (viewModel.exercise.category.identifier) {
                  "b2290e9b-5dfc-44ec-adce-38786877b581" -> R.color.red300
                  "d4a7325a-be74-4ed0-822b-de5f933830ea" -> R.color.yellow300
                  "27b435c6-7927-4d1d-9f81-8aee8426717a" -> R.color.violet300
                  "4e90a956-45f5-4bd2-9063-eaa5239b2a0a" -> R.color.teal300
                  "4f02f7f5-dea7-47f5-b465-4520f1806a35" -> R.color.blue600
                  else -> R.color.black
                }
              )
            } else {
              LoggerProvider.logger.logError(Exception("Pictogram ${info.iconName} not found!"))
              null
            }
          }
      )
    )

    viewModel.updateBlockedState()
    viewModel.updateFavorite()

    viewModel.exercise.breathParameters.forEach {
      it.parameters.forEach {

        // A missing drawable leaves imageRes at 0, which is only logged and not filtered out.
        it.imageRes = viewModel.context.resources.getIdentifier(
          it.imageStr.lowercase(),
          "drawable",
          viewModel.context.packageName
        )

        if (it.imageRes == 0) {
            LoggerProvider.logger.logError(Exception("Method ${it.imageStr} not found!"))
          }

        // arrowRes stays null when there is no arrowStr, so the check below separates "no arrow"
        // from "arrow not found" (0).
        it.arrowRes = it.arrowStr?.lowercase()?.let { arrow ->
          viewModel.context.resources.getIdentifier(
            arrow,
            "drawable",
            viewModel.context.packageName
          )
        }

        if (it.arrowRes != null && it.arrowRes == 0) {
          LoggerProvider.logger.logError(Exception("Method Arrow ${it.arrowStr} not found!"))
        }
      }
    }

    // Posted after the loop so observers receive the resolved resource ids.
    viewModel.breathParametersLiveData.postValue(viewModel.exercise.breathParameters)
    // Reminders from this emission replace the whole list rather than being merged.
    viewModel.reminders.clear()
    viewModel.reminders.addAll(reminders)

    viewModel.sounds.clear()
    viewModel.sounds.addAll(viewModel.exercise.sounds)

    viewModel.voices.clear()
    viewModel.voices.addAll(viewModel.exercise.voices)

    viewModel.seekToInterval(0)
    viewModel.selectionLiveData.postValue(Pair(false, viewModel.exercise.vibrationState))
  }
}
