/*
 * Builds the state of a discover screen from one stream of discover data plus user-driven flows
 * (selected category, expand flags and search query), each exposed as LiveData collected on
 * Dispatchers.IO. The exercise and class lists combine the data, the category, their expanded flag
 * and a debounced query. Computing them also updates the section headers and the shared loading
 * flag as side effects, and that flag hides the habit rows and challenge items. Editorials come
 * from the data's categories, sorted, with an "all" entry put first, and selectEditorial maps a
 * tapped position back to a category id. Random featured picks are cached in fields, so the
 * collapsed lists stay the same across emissions.
 */
package discover

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import android.app.Application
import android.net.Uri
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asLiveData
import com.pridevex.android.R
import com.pridevex.android.domain.model.DiscoverData
import com.pridevex.android.domain.model.HabitData
import com.pridevex.android.presentation.common.model.DisposableValue
import com.pridevex.android.presentation.common.model.HabitRow
import com.pridevex.android.presentation.common.model.HabitRowItem
import com.pridevex.android.presentation.common.model.PracticeItem
import com.pridevex.android.presentation.common.model.PracticeItemHeader
import com.pridevex.android.presentation.common.model.categoryDefs
import com.pridevex.android.presentation.common.model.disposable
import com.pridevex.android.presentation.discover.model.DiscoverEditorial
import com.pridevex.android.presentation.discover.model.DiscoverEditorialAll
import com.pridevex.android.presentation.discover.model.DiscoverEditorialCategory
import com.pridevex.android.presentation.discover.model.DiscoverPracticeHeader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.flow.update
import practice.PracticeItemFactory
import app.realtime.fetch.ContentRemoteSource
import app.realtime.fetch.UserStore
import app.usecase.DiscoverUseCase
import java.util.Locale

class DiscoverViewModel(
    private val app: Application,
    state: SavedStateHandle
) : AndroidViewModel(app) {

    private val cache by lazy {
        DiscoverUseCase(
            UserStore(),
            ContentRemoteSource()
        )
    }
    private val mapper by lazy { PracticeItemFactory() }
    /**
     * Source stream for every list below; a null value yields empty lists and no editorials.
     */
    private val discoverData = cache.get()

    /**
     * Pair of editorial position and category id. The flow functions test only the position (0
     * means no category filter) and use the id for matching.
     */
    val selectedCategory = MutableStateFlow(0 to "all")
    val selectedCategoryLiveData = selectedCategory.asLiveData(Dispatchers.IO)

    val exercisesExpanded = MutableStateFlow(false)
    val exercisesExpandedLiveData = exercisesExpanded.asLiveData(Dispatchers.IO)

    val classesExpanded = MutableStateFlow(false)
    val classesExpandedLiveData = classesExpanded.asLiveData(Dispatchers.IO)

    @JvmField val habitsExpanded = MutableStateFlow(false)
    val habitsExpandedLiveData = habitsExpanded.asLiveData(Dispatchers.IO)

    // While true, habits and challenges are hidden (search or category view)
    private val loading = MutableStateFlow(false)

    /**
     * Nullable because the flow functions set it to null when a search finds no exercises and
     * while a single category is shown.
     */
    private val exercisesHeader = MutableStateFlow<DiscoverPracticeHeader?>(
        DiscoverPracticeHeader(
            app.getString(R.string.exercises),
            app.getString(R.string.exercises_section_desc),
            false
        )
    )
    val exercisesHeaderLiveData = exercisesHeader.asLiveData(Dispatchers.IO)

    private val classesHeader = MutableStateFlow<DiscoverPracticeHeader?>(
        DiscoverPracticeHeader(
            app.getString(R.string.classes),
            app.getString(R.string.classes_section_desc),
            false
        )
    )
    val classesHeaderLiveData = classesHeader.asLiveData(Dispatchers.IO)

    val searchQuery = MutableStateFlow("")
    var lastSearchQuery = ""
    /**
     * A blank query passes through at once, and any other waits until typing pauses for 500 ms.
     * The transform then turns "" into null and wraps every other value, including whitespace-only
     * ones like "  ", in a DisposableValue.
     */
    private val disposableSearch = searchQuery.debounce {
        if (it.isBlank()) 0L else 500L
    }.transform<String, DisposableValue<String>?> {
        if (it.isNotEmpty()) {
            emit(it.disposable())
        } else {
            emit(null)
        }
    }
    val disposableSearchLiveData = disposableSearch.asLiveData(Dispatchers.IO)

    // Random picks shown while the list is collapsed, kept across emissions
    private var featuredExerciseIds = setOf<String>()
    /**
     * Emits again whenever any of the four sources emits, once each has emitted a first value. The
     * query gets its own debounced copy, and since its initial value is "", the first list arrives
     * with no delay.
     */
    private val exerciseItems = combine(
        discoverData, selectedCategory, exercisesExpanded, searchQuery.debounce {
            if (it.isBlank()) 0L else 500L
        }, ::exercisesFlowValue
    )
    val exerciseItemsLiveData = exerciseItems.asLiveData(Dispatchers.IO)

    private var featuredClassIds = setOf<String>()
    private val classItems =
        combine(discoverData, selectedCategory, classesExpanded, searchQuery.debounce {
            if (it.isBlank()) 0L else 500L
        }, ::classesFlowValue)
    val classItemsLiveData = classItems.asLiveData(Dispatchers.IO)

    private var habitRowItems = listOf<HabitRowItem>()
    /**
     * Empty while loading is true, which the exercise and class flows set during search and
     * category views.
     */
    private val featuredHabits = combine(discoverData, loading) { data, hidden ->
        if (data == null || hidden) {
            emptyList<HabitRowItem>()
        } else {
            data.habits.map { habitRowItem(it) }
        }
    }
    /**
     * When expanded, every habit is sorted by title. When collapsed, up to 4 random habits are
     * picked from the first non-empty list and reused afterwards. Items are then paired into rows,
     * so 5 expanded habits give 3 rows, the last with a null second slot, and 4 collapsed picks
     * give 2 rows.
     */
    private val habitRows = combine(habitsExpanded, featuredHabits) { expanded, habitList ->
        habitList.run {
            if (isEmpty()) {
                return@run emptyList<HabitRow>()
            }
            (if (expanded) {
                sortedWith(HabitTitleComparator())
            } else {
                if (habitRowItems.isEmpty()) {
                    habitRowItems = this.shuffled().take(if (this.size < 4) this.size else 4)
                }
                habitRowItems
            }).chunked(2).map { HabitRow(it[0], it.getOrNull(1)) }
        }
    }
    val habitRowsLiveData = habitRows.asLiveData(Dispatchers.IO)

    /**
     * Orders editorials by the position in categoryDefs; ids missing from categoryDefs count as
     * position 0.
     */
    private class EditorialPositionComparator : Comparator<DiscoverEditorial> {
        override fun compare(a: DiscoverEditorial, b: DiscoverEditorial): Int {
            return compareValues(
                categoryDefs[a.id]?.position ?: 0,
                categoryDefs[b.id]?.position ?: 0
            )
        }
    }

    /**
     * Each challenge is built with the first entry of categoryDefs and an empty set, whatever its
     * own data holds.
     */
    private val challengeItems = combine(discoverData, loading) { data, hidden ->
        if (data == null || hidden) {
            emptyList<PracticeItem>()
        } else {
            data.challenges.map {
                mapper.createChallengeItem(it, categoryDefs.values.first(), false, setOf(), app, "From Today for you")
            }
        }
    }
    val challengeItemsLiveData = challengeItems.asLiveData(Dispatchers.IO)
    /**
     * Null data emits nothing, so the LiveData keeps its previous editorials.
     */
    val editorials = discoverData.transform { data ->
        if (data != null) {
            emit(editorialsValue(data))
        }
    }
    val editorialsLiveData = editorials.asLiveData(Dispatchers.IO)

    /**
     * Search takes precedence over category, so with query "" and category position 2 the title is
     * "Discover Category", and with any non-empty query it is "Discover Search".
     */
    fun screenTitle(): String {
        return "Discover ${
            if (searchQuery.value.isEmpty()) {
                if (selectedCategory.value.first != 0) {
                    "Category"
                } else {
                    "Screen"
                }
            } else {
                "Search"
            }
        }"
    }

    /**
     * compareValues places null titles before all others.
     */
    private class HabitTitleComparator : Comparator<HabitRowItem> {
        override fun compare(a: HabitRowItem?, b: HabitRowItem?) =
            compareValues(a?.title, b?.title)
    }

    /**
     * Launched in viewModelScope, so the call is cancelled when this view model is cleared.
     */
    fun selectCategory(categoryId: String) {
        viewModelScope.launch { updateCurrentTab(this@DiscoverViewModel, categoryId) }
    }

    /**
     * Positions index the list built by editorialsValue, where 0 is always the "all" entry. A
     * negative position, or the one already selected, changes nothing. If the editorials LiveData
     * has no value yet, the id falls back to "all".
     */
    fun selectEditorial(position: Int) {
        if (position < 0) {
            return
        }
        if (selectedCategoryLiveData.value?.first == position) {
            return
        }
        selectedCategory.value =
            position to (editorialsLiveData.value?.get(position)?.id ?: "all")
    }

    /**
     * Uses previewImageUrl unless it is empty, then imageUrl. Category ids missing from
     * categoryDefs are dropped from the color list rather than failing.
     */
    private fun habitRowItem(habitData: HabitData): HabitRowItem {
        return with(habitData) {
            val url = if (previewImageUrl.isNotEmpty()) {
                previewImageUrl
            } else {
                imageUrl
            }
            val uri = Uri.parse(url)
            HabitRowItem(identifier, name, imageDescription, uri, categoryList.mapNotNull {
                categoryDefs[it]?.w500ColorRes
            }, isBlocked)
        }
    }

    /**
     * Each category triple supplies the id (first), its second value twice, and a third value,
     * while colors, icon and header image are looked up by id. The "all" entry is added at index 0
     * after sorting, so its position matches the initial selectedCategory value of 0 to "all".
     */
    private fun editorialsValue(it: DiscoverData): List<DiscoverEditorial> {
        return it.run {
            categories.map { def ->
                DiscoverEditorialCategory(
                    def.first,
                    def.second,
                    def.second,
                    def.third,
                    def.first.getColorHex(),
                    def.first.getColorIcon(),
                    def.first.getImageHeaderRes()
                )
            }.sortedWith(EditorialPositionComparator()).toMutableList<DiscoverEditorial>().apply {
                add(
                    0, DiscoverEditorialAll(
                        "all",
                        app.getString(R.string.discover_route),
                        app.getString(R.string.all),
                        app.getString(R.string.discover_all_text),
                        "all".getColorHex(),
                        "all".getColorIcon()
                    )
                )
            }
        }
    }

    /**
     * Five known category identifiers get their own header drawable; every other id falls back to
     * the default header.
     */
    private fun String.getImageHeaderRes() = when (this) {
        "d4a7325a-be74-4ed0-822b-de5f933830ea" -> R.drawable.ic_bg_header_yellow
        "4e90a956-45f5-4bd2-9063-eaa5239b2a0a" -> R.drawable.ic_bg_header_teal
        "27b435c6-7927-4d1d-9f81-8aee8426717a" -> R.drawable.ic_bg_header_violet
        "b2290e9b-5dfc-44ec-adce-38786877b581" -> R.drawable.ic_bg_header_red
        "4f02f7f5-dea7-47f5-b465-4520f1806a35" -> R.drawable.ic_bg_header_blue
        else -> R.drawable.ic_bg_discover_header_default
    }

    /**
     * Chooses one of three modes. A non-empty query searches, position 0 shows the "all" view, and
     * anything else shows a single category grouped by sub category. Each mode also sets loading
     * and exercisesHeader for the other flows.
     */
    private fun exercisesFlowValue(
        data: DiscoverData?,
        category: Pair<Int, String>,
        expanded: Boolean,
        query: String
    ): List<PracticeItem> {
        if (data == null) {
            return emptyList()
        }
        if (query.isNotEmpty()) {
            // Search hides habits and challenges even when a category is also selected.
            loading.update { true }
            val searchText = query.lowercase(Locale.ROOT)
            // The category filter applies only when a non-"all" position is selected.
            val items = data.exercises.filter {
                if (category.first == 0) true else it.category.identifier == category.second
            }.filter { exercise ->
                val tags = exercise.tags.map { it.lowercase(Locale.ROOT) }
                // Matching ignores case, so query "Bre" finds the name "Deep breathing" or a tag
                // "BREATH".
                exercise.name.lowercase(Locale.ROOT).contains(searchText) ||
                    tags.any { it.contains(searchText) }
            }.sortedBy { !it.name.lowercase(Locale.ROOT).contains(searchText) }
                .map { mapper.createExerciseItem(it, app, "Discover Screen", setOf(), false) }
            if (items.isNotEmpty()) {
                exercisesHeader.update {
                    DiscoverPracticeHeader(
                        app.getString(R.string.exercises),
                        app.getString(R.string.search_exercises_by).format(query),
                        false
                    )
                }
            } else {
                exercisesHeader.update { null }
            }
            return items
        }
        // The only branch that sets loading back to false, bringing habits and challenges back.
        if (category.first == 0) {
            loading.update { false }
            exercisesHeader.update {
                DiscoverPracticeHeader(
                    app.getString(R.string.exercises),
                    app.getString(R.string.exercises_section_desc),
                    true
                )
            }
            return if (expanded) {
                data.exercises.sortedBy { it.name }
                    .map { mapper.createExerciseItem(it, app, "Discover Screen", setOf(), false) }
            } else {
                // Picked once, as up to 3 random ids. Later data is filtered by these ids, so
                // fewer items appear if those ids drop out of the data.
                if (featuredExerciseIds.isEmpty()) {
                    featuredExerciseIds = data.exercises.shuffled()
                        .take(if (data.exercises.size < 3) data.exercises.size else 3)
                        .map { item -> item.identifier }.toSet()
                }
                data.exercises.filter { featuredExerciseIds.contains(it.identifier) }
                    .map { mapper.createExerciseItem(it, app, "Discover Screen", setOf(), false) }
            }
        }
        // Single-category view: habits and challenges stay hidden and exercises carry only
        // sub-category headings.
        loading.update { true }
        exercisesHeader.update { null }
        val categoryExercises = data.exercises.filter { it.category.identifier == category.second }
        // Exercises with no sub categories contribute none. Duplicates are removed by identifier,
        // keeping the first occurrence.
        val subCategories = categoryExercises.flatMap { it.category.subCategories ?: emptyList() }
            .distinctBy { it.identifier }
        // One section per sub category, exercises ordered by their position in it
        return subCategories.sortedBy { it.name }.map { subCategory ->
            val items = categoryExercises.mapNotNull { exercise ->
                exercise.category.subCategories
                    ?.firstOrNull { it.identifier == subCategory.identifier }
                    ?.let { it.exercisePosition to exercise }
            }.map { (position, exercise) ->
                position to mapper.createExerciseItem(exercise, app, "Discover Screen", setOf(), false)
            }.sortedBy { it.first }.map { it.second }
            // An exercise listed under two sub categories appears in both sections, each time at
            // its own exercisePosition.
            listOf<PracticeItem>(PracticeItemHeader(subCategory.name)) + items
        }.flatten().toList()
    }

    /**
     * Follows the same three modes as exercisesFlowValue, but search matches only the title and
     * results are sorted by title. The category view keeps a header whenever it has items.
     */
    private fun classesFlowValue(
        data: DiscoverData?,
        category: Pair<Int, String>,
        expanded: Boolean,
        query: String
    ): List<PracticeItem> {
        if (data == null) {
            return emptyList()
        }
        if (query.isNotEmpty()) {
            // Writes the same loading flag as the exercise flow, so whichever flow computes last
            // sets the final value.
            loading.update { true }
            val searchText = query.lowercase(Locale.ROOT)
            val items = data.classes.filter {
                if (category.first == 0) true else it.categoryId == category.second
            }.filter { it.title.lowercase(Locale.ROOT).contains(searchText) }
                .sortedBy { it.title }
                .map { mapper.createClassItem(it, app, "Discover Screen") }
            if (items.isNotEmpty()) {
                classesHeader.update {
                    DiscoverPracticeHeader(
                        app.getString(R.string.classes),
                        app.getString(R.string.search_classes_by).format(query),
                        false
                    )
                }
            } else {
                classesHeader.update { null }
            }
            return items
        }
        if (category.first == 0) {
            loading.update { false }
            classesHeader.update {
                DiscoverPracticeHeader(
                    app.getString(R.string.classes),
                    app.getString(R.string.classes_section_desc),
                    true
                )
            }
            return if (expanded) {
                data.classes.sortedBy { it.title }
                    .map { mapper.createClassItem(it, app, "Discover Screen") }
            } else {
                // Picked once, as up to 3 random ids, and reused for every later collapsed
                // emission.
                if (featuredClassIds.isEmpty()) {
                    featuredClassIds = data.classes.shuffled()
                        .take(if (data.classes.size < 3) data.classes.size else 3)
                        .map { item -> item.identifier }
                        .toSet()
                }
                data.classes.filter { featuredClassIds.contains(it.identifier) }
                    .map { mapper.createClassItem(it, app, "Discover Screen") }
            }
        }
        loading.update { true }
        val items = data.classes.filter { it.categoryId == category.second }
            .map { mapper.createClassItem(it, app, "Discover Screen") }
        // In the category view the header is kept (with its flag false) only when the category has
        // classes.
        if (items.isEmpty()) {
            classesHeader.update { null }
        } else {
            classesHeader.update {
                DiscoverPracticeHeader(
                    app.getString(R.string.classes),
                    app.getString(R.string.classes_section_desc),
                    false
                )
            }
        }
        return items
    }

    /**
     * Maps the five known category identifiers to their raw icon resources; "all" and any other id
     * get the all icon.
     */
    private fun String.getColorIcon() = when (this) {
        "d4a7325a-be74-4ed0-822b-de5f933830ea" -> R.raw.ic_discover_energize
        "4e90a956-45f5-4bd2-9063-eaa5239b2a0a" -> R.raw.ic_discover_calm
        "27b435c6-7927-4d1d-9f81-8aee8426717a" -> R.raw.ic_discover_health
        "b2290e9b-5dfc-44ec-adce-38786877b581" -> R.raw.ic_discover_perform
        "4f02f7f5-dea7-47f5-b465-4520f1806a35" -> R.raw.ic_discover_sleep
        else -> R.raw.ic_discover_all
    }

    /**
     * Two identifiers get slate800; every other id, including "all", gets white.
     */
    private fun String.getColorHex() = when (this) {
        "d4a7325a-be74-4ed0-822b-de5f933830ea", "4e90a956-45f5-4bd2-9063-eaa5239b2a0a" -> R.color.slate800
        "27b435c6-7927-4d1d-9f81-8aee8426717a", "b2290e9b-5dfc-44ec-adce-38786877b581", "4f02f7f5-dea7-47f5-b465-4520f1806a35" -> R.color.white
        else -> R.color.white
    }
}
