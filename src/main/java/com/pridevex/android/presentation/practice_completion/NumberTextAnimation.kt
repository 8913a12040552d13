package com.pridevex.android.presentation.practice_completion

import android.animation.ValueAnimator
import android.widget.TextView

/**
 * Counts the number shown in the text view up from 0 to its current value over 800 ms. Text that
 * is not a whole number is left as it is.
 */
fun TextView.animateNumberText() {
    val target = text.toString().toIntOrNull() ?: return
    ValueAnimator.ofInt(0, target).apply {
        duration = 800
        addUpdateListener { text = it.animatedValue.toString() }
        start()
    }
}
