package com.pridevex.android.data.model.user

/**
 * User's favorited items.
 *
 * @property exercises Favorited exercise IDs.
 * @property classes Favorited class IDs.
 */
data class FavoritesSnapshot(
    val exercises: List<String>? = null,
    val classes: List<String>? = null,
)
