/*
 * Backs the home screen from one HomeData stream produced by HomeUseCase. That stream feeds
 * several LiveData outputs: editorials and the header drawable combined into a header, titled
 * section content through HomeContentFlow, and a debounced trigger that starts
 * checkTodayCompletion once. Today sections are built here because they need the premium check and
 * the choice of the current scheduled item. Exercises and classes then become PracticeItemContent
 * through extension builders on PracticeItemFactory. HomeContentCollector reads lastSections,
 * mapper and app here, and HomeDataCollector reads and writes loadJob.
 */
package app.home

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import practice.PracticeItemFactory
import app.realtime.fetch.CloudFunctionsRepositoryImpl
import app.realtime.fetch.ContentRemoteSource
import app.realtime.fetch.PopularStore
import app.realtime.fetch.UserStore
import reminder.util.formatDuration
import reminder.util.formatElapsedClock
import reminder.util.formatTimeCompact
import reminder.util.parseTimeToMinutes
import app.usecase.DeleteScheduledItemUseCase
import app.usecase.FavoriteClassUseCase
import app.usecase.FavoriteExerciseUseCase
import app.usecase.HomeUseCase
import app.usecase.TodayCompletionUseCase
import app.util.addSources
import app.extensions.AppUtils.isTestId as isSpecialCategory
import com.pridevex.android.R
import com.pridevex.android.domain.model.ScheduleItemType
import com.pridevex.android.domain.model.ScheduledItemData
import com.pridevex.android.domain.model.home.HomeData
import com.pridevex.android.domain.model.home.HomeItem
import com.pridevex.android.presentation.common.model.DisposableValue
import com.pridevex.android.presentation.common.model.PracticeAction
import com.pridevex.android.presentation.common.model.PracticeItemContent
import com.pridevex.android.presentation.common.model.PracticeItemNotch
import com.pridevex.android.presentation.common.model.PracticeItemOption
import com.pridevex.android.presentation.common.model.PracticeItemText
import com.pridevex.android.presentation.common.model.getCategoryDefs
import com.pridevex.android.presentation.common.model.getCategoryOrDefault
import com.pridevex.android.presentation.home.model.HomeContent
import com.pridevex.android.presentation.home.model.HomeDestination
import com.pridevex.android.presentation.home.model.HomeEditorialData
import com.pridevex.android.presentation.home.model.HomeHeader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import java.util.Calendar
import java.util.concurrent.TimeUnit

class HomeViewModel(val app: Application, state: SavedStateHandle) :
    AndroidViewModel(app) {

    /**
     * First accessed while homeData below is initialised, so the use case and its stores are
     * created during construction.
     */
    private val repository by lazy {
        HomeUseCase(
            UserStore(),
            ContentRemoteSource(),
            PopularStore(),
            CloudFunctionsRepositoryImpl()
        )
    }
    /**
     * These four are Lazy objects, not delegated properties, so callers read .value, as buildToday
     * does with premiumState. Each builds its use case with a fresh UserStore.
     */
    val cache = lazy { DeleteScheduledItemUseCase(UserStore()) }
    val premiumState = lazy { FavoriteExerciseUseCase(UserStore()) }
    val store = lazy { FavoriteClassUseCase(UserStore()) }
    val source = lazy { TodayCompletionUseCase(UserStore(), ContentRemoteSource()) }
    val mapper by lazy { PracticeItemFactory() }
    /**
     * HomeContentCollector compares against this to produce its flag. It starts empty, so the
     * first data with any sections yields false.
     */
    var lastSections: List<HomeItem> = listOf()
    /**
     * Null emissions are dropped here, so homeLiveData and homeContent only ever receive real
     * HomeData.
     */
    private val homeData = repository.get().filterNotNull()
    /**
     * Collected on Dispatchers.IO. The editorials, the header drawable and the debounced trigger
     * in the second init block all derive from this LiveData.
     */
    val homeLiveData: LiveData<HomeData> = homeData.asLiveData(Dispatchers.IO)

    init {
        homeLiveData.map { it.user }
    }

    /**
     * Editorials are ordered by position before mapping, and the last HomeEditorialData argument
     * is always null here.
     */
    val editorials: LiveData<List<HomeEditorialData>> = homeLiveData.map { it.editorials.sortedBy { e -> e.position }.map { e -> HomeEditorialData(e.identifier, e.name, e.subTitle, e.deepLink, e.buttonTitle, e.backgroundImageUrl, null) } }
    val headerDrawable: LiveData<Int> = homeLiveData.map { it.headerDrawable }
    /**
     * updateHeader is registered for both sources through addSources, and it waits until both hold
     * a value before setting the header.
     */
    val header = MediatorLiveData<HomeHeader>().apply {
        addSources(arrayOf(editorials, headerDrawable), this@HomeViewModel::updateHeader)
    }
    /**
     * homeData is collected here separately from homeLiveData; the two outputs do not share one
     * collection.
     */
    val homeContent: LiveData<Pair<Boolean, List<Pair<HomeContent.Title, HomeContent>>>> =
        HomeContentFlow(homeData, this).asLiveData(Dispatchers.IO)
    /**
     * The state flows start as null, so the mirrored LiveData carry no destination or count until
     * a value is set.
     */
    val destinationFlow = MutableStateFlow<DisposableValue<HomeDestination>?>(null)
    val destination = destinationFlow.asLiveData()
    val countFlow = MutableStateFlow<DisposableValue<Int>?>(null)
    val count = countFlow.asLiveData()

    init {
        // Starts the load job once the first debounced home data has arrived
        viewModelScope.launch {
            // The 250 ms debounce passes on only the last value of a quick burst of updates, and
            // only once it has been quiet for that long.
            homeLiveData.asFlow()
                .debounce(250)
                .collect(HomeDataCollector(this@HomeViewModel))
        }
    }

    /**
     * Suspends for the premium check. The current item is chosen once, and each row gets
     * nextIsCurrent by equality with it, so items equal to it would also be marked current.
     */
    internal suspend fun buildToday(item: HomeItem.Today): Pair<HomeContent.Title, HomeContent> {
        val isPremium = premiumState.value.isFavoriteAllowed()
        val current = pickNextItem(item.items)
        val items = item.items.map { next ->
            val nextIsCurrent = next == current

            when (next) {
                is ScheduledItemData.Exercise -> mapper.createTodayExerciseItem(
                    next,
                    app,
                    labelFor(next.type),
                    nextIsCurrent,
                    isPremium
                )

                is ScheduledItemData.Clazz -> mapper.createTodayClassItem(
                    next,
                    app,
                    labelFor(next.type),
                    nextIsCurrent,
                    isPremium
                )

                is ScheduledItemData.Challenge -> {
                    // Challenges take the first entry of the category definitions, in whatever
                    // order getCategoryDefs returns them. They offer only EditTime and Delete.
                    val category = getCategoryDefs().values.first()

                    mapper.createChallengeItem(
                        next,
                        category,
                        nextIsCurrent,
                        setOf(
                            PracticeItemOption.EditTime,
                            PracticeItemOption.Delete
                        ),
                        app,
                        "From Today for you"
                    )
                }
            }
        }
        return HomeContent.Title(item.title, "") to HomeContent.Today(
            items,
            item.identifier
        )
    }

    /**
     * Builds a Today row for a scheduled exercise. Being current inverts the colours: the category
     * w500 fill with white name text replaces a white fill with slate800 text.
     */
    private fun PracticeItemFactory.createTodayExerciseItem(
        item: ScheduledItemData.Exercise,
        app: Application,
        label: String,
        isCurrent: Boolean,
        isPremium: Boolean,
    ): PracticeItemContent {
        val exercise = item.exercise
        val category = getCategoryOrDefault(exercise.category.identifier)
        val icons = mutableListOf<Int>()
        // A locked exercise shows only the lock icon. The bell and heart appear only when it is
        // unlocked, in that order; an unlocked favourite REMINDER gives bell then heart.
        if (exercise.isBlocked) {
            icons.add(R.drawable.ic_lock_white_fill)
        } else {
            if (item.type == ScheduleItemType.REMINDER) {
                icons.add(R.drawable.ic_notifications)
            }
            if (exercise.isFavorite) {
                icons.add(R.drawable.ic_favorite_padded)
            }
        }
        val tags = when (item.type) {
            ScheduleItemType.RECOMMENDATION -> setOf(R.string.for_you)
            ScheduleItemType.JUST_TODAY -> setOf(R.string.today_tag)
            else -> emptySet()
        }
        // The Favorite option's third argument is true when the exercise is already a favourite or
        // isPremium holds.
        val options = setOf(
            PracticeItemOption.Info,
            PracticeItemOption.Favorite(
                heartOutlineFor(exercise.category.identifier),
                exercise.isFavorite,
                exercise.isFavorite || isPremium
            ),
            PracticeItemOption.Share,
            PracticeItemOption.EditTime,
            PracticeItemOption.Delete
        )
        // Locked exercises route to the paywall with the same label. Otherwise the exercise action
        // also carries whether its category passes isSpecialCategory.
        val action = if (exercise.isBlocked) {
            PracticeAction.Paywall(label)
        } else {
            PracticeAction.Exercise(
                exercise.identifier,
                isSpecialCategory(exercise.category.identifier),
                label
            )
        }

        // A null from formatTimeCompact shows as an empty time. The duration comes from the
        // schedule's preferredInterval, not from the exercise, and item.isComplete is passed
        // twice, negated first, around isCurrent.
        return PracticeItemContent(
            item.identifier,
            PracticeItemNotch.PartialCircle(
                if (isCurrent) category.w600ColorRes else category.w500ColorRes
            ),
            options,
            PracticeItemText(exercise.name, if (isCurrent) R.color.white else R.color.slate800),
            PracticeItemText(
                formatTimeCompact(item.time) ?: "",
                if (isCurrent) category.w200ColorRes else R.color.slate500
            ),
            PracticeItemText(
                formatDuration(item.preferredInterval.time.toInt()),
                if (isCurrent) R.color.white else category.w600ColorRes
            ),
            tags,
            icons.toSet(),
            if (isCurrent) category.w500ColorRes else R.color.white,
            category.w600ColorRes,
            !item.isComplete,
            isCurrent,
            item.isComplete,
            action,
            createCornerRadius(false, app),
            null,
            app.resources.getDimensionPixelSize(R.dimen.practiceExerciseSize),
            false,
            null
        )
    }

    /**
     * Mirrors createTodayExerciseItem for classes. It differs in the notch, which uses the
     * category's class indicator image, and in the clazz tag, which every row gets. It also uses
     * the narrator image, the class size dimension, true for createCornerRadius, and the class's
     * totalTime as duration.
     */
    private fun PracticeItemFactory.createTodayClassItem(
        item: ScheduledItemData.Clazz,
        app: Application,
        label: String,
        isCurrent: Boolean,
        isPremium: Boolean,
    ): PracticeItemContent {
        val clazz = item.clazz
        val category = getCategoryOrDefault(clazz.categoryId)
        val icons = mutableListOf<Int>()
        if (clazz.isBlocked) {
            icons.add(R.drawable.ic_lock_white_fill)
        } else {
            if (item.type == ScheduleItemType.REMINDER) {
                icons.add(R.drawable.ic_notifications)
            }
            if (clazz.isFavorite) {
                icons.add(R.drawable.ic_favorite_padded)
            }
        }
        val tags = when (item.type) {
            ScheduleItemType.RECOMMENDATION -> setOf(R.string.clazz, R.string.for_you)
            ScheduleItemType.JUST_TODAY -> setOf(R.string.clazz, R.string.today_tag)
            else -> setOf(R.string.clazz)
        }
        val options = setOf(
            PracticeItemOption.Info,
            PracticeItemOption.Favorite(
                heartOutlineFor(clazz.categoryId),
                clazz.isFavorite,
                clazz.isFavorite || isPremium
            ),
            PracticeItemOption.Share,
            PracticeItemOption.EditTime,
            PracticeItemOption.Delete
        )
        val action = if (clazz.isBlocked) {
            PracticeAction.Paywall(label)
        } else {
            PracticeAction.Clazz(
                clazz.identifier,
                isSpecialCategory(clazz.categoryId),
                label
            )
        }
        val imageUrl = clazz.narrator.imageUrl
        val size = app.resources.getDimensionPixelSize(R.dimen.practiceClassSize)

        return PracticeItemContent(
            item.identifier,
            PracticeItemNotch.PartialImage(category.classIndicator),
            options,
            PracticeItemText(clazz.title, if (isCurrent) R.color.white else R.color.slate800),
            PracticeItemText(
                formatTimeCompact(item.time) ?: "",
                if (isCurrent) category.w200ColorRes else R.color.slate500
            ),
            PracticeItemText(
                formatDuration(clazz.totalTime.toInt()),
                if (isCurrent) R.color.white else category.w600ColorRes
            ),
            tags,
            icons.toSet(),
            if (isCurrent) category.w500ColorRes else R.color.white,
            category.w600ColorRes,
            !item.isComplete,
            isCurrent,
            item.isComplete,
            action,
            createCornerRadius(true, app),
            imageUrl,
            size,
            false,
            null
        )
    }

    // Heart outline animation matching the category colour, 0 when the category has none
    private fun heartOutlineFor(categoryId: String) = when (categoryId) {
        "4f02f7f5-dea7-47f5-b465-4520f1806a35" -> R.raw.ic_heart_outline_blue
        "b2290e9b-5dfc-44ec-adce-38786877b581" -> R.raw.ic_heart_outline_red
        "d4a7325a-be74-4ed0-822b-de5f933830ea" -> R.raw.ic_heart_outline_yellow
        "27b435c6-7927-4d1d-9f81-8aee8426717a" -> R.raw.ic_heart_outline_purple
        "4e90a956-45f5-4bd2-9063-eaa5239b2a0a" -> R.raw.ic_heart_outline_teal
        else -> 0
    }

    /**
     * Chooses which Today item is highlighted. Among incomplete items sorted by start time, it
     * takes the latest one starting less than 30 minutes after now. If none qualifies, it takes
     * the earliest incomplete item, and it returns null for an empty list or when every item is
     * complete.
     */
    private fun pickNextItem(items: List<ScheduledItemData>): ScheduledItemData? {
        if (items.isEmpty()) {
            return null
        }

        // The current hour and minute become seconds, then pass through formatElapsedClock and
        // parseTimeToMinutes. That way "now" is parsed by the same function as the item times it
        // is compared with.
        return Calendar.getInstance()
            .let {
                val timeInSeconds =
                    TimeUnit.HOURS.toSeconds(it.get(Calendar.HOUR_OF_DAY).toLong()) +
                            TimeUnit.MINUTES.toSeconds(it.get(Calendar.MINUTE).toLong())
                timeInSeconds
            }
            .let {
                formatElapsedClock(it)
            }
            .let {
                parseTimeToMinutes(it)
            }
            .let { minutesSinceMidnight ->
                items
                    .filterNot { it.isComplete }
                    .sortedWith(StartTimeComparator())
                    .lastOrNull { item ->
                        val itemTime = parseTimeToMinutes(item.time)
                        // The 30 shift lets an item become current half an hour early. With items
                        // at 520 and 560 and now at 540, both pass (490 and 530 are below 540) and
                        // the last, 560, wins; with now at 500, only the 520 item passes.
                        val adjustedItemTime = itemTime - 30

                        adjustedItemTime < minutesSinceMidnight
                    }
            }
            ?: items
                .filterNot { it.isComplete }
                .minByOrNull { item ->
                    parseTimeToMinutes(item.time)
                }
    }

    /**
     * Maps the schedule type to the label handed to item builders and actions. Any type other than
     * the three listed falls back to "Home Screen".
     */
    private fun labelFor(
        type: ScheduleItemType,
    ) = when (type) {
        ScheduleItemType.RECOMMENDATION -> {
            "From Today for you"
        }

        ScheduleItemType.JUST_TODAY -> {
            "From Today Just Today"
        }

        ScheduleItemType.REMINDER -> {
            "From Today's Habit"
        }

        else -> {
            "Home Screen"
        }
    }

    /**
     * Set by HomeDataCollector on the first debounced home data. While it is non-null, later
     * emissions start no new job.
     */
    var loadJob: Job? = null

    /**
     * Returns early until both editorials and headerDrawable have values. An empty editorial list
     * falls back to the drawable header.
     */
    private fun updateHeader() {
        val newEditorials = editorials.value ?: return
        val newDrawable = headerDrawable.value ?: return

        val newHeader = if (newEditorials.isEmpty()) {
            HomeHeader.Drawable(newDrawable)
        } else {
            HomeHeader.Editorials(newEditorials)
        }

        header.value = newHeader
    }

}
