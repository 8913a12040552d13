/*
 * Derives profile data from the observed user and the level list, and recomputes whenever either
 * one emits. The current level is found from the user's full breath count. The progress figures
 * come from that level's xpTotal and xpNextLevel.
 */
package app.usecase

import app.extensions.toIntOrZero
import app.repository.ContentRepository
import app.repository.UserRepository
import com.google.firebase.storage.FirebaseStorage
import com.pridevex.android.domain.model.profile.ProfileData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

class ProfileUseCase(
    private val userRepository: UserRepository,
    private val contentRepository: ContentRepository,
) : AbstractUseCase<ProfileData>() {

    override fun loadData(userId: String, args: Array<out String?>): Flow<ProfileData> {
        val userFlow = userRepository.observeUser(userId)
        val levels = contentRepository.getLevels()
        return combine(userFlow, levels) { user, levels ->
            val userAvatar = user?.properties?.avatar
            val breathTaken = user?.stats?.fullBreaths() ?: 0
            // This takes the last level in list order whose xpTotal is at or below the breaths
            // taken, so the result depends on the list order. With xpTotal 0, 100, 300 in that
            // order and 150 breaths, the 100 level is chosen.
            val currentLevel = levels.lastOrNull { (it.xpTotal ?: 0) <= breathTaken }
            // Falls back to level 1 when no level matches.
            val currentLevelId = currentLevel?.levelId ?: 1

            // This is the threshold of the next level. For example, xpTotal 100 plus xpNextLevel
            // 200 gives 300. With no current level it is 0.
            val nextLevelBreaths = (currentLevel?.xpTotal
                ?.plus(currentLevel.xpNextLevel.toIntOrZero())) ?: 0

            val breathLeft = nextLevelBreaths - breathTaken
            // This counts the breaths already earned inside the current level. For example, 200
            // minus (300 − 150) gives 50. It is 0 when there is no level or xpNextLevel is null.
            val minutesLeft = currentLevel?.xpNextLevel
                ?.minus(breathLeft) ?: 0
            ProfileData(
                currentLevel = currentLevelId,
                avatarUrl = userAvatar?.url,
                avatarReference = if (userAvatar?.source == "user") {
                    FirebaseStorage.getInstance().reference
                        .child(userId).child("profileImage.png")
                } else {
                    null
                },
                totalProgress = minutesLeft,
                progress = currentLevel?.xpNextLevel.toIntOrZero()
            )
        }
    }
}
