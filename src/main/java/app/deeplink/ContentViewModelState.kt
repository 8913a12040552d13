package app.deeplink

import com.pridevex.android.presentation.common.model.UiLevel

/** What the levels screen shows: the step the levels list is in. */
data class ContentViewModelState(val levelsStep: Step)

sealed class Step {
    object WaitingForInput : Step()
    object Loading : Step()
    data class ShowExistingData(val levels: List<UiLevel>) : Step()
}
