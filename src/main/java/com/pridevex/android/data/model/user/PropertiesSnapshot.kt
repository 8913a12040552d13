package com.pridevex.android.data.model.user

/**
 * User's custom properties.
 *
 * @property info User's informational data.
 * @property avatar User's avatar.
 * @property serverToken Server token.
 * @property subscriptions User's subscriptions.
 * @property userName User's display name.
 */
data class PropertiesSnapshot(
    val info: InfoSnapshot? = null,
    val avatar: UserAvatarSnapshot? = null,
    val serverToken: String? = null,
    val subscriptions: SubscriptionsSnapshot? = null,
    val userName: String? = null,
)
