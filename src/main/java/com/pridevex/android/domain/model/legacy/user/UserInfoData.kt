/*
 * Holds profile answers as nullable strings and lists with no defaults, so every argument must be
 * passed.
 */
package com.pridevex.android.domain.model.legacy.user

data class UserInfoData (
    val breathReason: List<String>?,
    val sleepTime: String?,
    val wakeUpTime: String?,
    val age: String?,
    val gender: String?,
    val lungCapacity: String?,
    val healthConditions: List<String>?
)
