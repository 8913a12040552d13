package touch

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import com.pridevex.android.presentation.exercise.ExercisePlayerFragment

/** Hands touches on the player's overlay to the fragment's swipe detector. */
class PlayerTouchListener(private val fragment: ExercisePlayerFragment) : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View?, event: MotionEvent): Boolean =
        fragment.coachMarkHelper?.onTouchEvent(event) ?: false
}
