/*
 * A one-argument dialog callback that closes the player screen, ignoring which dialog it receives.
 */
package exercise.player

import android.app.Dialog
import com.pridevex.android.presentation.exercise.ExercisePlayerFragment

class SecondaryActionReference(private val receiver: ExercisePlayerFragment) : Function1<Dialog, Unit> {
    override fun invoke(p1: Dialog) {
        receiver.closeScreen()
    }
}
