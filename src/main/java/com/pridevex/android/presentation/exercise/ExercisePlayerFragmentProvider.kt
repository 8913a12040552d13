/*
 * Returns the fragment it was constructed with, unchanged, on every call.
 */
package com.pridevex.android.presentation.exercise

import androidx.fragment.app.Fragment

internal class ExercisePlayerFragmentProvider(private val fragment: Fragment) : Function0<Fragment> {
    override fun invoke(): Fragment = fragment
}
