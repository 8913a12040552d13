/*
 * Rewinds the primary sound player to the start and plays it again; does nothing without one.
 */
package exercise.player

import com.pridevex.android.presentation.exercise.ExercisePlayerFragment

class RestartPlayerCallback(private val fragment: ExercisePlayerFragment) : Function0<Unit> {
    override fun invoke() {
        fragment.primaryPlayer?.apply { seekTo(0);start() }
    }
}
