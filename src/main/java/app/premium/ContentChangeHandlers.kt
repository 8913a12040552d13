package app.premium

import app.deeplink.ContentViewModel
import app.deeplink.updateExercisesData

/*
 * The activity observes these content streams only to keep them live while it is started; the
 * screens read the values themselves.
 */
object ProductDataChangeHandler : (Any?) -> Unit {
    override fun invoke(value: Any?) = Unit
}

object LoginkChangeHandler : (Any?) -> Unit {
    override fun invoke(value: Any?) = Unit
}

object LevelUiChangeHandler : (Any?) -> Unit {
    override fun invoke(value: Any?) = Unit
}

/** Once the user, exercises, habits and categories are all loaded, maps the exercises for the screens (offline access). */
class AnalyticsTriggerHandler(private val viewModel: ContentViewModel) : (Any?) -> Unit {
    override fun invoke(value: Any?) = viewModel.updateExercisesData()
}
