/*
 * Re-emits the user id with the breath-hold and max-exhale stats on every user snapshot change.
 */
package app.usecase

import app.repository.UserRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class LegacyMeExercisesUseCase(
    private val repository: UserRepository,
) : AbstractUseCase<Triple<String?, Int, Int>>() {

    override fun loadData(
        userId: String,
        args: Array<out String?>,
    ): Flow<Triple<String?, Int, Int>> = flow {
        repository.observeUser(userId).collect {
            // A missing snapshot or missing stats gives 0 rather than null.
            val breathHold = it?.stats?.breathHold ?: 0
            val maxExhale = it?.stats?.maxExhale ?: 0
            emit(Triple(userId, breathHold, maxExhale))
        }
    }
}
