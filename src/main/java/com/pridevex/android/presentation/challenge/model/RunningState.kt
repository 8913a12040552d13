/*
 * Defines three constants, INIT, RUNNING and LAST, whose declaration order fixes their ordinals.
 */
package com.pridevex.android.presentation.challenge.model

enum class RunningState {
    INIT,
    RUNNING,
    LAST
}
