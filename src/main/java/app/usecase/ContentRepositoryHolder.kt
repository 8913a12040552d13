package app.usecase

import app.repository.ContentRepository
import com.pridevex.android.domain.model.classes.BelriToData
import kotlinx.coroutines.flow.Flow

/**
 * Holds one ContentRepository, exposed as a public read-only property.
 */
class ContentRepositoryHolder(val contentRepository: ContentRepository) {
    /** The class player's data for classId, built from the class snapshots. */
    fun getBelriToData(classId: String): Flow<BelriToData> = BelriToFlow(contentRepository.getClasses(), classId)
}
