/*
 * Favorite exercise ids; the list itself is nullable, which is distinct from empty.
 */
package com.pridevex.android.domain.model.legacy.user

data class FavoritesData(
    val exercises: List<String>?
)
