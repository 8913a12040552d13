/*
 * Saves the About Me profile. The given fields and the view model's current sleep and wake times
 * go to the user API in one update, and then saveSuccess becomes true; any exception instead
 * becomes a default error message. AboutMeUpdateCoroutine wraps the same call as a suspend
 * function of a CoroutineScope.
 */
package app.settings

import com.pridevex.android.R
import com.pridevex.android.presentation.common.model.disposable

import kotlinx.coroutines.flow.update
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

suspend fun aboutMeUpdateCoroutine(
    oldAge: String?,
    gender: String?,
    lungCapacity: String?,
    viewModel: AboutMeViewModel,
    healthConditions: List<String>,
    userId: String
) {
    try {
        // Null arguments and unset time LiveData values go into the map as null entries.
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
        // postValue lets this run off the main thread, and observers receive true on the main
        // thread.
        viewModel.saveSuccess.postValue(true)
    } catch (e: Exception) {
        // Every failure, whatever its cause, shows the same default_error string.
        viewModel.mutableMessage.update { disposable(R.string.default_error) }
    }
}

class AboutMeUpdateCoroutine(
    private val oldAge: String?,
    private val gender: String?,
    private val lungCapacity: String?,
    private val viewModel: AboutMeViewModel,
    private val healthConditions: List<String>,
    private val userId: String,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) =
        aboutMeUpdateCoroutine(oldAge, gender, lungCapacity, viewModel, healthConditions, userId)
}
