/*
 * Models a contact-us entry shown as an FAQ list item.
 */
package com.pridevex.android.presentation.me.model

data class UiContactUs(
    override val question: String,
) : UiFaqItemView(question)
