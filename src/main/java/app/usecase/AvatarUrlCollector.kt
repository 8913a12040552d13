/*
 * Collects maps of avatar lists, picks one random avatar that has a non-empty url, and reports it
 * through the use case's analytics tracker under the stored avatar id.
 */
package app.usecase

import com.pridevex.android.data.model.content.AvatarSnapshot
import com.pridevex.android.data.model.content.AvatarsListSnapshot
import kotlinx.coroutines.flow.FlowCollector

class AvatarUrlCollector(
    private val useCase: ProfileUpdateUseCase,
    private val avatarId: String
): FlowCollector<Map<String, AvatarsListSnapshot>> {
    override suspend fun emit(value: Map<String, AvatarsListSnapshot>) {
        var avatars: List<AvatarSnapshot> = value
            .flatMap { it.value.avatars ?: emptyList() }

        // Entries with a null or empty url are dropped, and an empty result means nothing is
        // reported.
        avatars = avatars.filter { it.url?.isNotEmpty() == true }
        avatars.shuffled().firstOrNull()?.let {
            val url = it.url!!
            useCase.analyticsTracker.uploadAvatar(
                avatarId,
                url,
                "content",
                null)
        }
    }
}
