/*
 * Collects user emissions and updates that user's profile with the avatar id given at
 * construction.
 */
package app.usecase

import com.pridevex.android.data.model.local.UserEntity
import kotlinx.coroutines.flow.FlowCollector

class AvatarCollector(
    private val useCase: ProfileUpdateUseCase,
    private val avatarId: String
) : FlowCollector<UserEntity?> {
    override suspend fun emit(value: UserEntity?) {
        // A null user is skipped without any update.
        val documentId = value?.uid ?: return
        useCase.updateProfile(documentId, avatarId)
    }
}
