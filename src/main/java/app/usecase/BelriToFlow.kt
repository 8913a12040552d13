/*
 * Turns a flow of class snapshots keyed by id into a flow of player data for one class. Each map
 * the source emits goes to a private collector. The collector looks up classId, pairs the visual
 * and audio URLs with their scheme-stripped forms, and forwards one BelriToData downstream. Every
 * collect call subscribes to the source again.
 */
package app.usecase

import app.extensions.AppUtils
import app.extensions.toIntOrZero
import app.extensions.toLongOrZero
import com.pridevex.android.data.model.content.ClassSnapshot
import com.pridevex.android.domain.model.classes.CacheableMedia
import com.pridevex.android.domain.model.classes.BelriToData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BelriToFlow(
    private val sourceFlow: Flow<Map<String, ClassSnapshot?>>,
    private val classId: String,
) : Flow<BelriToData> {

    override suspend fun collect(collector: FlowCollector<BelriToData>) {
        sourceFlow.collect(BelriToCollector(collector, classId))
    }

    private class BelriToCollector(
        private val collector: FlowCollector<BelriToData>,
        private val classId: String,
    ) : FlowCollector<Map<String, ClassSnapshot?>> {
        override suspend fun emit(value: Map<String, ClassSnapshot?>) {
            // A missing key and a key mapped to null are handled the same way: both leave
            // badgeSnapshot null.
            val badgeSnapshot = value[classId]

            // Each media value holds the raw URL together with AppUtils.stripUrlScheme of that
            // URL. It is null when the snapshot or its URL is absent.
            val backgroundImage = badgeSnapshot?.visual?.url?.let {
                CacheableMedia(it, AppUtils.stripUrlScheme(it))
            }
            val backgroundMusic = badgeSnapshot?.audio?.url?.let {
                CacheableMedia(it, AppUtils.stripUrlScheme(it))
            }

            // A map without this class emits nothing, so downstream sees only updates that contain
            // it. Null text fields become empty strings, and the totals go through toLongOrZero
            // and toIntOrZero.
            badgeSnapshot?.let { classContent ->
                BelriToData(
                    identifier = classContent.contentfulId ?: "",
                    title = classContent.title ?: "",
                    shortInfo = classContent.shortInfo ?: "",
                    narratorUrl = classContent.narrator?.image?.url ?: "",
                    totalDuration = classContent.totalTime.toLongOrZero(),
                    totalBreaths = classContent.totalBreaths.toIntOrZero(),
                    audio = backgroundMusic,
                    video = backgroundImage,
                    categoryId = classContent.category ?: ""
                ).let { collector.emit(it) }
            }
        }
    }
}
