/*
 * Subscribes to the media controller's stream for one key and feeds each emission to an
 * ExerciseFlowCollector.
 */
package exercise.player

class ExerciseFlowCollection(
  val viewModel: ExercisePlayerViewModel,
  val key: String
) {
  suspend fun run() {
    viewModel.mediaController.value.get(arrayOf(key)).collect(ExerciseFlowCollector(viewModel = viewModel))
  }
}
