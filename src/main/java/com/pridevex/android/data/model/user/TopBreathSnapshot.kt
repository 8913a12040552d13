/*
 * Holds one breath entry's id and counts; every field is nullable with a null default.
 */
package com.pridevex.android.data.model.user

data class TopBreathSnapshot(
    val breathCount: Int? = null,
    val count: Float? = null,
    val id: String? = null
) {
    override fun toString(): String =
        "TopBreathSnapshot(breathCount=$breathCount, count=$count$id"
}
