/*
 * Immutable value holding only a user's uid string, so equality compares just that uid.
 */
package com.pridevex.android.data.model.local

data class UserEntity(
    val uid: String
)
