/*
 * Turns a stream of locally stored users into completion data for one completed practice. Each
 * user value goes to a fresh inner collector under transformLatest, so a newer user cancels the
 * work for the previous one. When a uid is present, it is stored on the use case, and the user's
 * snapshot is combined with content lists and mapped through a class or exercise completion step.
 * A missing user or uid yields null.
 */
package app.usecase

import com.pridevex.android.data.model.local.UserEntity
import com.pridevex.android.domain.model.PracticeCompletionData
import com.pridevex.android.presentation.common.model.CompletedPractice
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.transformLatest

/**
 * Implements suspend (FlowCollector) -> Unit, so an instance is called with a collector and
 * streams all results into it.
 */
class PracticeCompletionTransform(private val flow: Flow<UserEntity?>, private val useCase: PracticeCompletionUseCase, private val practice: CompletedPractice) : suspend (FlowCollector<PracticeCompletionData?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<PracticeCompletionData?>) {
        // emitAll keeps forwarding until the user flow completes, because each inner collect only
        // ends when it is cancelled or its sources finish.
        collector.emitAll(flow.transformLatest<UserEntity?, PracticeCompletionData?> { PracticeCompletionCollector(this, useCase, practice).emit(it) })
    }

    /**
     * emit suspends until the inner collect returns; the next user value from flow cancels it and
     * starts again.
     */
    private class PracticeCompletionCollector(private val collector: FlowCollector<PracticeCompletionData?>, private val useCase: PracticeCompletionUseCase, private val practice: CompletedPractice) : FlowCollector<UserEntity?> {
        override suspend fun emit(value: UserEntity?) {
            val uid = value?.uid
            if (uid != null) {
                // Shared mutable state: every non-null user overwrites currentUserId before any
                // content is combined.
                useCase.currentUserId = uid
                when (practice) {
                    is CompletedPractice.Clazz -> {
                        val clazz = practice

                        // Five sources are combined in two groups. Combine waits until each source
                        // has emitted once, then re-runs the completion step whenever any source
                        // emits again.
                        combine(
                            combine(
                                useCase.userRepository.observeUser(uid),
                                useCase.content.getClasses(),
                                useCase.content.getExerciseCategories()
                            ) { user, classes, categories -> Triple(user, classes, categories) },
                            combine(
                                useCase.content.getExercises(),
                                useCase.content.getLevels()
                            ) { exercises, levels -> Pair(exercises, levels) }
                        ) { userData, contentData ->
                            ClassCompletionContinuation(clazz, useCase)(
                                userData.first,
                                userData.second,
                                userData.third,
                                contentData.first,
                                contentData.second
                            )
                        }.collect(PracticeClazzCollector(collector))
                    }
                    is CompletedPractice.Exercise -> {
                        val exercise = practice

                        // Same pattern as for classes, but without the class list: four sources
                        // feed the exercise completion step.
                        combine(
                            combine(
                                useCase.userRepository.observeUser(uid),
                                useCase.content.getExerciseCategories()
                            ) { user, categories -> Pair(user, categories) },
                            combine(
                                useCase.content.getExercises(),
                                useCase.content.getLevels()
                            ) { exercises, levels -> Pair(exercises, levels) }
                        ) { userData, contentData ->
                            PracticeExerciseCompletion(exercise, useCase)(
                                userData.first,
                                userData.second,
                                contentData.first,
                                contentData.second
                            )
                        }.collect(ExerciseCompletionCollector(collector))
                    }
                }
            } else {
                // Emitting null tells the consumer there is no user instead of leaving it waiting.
                collector.emit(null)
            }
        }
    }
}
