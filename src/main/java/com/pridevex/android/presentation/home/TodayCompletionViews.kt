package com.pridevex.android.presentation.home

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.model.KeyPath
import com.airbnb.lottie.value.LottieValueCallback

/** Gives a view the fragment's colour resource as its background tint. */
class BackgroundUpdater(private val fragment: Fragment) {
    fun updateAsMainColor(view: View, colorRes: Int) {
        view.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(fragment.requireContext(), colorRes))
    }
}

/** Tints every layer of the animation with a colour resource. */
fun LottieAnimationView.setExtendedColorFilter(colorRes: Int, mode: PorterDuff.Mode) {
    val filter = PorterDuffColorFilter(ContextCompat.getColor(context, colorRes), mode)
    addValueCallback(KeyPath("**"), LottieProperty.COLOR_FILTER, LottieValueCallback(filter))
}

/** Plays frames min to max once; onEnd runs when that range has finished. */
fun LottieAnimationView.selectLottieFrame(min: Int, max: Int, onEnd: (() -> Unit)? = null) {
    setMinAndMaxFrame(min, max)
    repeatCount = 0
    if (onEnd != null) addAnimatorListener(object : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            removeAnimatorListener(this)
            onEnd()
        }
    })
    playAnimation()
}
