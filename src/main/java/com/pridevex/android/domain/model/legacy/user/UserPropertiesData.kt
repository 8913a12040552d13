/*
 * Bundles optional user sections that default to null; userName is nullable but has no default, so
 * it must be passed.
 */
package com.pridevex.android.domain.model.legacy.user

data class UserPropertiesData(
    val info: UserInfoData? = null,
    val avatar: UserAvatarData? = null,
    val serverToken: String? = null,
    val subscriptions: SubscriptionsData? = null,
    val userName: String?
)
