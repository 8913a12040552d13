/*
 * Records a finished practice by identifier and seconds played, as one of two parcelable kinds.
 * Exercise also carries a count of new breaths.
 */
package com.pridevex.android.presentation.common.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The private constructor means only the nested subclasses can extend this class.
 */
sealed class CompletedPractice private constructor(
    open val identifier: String,
    open val playedTimeInSeconds: Long
) {
    @Parcelize
    data class Clazz(
        override val identifier: String,
        override val playedTimeInSeconds: Long
    ) : CompletedPractice(identifier, playedTimeInSeconds), Parcelable

    @Parcelize
    data class Exercise(
        override val identifier: String,
        override val playedTimeInSeconds: Long,
        val newBreaths: Int
    ) : CompletedPractice(identifier, playedTimeInSeconds), Parcelable
}
