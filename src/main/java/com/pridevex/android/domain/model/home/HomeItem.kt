/*
 * Defines the closed set of home sections, each carrying an identifier and title plus its own
 * payload. Because the parent is sealed, a when over HomeItem can cover every variant without an
 * else branch. Each variant redeclares identifier and title as its own constructor properties, so
 * data-class equality and copy include them.
 */
package com.pridevex.android.domain.model.home

import com.pridevex.android.domain.model.HabitData
import com.pridevex.android.domain.model.ScheduledItemData
import com.pridevex.android.domain.model.category.CategoryData
import com.pridevex.android.domain.model.classes.ClassData
import com.pridevex.android.domain.model.exercise.ExerciseData

/**
 * Sealed section type of the home screen.
 */
sealed class HomeItem(open val identifier: String, open val title: String) {
    data class Today(
        override val identifier: String,
        override val title: String,
        val items: List<ScheduledItemData>,
    ) : HomeItem(identifier, title)

    data class Classes(
        override val identifier: String,
        override val title: String,
        val items: List<ClassData>,
    ) : HomeItem(identifier, title)

    /**
     * isPopular takes part in equality, so otherwise identical sections with different flags
     * compare unequal.
     */
    data class Exercises(
        override val identifier: String,
        override val title: String,
        val items: List<ExerciseData>,
        val isPopular: Boolean,
    ) : HomeItem(identifier, title)

    /**
     * The only variant holding counts instead of an item list; neither count is range-checked
     * here.
     */
    data class Community(
        override val identifier: String,
        override val title: String,
        val breathsCount: Int,
        val breathersCount: Int,
    ) : HomeItem(identifier, title)

    data class Habits(
        override val identifier: String,
        override val title: String,
        val items: List<HabitData>,
    ) : HomeItem(identifier, title)

    data class Categories(
        override val identifier: String,
        override val title: String,
        val items: List<CategoryData>,
    ) : HomeItem(identifier, title)
}
