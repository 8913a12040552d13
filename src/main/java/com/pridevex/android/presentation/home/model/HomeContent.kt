/*
 * Models the kinds of block the home screen can show, each with its own display data and a string
 * identifier that every case must supply. The class is sealed, so a when over its seven cases can
 * be exhaustive.
 */
package com.pridevex.android.presentation.home.model

import com.pridevex.android.presentation.common.model.HabitRow
import com.pridevex.android.presentation.common.model.PracticeItem

sealed class HomeContent {

    /**
     * Each case declares this as a constructor property, so it also takes part in that case's
     * equals and hashCode.
     */
    abstract val identifier: String

    data class Title(
        val title: String,
        override val identifier: String,
    ) : HomeContent()

    data class Welcome(
        val userName: String,
        val dayStreak: Int,
        val totalBreaths: Int,
        override val identifier: String,
    ) : HomeContent()

    data class Community(
        val breathers: Int,
        val breaths: Int,
        override val identifier: String,
    ) : HomeContent()

    data class Categories(
        val rows: List<HomeCategoryRow>,
        override val identifier: String,
    ) : HomeContent()

    data class Habits(
        val rows: List<HabitRow>,
        override val identifier: String,
    ) : HomeContent()

    /**
     * Practices and Today hold the same row type, so only the case's class tells them apart.
     */
    data class Practices(
        val rows: List<PracticeItem>,
        override val identifier: String,
    ) : HomeContent()

    data class Today(
        val rows: List<PracticeItem>,
        override val identifier: String,
    ) : HomeContent()

}
