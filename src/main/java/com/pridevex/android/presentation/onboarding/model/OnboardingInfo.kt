/*
 * Onboarding answers travel as a Parcelable. Flags in howHelpOptions pick entries of howHelpArray
 * by index, and gender is an index into genderArray.
 */
package com.pridevex.android.presentation.onboarding.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Helper class to store and transfer data in the onboarding page.
 */
@Parcelize
data class OnboardingInfo(
  val howHelpOptions: Array<Boolean> = Array(4) { false },
  var birthday: Triple<Int, Int, Int>? = null,
  var gender: Int? = null,
  var getUpTime: Pair<Int, Int>? = null,
  var goToBedTime: Pair<Int, Int>? = null,
  val genderArray: Array<String>,
  val howHelpArray: Array<String>,
) : Parcelable {
    // Keeps each option whose flag at the same index is true, e.g. flags true,false,true,false
    // keep the first and third; howHelpOptions must be no shorter than howHelpArray or indexing
    // throws.
    fun getHowHelpSelectedList(): List<String> {
        val list = mutableListOf<String>()
        howHelpArray.forEachIndexed { i, option ->
            if (howHelpOptions[i])
                list.add(option)
        }
        return list
    }

    // Null when no gender is chosen; a set value must be a valid index into genderArray.
    fun getSelectedGender() = gender?.let { genderArray[it] }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as OnboardingInfo

        // contentEquals compares array elements, since Array equality alone is by reference;
        // genderArray and howHelpArray are left out of equality and hashing.
        if (!howHelpOptions.contentEquals(other.howHelpOptions)) return false
        if (birthday != other.birthday) return false
        if (gender != other.gender) return false
        if (getUpTime != other.getUpTime) return false
        if (goToBedTime != other.goToBedTime) return false

        return true
    }

    override fun hashCode(): Int {
        var result = howHelpOptions.contentHashCode()
        result = 31 * result + (birthday?.hashCode() ?: 0)
        result = 31 * result + (gender ?: 0)
        result = 31 * result + (getUpTime?.hashCode() ?: 0)
        result = 31 * result + (goToBedTime?.hashCode() ?: 0)
        return result
    }
}
