package com.pridevex.android.start

import android.animation.ValueAnimator
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowValueAnimator
import org.robolectric.util.reflector.Direct
import org.robolectric.util.reflector.ForType
import org.robolectric.util.reflector.Reflector.reflector

/**
 * A looping animation as a device plays it: Robolectric's own ValueAnimator turns an endless repeat into one, so a
 * looped Lottie animation (the player's) would stop after its second cycle. This keeps the repeat count it is given,
 * for the start launcher, whose frames move the clock, and for the tests that play the player so: a test whose looper
 * runs all it is due at once (an activity's setup) would run an endless animation for ever.
 */
@Implements(ValueAnimator::class)
class ShadowLoopingAnimator : ShadowValueAnimator() {
    @RealObject
    private lateinit var animator: ValueAnimator

    @ForType(ValueAnimator::class)
    private interface AsAnimator {
        @Direct fun setRepeatCount(count: Int)
    }

    @Implementation
    override fun setRepeatCount(count: Int) = reflector(AsAnimator::class.java, animator).setRepeatCount(count)
}
