/*
 * Replays locally stored practice requests to the backend for the signed-in user. run reads the
 * user id from the local cache, waits for the user repository's first emission for that id, then
 * collects the stored request lists through SyncRequestCollector. For each list, every
 * v3/exercises body is parsed, posted and marked, and the marked ids are deleted in one call.
 * Requests with other methods stay stored.
 */
package app.usecase

import app.interactor.ProductApiHolder
import app.logging.LoggerProvider
import app.realtime.fetch.HttpRepositoryImpl
import app.repository.BackendApiRepository
import app.repository.LocalCacheRepository
import app.repository.UserRepository
import com.pridevex.android.data.model.api.PostPracticeRequest
import com.pridevex.android.data.model.api.PostPracticeRequestItem
import com.pridevex.android.data.model.api.RequestEntity
import com.pridevex.android.domain.model.PracticeRequestEntity
import com.pridevex.android.presentation.common.model.UiExerciseData
import com.google.gson.Gson
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import java.util.concurrent.TimeUnit

class ApiSyncUseCase(
    private val localCache: LocalCacheRepository,
    private val userStore: UserRepository,
    private val remoteCache: BackendApiRepository
) {

    /**
     * Created on first use; both run and the collector reach the stored requests through it.
     */
    private val syncRepository by lazy { ProductApiHolder(HttpRepositoryImpl()) }

    suspend fun run() {
        // Get the current user's ID
        val user = localCache.observeUser().first()
        // With no signed-in user nothing is synced.
        val userId = user?.uid ?: return

        // Wait for the first emission for this user
        userStore.observeUser(userId).first()

        // Get stored requests and sync each individually
        val flow = syncRepository.api.getRequests()
        // An error from the stored-request flow itself is logged and ends collection without being
        // rethrown from run.
        flow.catch {
            LoggerProvider.logger.logError(it)
        }.collect(SyncRequestCollector())
    }

    private inner class SyncRequestCollector: FlowCollector<List<RequestEntity>> {
        override suspend fun emit(value: List<RequestEntity>) {
            LoggerProvider.logger.logDebug("ApiSyncUseCase", "Start")
            val entitiesToDelete = mutableListOf<Long>()
            for (entity in value) {
                if (entity.method == "v3/exercises") {
                    try {
                        // When parsing yields null nothing is posted, yet the id is still marked
                        // for deletion below.
                        val item = parsePracticeRequest(this@ApiSyncUseCase, entity.body)
                        if (item != null) {
                            val request = item.let {
                                PostPracticeRequest(
                                    listOf(
                                        PostPracticeRequestItem(
                                        exerciseId = it.identifier,
                                        exerciseTime = System.currentTimeMillis(),
                                        deviceType = "Android",
                                        intervalXp = it.newBreaths,
                                        intervalTimeInSec = it.playedTimeInSec,
                                        categoryId = it.categoryId,
                                        userId = entity.userId
                                    ))
                                )
                            }
                            // If this post throws, the id is not marked, so the request stays
                            // stored for a later run.
                            remoteCache.postPracticeRequest(request)
                        }
                        entitiesToDelete.add(entity.id)
                        LoggerProvider.logger.logDebug("ApiSyncUseCase", "success:" + entity.method)
                    } catch (ex: Exception) {
                        LoggerProvider.logger.logDebug("ApiSyncUseCase", "fail:" + ex.toString())
                        LoggerProvider.logger.logError(ex)
                    }
                }
            }

            // Delete local values
            if (entitiesToDelete.isNotEmpty()) {
                try {
                    // All marked ids go in one call; if it throws, every one of them stays stored
                    // and may be posted again next time.
                    syncRepository.api.deleteRequests(*(entitiesToDelete.toLongArray()))
                    LoggerProvider.logger.logDebug("ApiSyncUseCase", "delete:success")
                } catch (ex: Exception) {
                    LoggerProvider.logger.logDebug("ApiSyncUseCase", "delete:fail:" + ex.toString())
                    LoggerProvider.logger.logError(ex)
                }
            }
        }
    }

    /**
     * Tries the current format first and falls back to the older one only when no category id came
     * back. If the fallback also fails, the first result is returned as is, which may be null or
     * lack a category id.
     */
    private fun parsePracticeRequest(apiSyncUseCase: ApiSyncUseCase, body: String): PracticeRequestEntity? {
        var item: PracticeRequestEntity? = null
        try {
            item = PracticeRequestEntity::class.java.cast(
                Gson().fromJson<Any>(
                    body, PracticeRequestEntity::class.java
                )
            )
        } catch (_: Exception) {
        }
        // Fall back to the older stored format, which Gson also reads as the current one but
        // without the category id that every current body holds
        if (item?.categoryId == null) {
            try {
                val uiEx = UiExerciseData::class.java.cast(
                    Gson().fromJson<Any>(
                        body, UiExerciseData::class.java
                    )
                )
                // Older bodies store played time in milliseconds, so 90500 becomes 90 seconds; a
                // null Gson result makes the !! throw, which is swallowed and keeps the first
                // result.
                item = PracticeRequestEntity(
                    uiEx!!.identifier,
                    uiEx.completedBreaths,
                    TimeUnit.MILLISECONDS.toSeconds(uiEx.playedTime),
                    uiEx.category.identifier
                )
            } catch (_: Exception) {
            }
        }
        return item
    }
}
