/*
 * Holds the content of one editorial item, where every field except id may be null.
 */
package com.pridevex.android.presentation.home.model

data class HomeEditorialData(
    val id: String,
    val title: String?,
    val subTitle: String?,
    val link: String?,
    val button: String?,
    val backgroundUrl: String?,
    var textColor: Int?,
) {
    /**
     * Lists all seven properties, including the mutable textColor, in declaration order.
     */
    override fun toString(): String {
        return "HomeEditorialData(id=$id, title=$title, subTitle=$subTitle, link=$link, button=$button, backgroundUrl=$backgroundUrl, textColor=$textColor)"
    }
}
