package com.pridevex.android.presentation.common.view

import android.content.Context
import android.util.AttributeSet
import com.airbnb.lottie.LottieAnimationView

/**
 * An extended Lottie animation view that ignores disabled system animations.
 */
class ExtendedLottieAnimationView : LottieAnimationView {

	/**
	 * Initializes the Lottie animation view.
	 */
	constructor(context: Context) : this(context, null)

	/**
	 * Initializes the Lottie animation view.
	 */
	constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
		// Lottie animations keep playing even when system animations are turned off in the device
		// settings.
		setIgnoreDisabledSystemAnimations(true)
	}
}
