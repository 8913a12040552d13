/*
 * Closed set of per-item options; only Favorite carries state (raw id, favorite flag, animation
 * permission), and the others are stateless singletons.
 */
package com.pridevex.android.presentation.common.model

sealed class PracticeItemOption {
    object Info : PracticeItemOption()

    data class Favorite(val rawId: Int, val isFavorite: Boolean, val canAnimate: Boolean) :
        PracticeItemOption()

    object Share : PracticeItemOption()

    object EditTime : PracticeItemOption()

    object Delete : PracticeItemOption()
}
