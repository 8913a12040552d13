/*
 * Rebuilds exercisesUi from each exercises entry via toExercise with the flag false. It requires
 * exercises, userData, habits and exerciseCategories to be non-null.
 */
package app.deeplink

fun ContentViewModel.updateExercisesData() {
    exercisesUi.value = exercises.value!!.map { (key, value) ->
        progressRepository.toExercise(
            key,
            value,
            userData.value!!,
            habits.value!!,
            exerciseCategories.value!!,
            exercises.value!!,
            false
        )
    }.toList()
}
