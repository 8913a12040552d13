/*
 * When invoked, clears the fragment's downloadDialog reference; it takes no arguments.
 */
package exercise.player

import com.pridevex.android.presentation.exercise.ExercisePlayerFragment

class DismissCallbackReference(private val receiver: ExercisePlayerFragment) : Function0<Unit> {
    override fun invoke() {
        receiver.downloadDialog = null
    }
}
