/*
 * Defines a closed set of practice actions, so a when over them can be exhaustive; every case
 * carries a context string.
 */
package com.pridevex.android.presentation.common.model

sealed class PracticeAction(open val context: String) {
    /**
     * Declaring context as an override constructor property makes it part of each case's equals,
     * hashCode and copy.
     */
    data class MaxExhale(override val context: String) : PracticeAction(context)
    data class BreathHold(override val context: String) : PracticeAction(context)
    /**
     * Only Exercise and Clazz also carry an id and a requireDarkTheme flag.
     */
    data class Exercise(
            val exerciseId: String,
            val requireDarkTheme: Boolean,
            override val context: String
    ) : PracticeAction(context)

    data class Clazz(
            val classId: String,
            val requireDarkTheme: Boolean,
            override val context: String
    ) : PracticeAction(context)

    data class Paywall(override val context: String) : PracticeAction(context)
}
