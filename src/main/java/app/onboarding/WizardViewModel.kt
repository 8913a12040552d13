/*
 * Holds the onboarding wizard's state: answer choices loaded from resources, four "how can we
 * help" option models, and page index, completion and result flows, each exposed as LiveData. It
 * also holds the analytics event names for each page. nextPage walks pageIndexState through the
 * pages listed in logEvents. On the last page it publishes the collected onboardingInfo to
 * resultState instead of advancing.
 */
package app.onboarding

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import com.pridevex.android.R
import com.pridevex.android.presentation.common.model.DisposableValue
import com.pridevex.android.presentation.common.model.disposable
import com.pridevex.android.presentation.onboarding.model.HowHelpModel
import com.pridevex.android.presentation.onboarding.model.OnboardingInfo
import com.pridevex.android.presentation.onboarding.model.WizardLogEvent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.update

/**
 * Owns [MutableStateFlow] and [LiveData] associated with [WizardFragment].
 *
 * @see [WizardFragment]
 * @see [MutableStateFlow]
 * @see [LiveData]
 */
class WizardViewModel(private val app: Application) : AndroidViewModel(app) {

    /**
     * Resources are read on first access. Building onboardingInfo below reads them during
     * construction.
     */
    val genderArray: Array<String> by lazy { app.resources.getStringArray(R.array.gender_array) }
    private val howHelpArray: Array<String> by lazy { app.resources.getStringArray(R.array.how_help_array) }
    /**
     * This is a Lazy object rather than a delegate, so callers read its value. It indexes entries
     * 0 to 3 of how_help_array, which must hold at least four strings.
     */
    val howHelpModels = lazy {
        arrayOf(
            HowHelpModel(
                R.drawable.ic_feel_relaxed,
                R.drawable.selector_stroke_teal500_2dp,
                R.color.teal300,
                howHelpArray[0],
                "Calm"
            ),
            HowHelpModel(
                R.drawable.ic_fall_asleep,
                R.drawable.selector_stroke_blue500_2dp,
                R.color.blue300,
                howHelpArray[1],
                "Sleep"
            ),
            HowHelpModel(
                R.drawable.ic_increase_energy,
                R.drawable.selector_stroke_yellow500_2dp,
                R.color.yellow300,
                howHelpArray[2],
                "Energize"
            ),
            HowHelpModel(
                R.drawable.ic_improve_perform,
                R.drawable.selector_stroke_red500_2dp,
                R.color.red300,
                howHelpArray[3],
                "Perform"
            )
        )
    }

    /**
     * The index is zero-based and also selects the current entry of logEvents.
     */
    val pageIndexState = MutableStateFlow(0)
    val pageIndex = pageIndexState.asLiveData()
    val completedState = MutableStateFlow(false)
    val completed = completedState.asLiveData()
    /**
     * The flow stays null until nextPage finishes the wizard. The filterNotNull below keeps that
     * initial null from reaching observers of result.
     */
    val resultState = MutableStateFlow<DisposableValue<Pair<Boolean, OnboardingInfo>>?>(null)
    val result = resultState.filterNotNull().asLiveData()

    val onboardingInfo = OnboardingInfo(
        genderArray = genderArray,
        howHelpArray = howHelpArray
    )

    /**
     * There is one entry per wizard page, in page order, and the size of this list sets the last
     * page index (4) that nextPage checks. The first page has an empty skipped name.
     */
    val logEvents = listOf(
        WizardLogEvent(
            "Viewed Icons Screen",
            skipped = "",
            completed = "Completed Category Icons"
        ),
        WizardLogEvent(
            viewed = "Viewed Birthday Screen",
            skipped = "Skipped Birthday Screen",
            completed = "Completed Birthday"
        ),
        WizardLogEvent(
            "Viewed Gender Screen",
            "Skipped Gender Screen",
            "Completed Gender"
        ),
        WizardLogEvent(
            "Viewed Wake Screen",
            "Skipped Wake Screen",
            "Completed Wake"
        ),
        WizardLogEvent(
            "Viewed Sleep Screen",
            "Skipped Sleep Screen",
            "Completed Sleep"
        )
    )

    /**
     * Advances [pageIndexState] to the next page, or publishes the completed
     * [onboardingInfo] to [resultState] when the last page is reached.
     *
     * @see [MutableStateFlow]
     */
    fun nextPage() = with(pageIndexState) {
        val index = value
        // For example, at index 3 the index moves to 4. At index 4 the result is published and the
        // index stays at 4, so every further call publishes again.
        if (index == logEvents.lastIndex) {
            resultState.update { Pair(true, onboardingInfo).disposable() }
        } else {
            // update applies the increment atomically to the state flow.
            update { it + 1 }
        }
    }

}
