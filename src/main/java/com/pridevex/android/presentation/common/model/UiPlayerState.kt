/*
 * Three player control states: started, paused or stopped.
 */
package com.pridevex.android.presentation.common.model

enum class UiPlayerState {

    START,
    PAUSE,
    STOP
}
