package com.pridevex.android.presentation.classes

import app.ui.theme.applyImageTint
import app.ui.theme.applyTextColor
import com.pridevex.android.presentation.common.view.ExtendedPlayerView

/** Tints the player's control buttons and its remaining-time text with the screen's theme colours. */
fun ExtendedPlayerView.applyToButtons(colors: Map<String, Int>) {
    listOfNotNull(rewindButton, fastForwardButton, pauseButton, playButton).forEach {
        it.applyImageTint("slate800-slate200", colors)
    }
    durationView?.applyTextColor("slate800-slate200", colors)
}
