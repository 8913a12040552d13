/*
 * Three kinds of reminder target, each with an identifier: Exercise and Clazz carry one category,
 * while Challenge carries a ChallengeType and a list of categories.
 */
package com.pridevex.android.domain.model

import com.pridevex.android.presentation.common.model.CategoryDef

/** What a reminder being created or edited is for. */
sealed class CreateReminderItemData {
    abstract val identifier: String
    /**
     * Stays null only for Challenge, the one subclass that does not override it; read its
     * categories list instead.
     */
    open val category: CategoryDef? = null

    data class Exercise(override val identifier: String, val name: String, override val category: CategoryDef) : CreateReminderItemData()

    data class Clazz(override val identifier: String, val title: String, override val category: CategoryDef) : CreateReminderItemData()

    data class Challenge(override val identifier: String, val type: ChallengeType, val categories: List<CategoryDef>) : CreateReminderItemData()
}
