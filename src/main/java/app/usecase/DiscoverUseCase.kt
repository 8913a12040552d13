/*
 * Builds the Discover screen data by combining the user stream with four content streams and
 * mapping them through ContentMapper. Each time a source emits, the categories, exercises, habits,
 * classes and two fixed challenges are rebuilt from the latest values. Premium status is worked
 * out once per emission from the subscription expiry date and passed to the exercise, habit and
 * class mapper calls.
 */
package app.usecase

import app.content.mapper.ContentMapper
import app.logging.LoggerProvider
import app.repository.ContentRepository
import app.repository.UserRepository
import app.util.AppUtils
import com.pridevex.android.domain.model.ChallengeType
import com.pridevex.android.domain.model.DiscoverData
import com.pridevex.android.domain.model.HabitData
import com.pridevex.android.domain.model.ScheduledItemData
import com.pridevex.android.domain.model.classes.ClassData
import com.pridevex.android.domain.model.exercise.ExerciseData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import java.util.Calendar

/**
 * This class works as the middle man between the content/database repository to retrieve data
 * and map it into Discover models
 */
class DiscoverUseCase(private val repository: UserRepository, private val contentRepository: ContentRepository) : AbstractUseCase<DiscoverData>() {
    /**
     * The mapper is created on first access through this lazy holder.
     */
    private val mapperLazy = lazy { ContentMapper() }
    private val mapper: ContentMapper by mapperLazy

    /**
     * Combines the user with the exercise, category, habit and class content into Discover data.
     */
    override fun loadData(userId: String, args: Array<out String?>): Flow<DiscoverData> {
        // combine waits until all five flows have emitted at least once, then emits again on each
        // new value from any of them.
        return combine(
            repository.observeUser(userId),
            contentRepository.getExercises(),
            contentRepository.getExerciseCategories(),
            contentRepository.getHabitLists(),
            contentRepository.getClasses()) { user, exerciseContent, categoryContent, habitContent, classContent ->
                val categories = categoryContent.map {
                    // Missing names or descriptions become empty strings, so each category yields
                    // a key, name and description triple.
                    Triple(it.key, it.value.name ?: "",  it.value.description ?: "")
                }

                val favoritesList = user?.favorites?.exercises ?: emptyList()
                val preferences = user?.preferences?.exercises ?: emptyMap()
                var isPremiumValue: Boolean

                // Missing subscription data, a date that parses to null or a parse exception all
                // leave the user non-premium, and exceptions are also logged.
                user?.properties?.subscriptions?.expiryDate?.let { date ->
                    try {
                        val subscriptionDate = AppUtils.parseUtcDate(date)
                        val oneDayBack: Calendar = Calendar.getInstance()
                        // Premium holds while the expiry is later than one day before now, so an
                        // expiry twelve hours ago still counts.
                        oneDayBack.add(Calendar.DATE, -1)
                        isPremiumValue = subscriptionDate?.after(oneDayBack) ?: false
                    } catch (ex: Exception) {
                        LoggerProvider.getInstance().logError(ex)
                        isPremiumValue = false
                    }
                } ?: kotlin.run { isPremiumValue = false }

                // Copied into a val so the mapping lambdas capture a fixed value.
                val isPremium = isPremiumValue
                val exercises: List<ExerciseData> = exerciseContent.mapNotNull {
                    mapper.mapExercise(it.value, categoryContent, preferences, favoritesList, isPremium)
                }

                // Habits from all lists are flattened, entries without a contentfulId are skipped,
                // and null mapper results are dropped.
                val recommendedHabits = habitContent.flatMap { it.value.habits ?: emptyList() }
                val habits: List<HabitData> = recommendedHabits.mapNotNull {
                    val contentId = it.contentfulId ?: return@mapNotNull null
                    mapper.mapHabit(contentId, habitContent, categoryContent, isPremium)
                }

                // Both challenges are always present and carry the user's stored breath-hold and
                // max-exhale stats, which are null when the user is absent.
                val challenges: List<ScheduledItemData.Challenge> = listOf(
                    ScheduledItemData.Challenge(
                        ChallengeType.BREATH_HOLD,
                        "",
                        user?.stats?.breathHold,
                        false),
                    ScheduledItemData.Challenge(
                        ChallengeType.MAX_EXHALE,
                        "",
                        user?.stats?.maxExhale,
                        false),
                )

                val classesFavorites = user?.favorites?.classes ?: emptyList()
                // Classes for which the mapper returns null are left out.
                val discoverClasses: List<ClassData> = classContent.values.mapNotNull {
                    mapper.mapClass(it, classesFavorites, isPremium)
                }

                DiscoverData(
                    categories = categories,
                    exercises = exercises,
                    habits = habits,
                    classes = discoverClasses,
                    challenges = challenges)
        }
    }
}
