package com.pridevex.android.domain.model

/** The two breathing tests; identifier is the id they have in the content and stats. */
enum class ChallengeType(val identifier: String) {
    BREATH_HOLD("breathHold"),
    MAX_EXHALE("maxExhale")
}
