/*
 * Builds the overview of one class by combining the observed user with the map of all class
 * content. The class id is the first argument. The overview marks whether that id is among the
 * user's favorite classes. A null overview is emitted when the class is absent from the content
 * map.
 */
package app.usecase

import app.extensions.AppUtils
import app.extensions.toIntOrZero
import app.extensions.toLongOrZero
import app.repository.ContentRepository
import app.repository.UserRepository
import com.pridevex.android.domain.model.NarratorData
import com.pridevex.android.domain.model.classes.CacheableMedia
import com.pridevex.android.domain.model.classes.ClassOverviewData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

class ClassOverviewUseCase(
    private val contentRepository: ContentRepository,
    private val userRepository: UserRepository,
) : AbstractUseCase<ClassOverviewData?>() {

    /**
     * args must hold at least one element, because args[0] is read inside the combine lambda each
     * time a value is produced.
     */
    override fun loadData(userId: String, args: Array<out String?>):
        Flow<ClassOverviewData?> {
            val userFlow = userRepository.observeUser(userId)
            val contentFlow = contentRepository.getClasses()
            // combine emits only after both flows have produced a value. After that it recomputes
            // from the latest pair whenever either one changes, so a favorite toggle or a content
            // update refreshes the overview.
            return userFlow.combine(contentFlow) { user, content ->
                val classId = args[0]
                val snapshot = content[classId]
                val favoriteIds = user?.favorites?.classes
                // The isNullOrEmpty check lets contains run on a non-null list. A null user, a
                // null favorites list or an empty one all give false. For example, favorites
                // ["a","b"] and classId "b" give true.
                val isFavorite = !(favoriteIds.isNullOrEmpty()) && favoriteIds.contains(classId)
                // Media values are null when the snapshot or its URL is missing. Otherwise each
                // pairs the raw URL with its scheme-stripped form.
                val backgroundImage = snapshot?.visual?.url?.let {
                    CacheableMedia(it, AppUtils.stripUrlScheme(it))
                }
                val backgroundMusic = snapshot?.audio?.url?.let {
                    CacheableMedia(it, AppUtils.stripUrlScheme(it))
                }

                // No overview is emitted when the class is missing from the content
                snapshot?.let { classContent ->
                    ClassOverviewData(
                        identifier = classContent.contentfulId ?: "",
                        categoryId = classContent.category ?: "",
                        description = classContent.description ?: "",
                        shareText = classContent.shareText ?: "",
                        title = classContent.title ?: "",
                        totalTime = classContent.totalTime.toLongOrZero(),
                        totalBreaths = classContent.totalBreaths.toIntOrZero(),
                        narrator = NarratorData(
                            description = classContent.narrator?.description ?: "",
                            imageUrl = classContent.narrator?.image?.url ?: "",
                            name = classContent.narrator?.name ?: ""
                        ),
                        isFavorite = isFavorite,
                        audio = backgroundMusic,
                        video = backgroundImage
                    )
                }
            }
    }
}
