/*
 * Enumerates four profile display states, ordered by declaration.
 */
package com.pridevex.android.presentation.profile.model

enum class ProfileState { HIDE, SHORTCUTS, AVATAR, VISIBLE }
