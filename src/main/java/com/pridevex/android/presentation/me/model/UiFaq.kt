/*
 * A parcelable FAQ entry with an answer, a display position and a question, built from a
 * FaqSnapshot and printed as a plain list of its fields.
 */
package com.pridevex.android.presentation.me.model

import android.os.Parcelable
import com.pridevex.android.data.model.content.FaqSnapshot
import kotlinx.parcelize.Parcelize

@Parcelize
data class UiFaq(
    val answer: String,
    val position: Int,
    override val question: String,
) : UiFaqItemView(question), Parcelable {

    // Plain field listing without the class name or surrounding parentheses.
    constructor(faq: FaqSnapshot) : this(faq.answer.orEmpty(), faq.position ?: 0, faq.question.orEmpty())

    override fun toString(): String = "$answer, position=$position, question=$question"
}
