/*
 * Header content held as a drawable resource ID or an editorials list.
 */
package com.pridevex.android.presentation.home.model

sealed class HomeHeader {

    data class Drawable(val drawableResId: Int): HomeHeader()
    data class Editorials(val editorials: List<HomeEditorialData>): HomeHeader()
}
