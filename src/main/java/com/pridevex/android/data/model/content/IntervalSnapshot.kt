/*
 * Holds an interval's name, ids, count, time, xp, loop and premium flags; @JvmField exposes
 * isPremium as a public field with no getter.
 */
package com.pridevex.android.data.model.content

data class IntervalSnapshot(
    val contentfulId: String? = null,
    val appsFlyerId: String? = null,
    val count: Int? = null,
    @JvmField val isPremium: Boolean? = null,
    val name: String? = null,
    val shouldLoop: Boolean? = null,
    val time: Long? = null,
    val xp: Int? = null,
)
