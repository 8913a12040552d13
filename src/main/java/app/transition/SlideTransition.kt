package app.transition

import androidx.transition.Slide

/** The horizontal slide used between screens (navigation picks the slide animations for it). */
class SlideTransition : Slide()
