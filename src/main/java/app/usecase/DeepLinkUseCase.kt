/*
 * Resolves deep-link names for habits, exercise categories, classes and exercises into content ids
 * by comparing normalized names against the first emission of each repository content flow. Class
 * and exercise lookups also check premium status, read from the cached signed-in user and the
 * stored user record, so premium content can come back as Blocked. A lookup with no match logs an
 * error and returns null or NotFound.
 */
package app.usecase

import app.content.mapper.ContentMapper
import app.interactor.CacheInteractor
import app.logging.LoggerProvider
import app.realtime.fetch.LocalCacheRepositoryImpl
import app.repository.ContentRepository
import app.repository.UserRepository
import app.util.AppUtils
import com.pridevex.android.domain.model.DeepLinkResult
import kotlinx.coroutines.flow.first
import java.util.Calendar

class DeepLinkUseCase(
    private val contentRepository: ContentRepository,
    private val userRepository: UserRepository
) {
    /**
     * Built on first use; only getExercise uses it, to find the category an exercise belongs to.
     */
    private val exerciseStore by lazy { ContentMapper() }
    /**
     * Local cache that getIsPremiumUser reads to get the signed-in user's uid.
     */
    private val userStore by lazy { CacheInteractor(LocalCacheRepositoryImpl()) }

    suspend fun getHabit(habitName: String?): String? {
        val habits = contentRepository.getHabitLists().first()
        val normalizedHabitName = normalizeName(habitName)

        // Habits from every list are merged, so a name matches no matter which list holds it.
        val allHabits = habits.flatMap { it.value.habits ?: listOf() }

        val habitId = allHabits.run {
            // A matching habit with a null contentfulId is skipped and the search goes on; a null
            // habitName matches only habits whose name is also null.
            allHabits.firstNotNullOfOrNull {
                if (normalizeName(it.name) == normalizedHabitName) {
                    it.contentfulId
                } else {
                    null
                }
            }
        }

        if (habitId == null) {
            LoggerProvider.logger.logError(Exception("Deeplink failed! Habit: $habitName"))
        }
        return habitId
    }

    suspend fun getCategory(categoryName: String?): String? {
        val categories = contentRepository.getExerciseCategories().first()
        val normalizedCategoryName = normalizeName(categoryName)

        // Returns the map key of the first category whose normalized name matches, not a field of
        // the category itself.
        val categoryId = categories.entries.firstNotNullOfOrNull {
            if (normalizeName(it.value.name) == normalizedCategoryName) {
                it.key
            } else {
                null
            }
        }
        if (categoryId == null) {
            LoggerProvider.logger.logError(Exception("Deeplink failed! Category: $categoryName"))
        }
        return categoryId
    }

    suspend fun getClass(className: String?): DeepLinkResult {
        val classes = contentRepository.getClasses().first()

        // Premium status is resolved before the lookup, so with no user the call returns NotFound
        // without logging anything.
        val isPremiumUser = getIsPremiumUser() ?: return DeepLinkResult.NotFound

        val normalizedClassName = normalizeName(className)

        val classData = classes.entries.firstOrNull {
            normalizeName(it.value.title) == normalizedClassName
        }
        return if (classData != null) {
            // Only content explicitly flagged premium is blocked; a null isPremium counts as free.
            if (!isPremiumUser && classData.value.isPremium == true) {
                DeepLinkResult.Blocked
            } else {
                DeepLinkResult.Practice(
                    classData.key, app.extensions.AppUtils.isTestId(classData.value.category)
                )
            }
        } else {
            LoggerProvider.logger.logError(Exception("Deeplink failed! Class: $className"))
            DeepLinkResult.NotFound
        }
    }

    suspend fun getExercise(exerciseName: String?): DeepLinkResult {
        val exercises = contentRepository.getExercises().first()
        val categories = contentRepository.getExerciseCategories().first()

        val isPremiumUser = getIsPremiumUser() ?: return DeepLinkResult.NotFound

        val normalizedExerciseName = normalizeName(exerciseName)

        var result: DeepLinkResult? = null
        for (entry in exercises.entries) {
            if (normalizeName(entry.value.name) == normalizedExerciseName) {
                val exerciseData =
                    if (!isPremiumUser && entry.value.isPremium == true) {
                        DeepLinkResult.Blocked
                    } else {
                        // If no category is found for the entry, exerciseData is null and the loop
                        // keeps checking later exercises with the same normalized name.
                        exerciseStore.findCategory(entry.key, categories)?.let { category ->
                            DeepLinkResult.Practice(
                                entry.key, app.extensions.AppUtils.isTestId(category.identifier)
                            )
                        }
                    }
                if (exerciseData != null) {
                    result = exerciseData
                }
            }
            // Stops at the first match that yields Blocked or Practice.
            if (result != null) {
                break
            }
        }
        if (result == null) {
            LoggerProvider.logger.logError(Exception("Deeplink failed! Exercise: $exerciseName"))
            result = DeepLinkResult.NotFound
        }
        return result
    }

    // Returns null when there is no signed-in user or no stored user record.
    suspend fun getIsPremiumUser(): Boolean? {
        val uid = userStore.observeUser().first()?.uid ?: return null
        LoggerProvider.logger.logDebug("BUG", "1")
        val user = userRepository.observeUser(uid).first() ?: return null
        LoggerProvider.logger.logDebug("BUG", "2")
        var isPremium = false
        user.properties?.subscriptions?.expiryDate?.let {
            try {
                val expiryDate: Calendar? =
                    app.util.AppUtils.parseUtcDate(it)
                val timeToCompare = Calendar.getInstance()
                // Comparing against now minus one day gives a day of grace: an expiry at 09:00
                // yesterday, checked at 08:00 today, is still after 08:00 yesterday, so the user
                // counts as premium.
                timeToCompare.add(Calendar.DATE, -1)
                isPremium = expiryDate?.after(timeToCompare) ?: false
            } catch (e: Exception) {
                LoggerProvider.logger.logError(e)
            }
        }
        return isPremium
    }

    // Turns a display name into a lowercase, dash-separated key for matching.
    fun normalizeName(name: String?): String? {
        // Only spaces are replaced, so "Morning Walk" becomes "morning-walk" while underscores and
        // other punctuation stay as they are.
        return name?.replace(" ", "-")?.lowercase()
    }
}
