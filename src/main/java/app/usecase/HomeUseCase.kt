/*
 * Builds the home screen model for one user as a flow of HomeData that re-emits whenever any of
 * its eleven sources changes. loadData merges the user, content, schedule and weekly popularity
 * flows and passes each merged value to transform. transform may launch a background schedule
 * refresh, works out whether the user's subscription is active, filters editorials by audience and
 * turns the home screen list chosen by remote config into typed sections. refreshJob is the state
 * shared across emissions, and itemFactory is the one mapper that both transform and the
 * ScheduleInteractor use.
 */
package app.usecase

import app.content.mapper.ContentMapper
import app.interactor.ScheduleInteractor
import app.logging.LoggerProvider
import app.repository.CloudFunctionsRepository
import app.repository.ContentRepository
import app.repository.PopularRepository
import app.repository.UserRepository
import app.util.AppUtils
import com.pridevex.android.data.model.content.ClassSnapshot
import com.pridevex.android.data.model.content.EditorialSnapshot
import com.pridevex.android.data.model.content.ExerciseCategorySnapshot
import com.pridevex.android.data.model.content.ExerciseSnapshot
import com.pridevex.android.data.model.content.HabitSnapshot
import com.pridevex.android.data.model.content.HomeScreenListSnapshot
import com.pridevex.android.data.model.content.OtherSnapshot
import com.pridevex.android.data.model.user.UserSnapshot
import com.pridevex.android.domain.model.category.CategoryData
import com.pridevex.android.domain.model.ScheduledItemData
import com.pridevex.android.domain.model.exercise.ExerciseData
import com.pridevex.android.domain.model.home.EditorialData
import com.pridevex.android.domain.model.home.HomeData
import com.pridevex.android.domain.model.home.HomeItem
import com.pridevex.android.domain.model.home.HomeUserData
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import java.util.Calendar

/**
 * Repositories are passed in, while the mapper, the schedule interactor and the coroutine scope
 * are created lazily the first time they are used.
 */
class HomeUseCase(
    private val repository: UserRepository,
    private val contentRepository: ContentRepository,
    private val statsRepository: PopularRepository,
    internal val habitRepository: CloudFunctionsRepository
) : AbstractUseCase<HomeData>() {

    /**
     * Set by the first transform call that finds the stored recommendation missing or stale; while
     * it is non-null, transform launches no other refresh, even after the job has finished.
     */
    internal var refreshJob: Job? = null
    private val itemFactory: ContentMapper by lazy { ContentMapper() }
    /**
     * Built with the same repositories and the shared itemFactory, and supplies the scheduled
     * items flow that loadData combines as the "today" list.
     */
    private val userDataSource: ScheduleInteractor by lazy {
        ScheduleInteractor(
            repository,
            contentRepository,
            itemFactory
        )
    }
    /**
     * The refresh coroutine runs on this IO scope rather than in the flow's collector, so
     * transform returns without waiting for it.
     */
    private val scope: CoroutineScope by lazy { CoroutineScope(Dispatchers.IO) }

    @Suppress("UNCHECKED_CAST")
    override fun loadData(
        userId: String,
        args: Array<out String?>
    ): Flow<HomeData> {
        // The four inner combines group eleven sources into triples and pairs, and the lambda
        // destructures them in that order. Nothing is emitted until every source has emitted once,
        // and any later emission rebuilds the whole HomeData. The popularity key is the week year
        // and WEEK_OF_YEAR of the date one week ago, so week 10 gives "<year>-9", the previous week.
        return combine(
            // 1
            combine(
                repository.observeUser(userId),
                contentRepository.getEditorials(),
                userDataSource.getScheduleItems(userId),
                ::Triple
            ),

            // 2
            combine(
                contentRepository.getExercises(),
                contentRepository.getHabitLists(),
                contentRepository.getExerciseCategories(),
                ::Triple
            ),

            // 3
            combine(
                contentRepository.getOther(),
                statsRepository.observeWeeklyExercises(Calendar.getInstance().apply { add(Calendar.WEEK_OF_YEAR, -1) }.let { "${it.weekYear}-${it.get(Calendar.WEEK_OF_YEAR)}" }),
                ::Pair
            ),

            // 4
            combine(
                contentRepository.getHomeScreenLists(),
                contentRepository.getClasses(),
                ::Pair
            )
        ) { (user, editorials, today), (exercisesMap, habitsMap, categoryMap), (counts, popular), (screens, classItems) ->
            transform(
                userId,
                user,
                editorials,
                today,
                exercisesMap,
                habitsMap,
                categoryMap,
                counts,
                popular,
                screens,
                classItems
            )
        }
    }


    // ************
    // Private Method for mapping flows to DTO
    // ************

    private suspend fun transform(
        userId: String,
        user: UserSnapshot?,
        editorials: Map<String, EditorialSnapshot>,

        today: List<ScheduledItemData>,
        exercisesMap: Map<String, ExerciseSnapshot>,
        habitsMap: Map<String, HabitSnapshot>,
        categoryMap: Map<String, ExerciseCategorySnapshot>,

        counts: OtherSnapshot?,
        popular: Map<String, Int>,

        screens: Map<String, HomeScreenListSnapshot>,
        classItems: Map<String, ClassSnapshot>
    ): HomeData {

        // 1 Update user Schedule in separate coroutine, unless today's recommendation is already current
        if (user != null && refreshJob == null) {
            // This local today shadows the today parameter and holds the parsed date of the user's
            // stored recommendation, or null when the user has none.
            val today =
                user.today?.date?.let { AppUtils.parseIso8601(it) }

            // A refresh is needed when there is no stored date or it is not the current calendar
            // day, so a date from yesterday launches one and a date from today does not.
            if (today == null || !AppUtils.isSameDay(today, Calendar.getInstance())) {
                // The launch does not suspend transform, so the sections built in this call still
                // use the today list that was passed in.
                refreshJob = scope.launch { updateTodayScheduledItems(userId) }
            }
        }

        // build Editorials
        val subscription = user?.properties?.subscriptions?.expiryDate?.let {
            // The subscription counts as active when expiry is later than exactly 24 hours before
            // now, so an expiry 10 hours ago gives true and one 30 hours ago gives false; an
            // unparsable date (null) gives false, and so does a thrown parse error after it is
            // logged.
            try {
                val date =
                    AppUtils.parseUtcDate(it)
                val yesterday = Calendar.getInstance().apply { add(Calendar.DATE, -1) }
                date?.after(yesterday) ?: false
            } catch (e: Exception) {
                LoggerProvider.logger.logError(e)
                false
            }
        } ?: false
        // Editorials marked "free" are shown only to users without a subscription and "premium"
        // only to subscribers; any other or missing audience is shown to everyone.
        val availableEditorials: Map<String, EditorialSnapshot> = editorials.filter { (_, editorial) ->
            when (editorial.audience) {
                "free" -> !subscription
                "premium" -> subscription
                else -> true
            }
        }
        // A missing position counts as 0, so those editorials sort first, and editorials with
        // equal positions keep their map order because sortedBy is stable.
        val editorialDtos = availableEditorials.map { (id, editorial) ->
            EditorialData(
                identifier = id,
                name = editorial.name,
                subTitle = editorial.subTitle,
                deepLink = editorial.deeplink,
                buttonTitle = editorial.buttonTitle,
                backgroundImageUrl = editorial.backgroundImage?.url.orEmpty(),
                position = editorial.position ?: 0
            )
        }.sortedBy { it.position }


        //**
        // Map Home Data
        //**
        // build and return data
        val userDto = HomeUserData(
            userId = userId,
            name = user?.properties?.userName.orEmpty(),
            currentStreak = user?.stats?.currentStreak ?: 1,
            totalBreaths = user?.stats?.fullBreaths() ?: 0
        )
        // These default to empty collections when there is no user, so the mapper always receives
        // non-null favorites and preferences.
        val favoriteExercises = user?.favorites?.exercises ?: emptyList()
        val userExercisePreferences = user?.preferences?.exercises ?: emptyMap()
        val favoriteClasses = user?.favorites?.classes ?: emptyList()
        // The remote config value picks which home screen list to show.
        val screenKey = Firebase.remoteConfig.getString("homeVariableAndroid")
        // If that key is not in the map, the first list in map order is used; if there are no
        // lists at all, homeScreen is null and sections become an empty list.
        val homeScreen: HomeScreenListSnapshot? = screens[screenKey] ?: screens.values.firstOrNull()
        // Items with an unrecognised type map to null and are dropped, and the sections keep the
        // order of the list's items.
        val screenItems = homeScreen?.items?.mapNotNull {
            // Missing ids, titles and item lists become empty values, so an item without a list
            // still gives a section, just one with no entries.
            val id = it.contentfulId.orEmpty()
            val title = it.title.orEmpty()
            val list = it.items.orEmpty()
            // Community, today and categories ignore the item's own list, and popular uses it only
            // for id and title.
            when (it.type) {
                // Community
                "community" -> HomeItem.Community(
                    identifier = id,
                    title = title,
                    breathsCount = counts?.userCounts?.breaths ?: 0,
                    breathersCount = counts?.userCounts?.breathers ?: 0
                )
                // Classes
                "classes" -> {
                    // Class ids that have no entry in classItems are skipped, and the rest keep
                    // the order the screen list gives them.
                    HomeItem.Classes(
                        identifier = id,
                        title = title,
                        items = list.mapNotNull { classId ->
                            classItems[classId]?.let { classItem ->
                                itemFactory.mapClass(
                                    classItem,
                                    favoriteClasses,
                                    subscription
                                )
                            }
                        }
                    )
                }
                "habits" -> {
                    // Each habit id is looked up across the habits of all habit lists; ids with no
                    // match are skipped.
                    HomeItem.Habits(
                        identifier = id,
                        title = title,
                        items = list.mapNotNull { habitId ->
                            habitsMap.values.flatMap { it.habits.orEmpty() }
                                .firstOrNull { it.contentfulId == habitId }?.contentfulId?.let {
                                    // The id passed here is the matched habit's contentfulId,
                                    // which equals the requested habitId.
                                    itemFactory.mapHabit(
                                        habitId = it,
                                        allHabits = habitsMap,
                                        exerciseCategoriesSnapshot = categoryMap,
                                        isPremium = subscription
                                    )
                                }
                        }
                    )
                }
                // Today
                "today" -> HomeItem.Today(
                    identifier = id,
                    title = title,
                    items = today
                )
                // Categories
                "categories" -> HomeItem.Categories(
                    identifier = id,
                    title = title,
                    items = categoryMap.map {
                        // Every category in categoryMap becomes an entry, in map order, and none
                        // get subcategories.
                        CategoryData(
                            identifier = it.key,
                            name = it.value.name.orEmpty(),
                            description = it.value.description.orEmpty(),
                            subCategories = null
                        )
                    }
                )
                // Exercises
                "exercises" -> {
                    // Exercise ids that have no entry in exercisesMap are skipped, and the rest
                    // keep their listed order.
                    HomeItem.Exercises(
                        identifier = id,
                        title = title,
                        items = list.mapNotNull { exerciseID ->
                            exercisesMap[exerciseID]?.let { exercise ->
                                itemFactory.mapExercise(
                                    exerciseSnapshot = exercise,
                                    categoriesSnapshot = categoryMap,
                                    exercisePreferencesSnapshot = userExercisePreferences,
                                    favorites = favoriteExercises,
                                    isPremium = subscription
                                )
                            }
                        },
                        isPopular = false
                    )
                }
                // Popular Exercises
                "popular" -> {
                    // Ids are ordered by last week's count, highest first: counts {a=5, b=9, c=7}
                    // give b, c, a.
                    val popularItems = popular.entries.sortedByDescending { it.value }.map { it.key }
                    // Unknown ids are dropped before take(2), so if b has no exercise the section
                    // shows c then a.
                    val items = popularItems.mapNotNull { exerciseID ->
                        exercisesMap[exerciseID]?.let { exercise ->
                            itemFactory.mapExercise(
                                exerciseSnapshot = exercise,
                                categoriesSnapshot = categoryMap,
                                exercisePreferencesSnapshot = userExercisePreferences,
                                favorites = favoriteExercises,
                                isPremium = subscription
                            )
                        }
                    }.take(2)
                    // The same Exercises type as the "exercises" case, marked as the popular
                    // section.
                    HomeItem.Exercises(
                        identifier = id,
                        title = title,
                        items = items,
                        isPopular = true
                    )
                }
                else -> null
            }
        } ?: emptyList()


        // sections is never null here, because a missing home screen list has already become an
        // empty list.
        return HomeData(
            user = userDto,
            sections = screenItems,
            editorials = editorialDtos
        )
    }


}
