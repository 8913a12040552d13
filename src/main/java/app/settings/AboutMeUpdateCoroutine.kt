package app.settings

import com.pridevex.android.R
import com.pridevex.android.presentation.common.model.disposable

import kotlinx.coroutines.flow.update

/**
 * Sends all profile fields in one updateUser call. Sleep and wake times are null if never set.
 */
suspend fun aboutMeUpdateCoroutine(
    oldAge: String,
    gender: String,
    lungCapacity: String,
    viewModel: AboutMeViewModel,
    healthConditions: List<String>,
    userId: String
) {
    try {
        val updates = mapOf(
            "age" to oldAge,
            "gender" to gender,
            "lungCapacity" to lungCapacity,
            "sleepTime" to viewModel.sleepTime.value,
            "wakeUpTime" to viewModel.wakeUpTime.value,
            "healthConditions" to healthConditions
        )
        viewModel.userRepository.userApi.updateUser(
            userId,
            updates
        )
        viewModel.saveSuccess.m(true)
    } catch (e: Exception) {
        // Any exception becomes the generic error message, and saveSuccess is left unset.
        viewModel.mutableMessage.update { disposable(R.string.default_error) }
    }
}
