/*
 * Lists the breath step kinds, each with the id stored when parceling and a string resource for
 * its label.
 */
package com.pridevex.android.presentation.common.model

import androidx.annotation.StringRes
import com.pridevex.android.R

enum class UiBreathParameterType(val id: String, @StringRes val res: Int) {

    SNIFF("sniff", R.string.sniff),
    HUMM("humm", R.string.humm),
    HAA("haa", R.string.haa),
    INHALE("inhale", R.string.inhale),
    EXHALE("exhale", R.string.exhale),
    HOLD("hold", R.string.hold);

    companion object {

        // Unknown ids fall back to HOLD.
        fun fromId(id: String): UiBreathParameterType {
            // Matching is exact and case-sensitive, so for example "Inhale" or "" also returns
            // HOLD.
            return when (id) {
                SNIFF.id -> SNIFF
                HUMM.id -> HUMM
                HAA.id -> HAA
                INHALE.id -> INHALE
                EXHALE.id -> EXHALE
                HOLD.id -> HOLD
                else -> HOLD
            }
        }
    }
}
