package com.pridevex.android.data.model.user

/**
 * User's informational profile fields.
 *
 * @property breathReason Reasons the user gave for breathing exercises.
 * @property sleepTime User's sleep time.
 * @property wakeUpTime User's wake-up time.
 * @property age User's age, stored as a string.
 * @property gender User's gender.
 * @property lungCapacity User's lung capacity, stored as a string.
 * @property healthConditions User's health conditions.
 */
data class InfoSnapshot(
    val breathReason: List<String>? = null,
    val sleepTime: String? = null,
    val wakeUpTime: String? = null,
    val age: String? = null,
    val gender: String? = null,
    val lungCapacity: String? = null,
    val healthConditions: List<String>? = null,
)
