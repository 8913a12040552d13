package app.addmore

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import app.realtime.fetch.ContentRemoteSource
import app.realtime.fetch.UserStore
import app.usecase.AddMoreUseCase
import com.pridevex.android.domain.model.AddMoreData
import com.pridevex.android.presentation.common.model.PracticeItem
import com.pridevex.android.presentation.common.model.UiAddMoreCategoryData
import com.pridevex.android.presentation.common.model.getCategoryOrDefault
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import practice.PracticeItemFactory

/**
 * Holds the Add More screen state. One stream of loaded data is combined with the search text, the
 * category filter and two toggle flags to build separate exercise and class lists, which reach the
 * UI as LiveData.
 */
class AddMoreViewModel(app: Application) : AndroidViewModel(app) {

    private val application = app // already easy to access by using getApplication<>



    /**
     * The use case is built on first access, and that happens during construction because
     * addMoreData reads it straight away.
     */
    private val repositoryLazy: Lazy<AddMoreUseCase> =
        lazy { AddMoreUseCase(UserStore(), ContentRemoteSource()) }
    private val mapperLazy: Lazy<PracticeItemFactory> = lazy { PracticeItemFactory() }

    /**
     * The exercises, classes and categories flows all read this stream, and a null emission makes
     * each of them produce an empty list.
     */
    val addMoreData: Flow<AddMoreData?> =
        repositoryLazy.value.get()

    /**
     * Null and blank both mean no text filter. Both list flows wait 500 ms on non-blank text but
     * pass null or blank at once, so clearing the search updates immediately.
     */
    val searchQuery: MutableStateFlow<String?> = MutableStateFlow(null)

    /**
     * Both toggles start false, and equal toggles show both lists, so the screen opens with
     * everything visible.
     */
    val exercisesEnabled = MutableStateFlow(false)
    val exercisesEnabledLive: LiveData<Boolean> = exercisesEnabled.asLiveData(Dispatchers.Default)

    val classesEnabled = MutableStateFlow(false)
    val classesEnabledLive: LiveData<Boolean> = classesEnabled.asLiveData(Dispatchers.Default)

    /**
     * An empty list turns the category filter off; otherwise an item passes when its category id
     * equals any entry.
     */
    val filterCategories: MutableStateFlow<List<String>> = MutableStateFlow(emptyList())


    // Exercises are shown when both toggles are equal or only exercises are enabled
    val exercises = combine(
        addMoreData,
        searchQuery.debounce { if (it.isNullOrBlank()) 0 else 500 },
        filterCategories,
        exercisesEnabled,
        classesEnabled
    ) { data, searchQuery, filterCategories, enabledExercises, enabledClasses ->
        if (data == null) {
            emptyList<PracticeItem>()
        } else if (enabledExercises == enabledClasses || enabledExercises) {
            // Blank text becomes null so the text filter is skipped, and matching is
            // case-insensitive.
            val search = searchQuery?.takeIf { !it.isNullOrBlank() }?.lowercase()
            // Items are filtered by category, then by text, sorted by name and then by
            // ExerciseComparator. Because sortedWith is stable, name order is kept among items the
            // comparator ranks equal.
            data.exercises
                .asSequence()
                .filter { exercise -> if (filterCategories.isEmpty()) true else filterCategories.any { it == exercise.category.identifier } }
                .filter {
                    // An exercise matches when the text occurs in its name or in any tag, e.g. the
                    // search "core" matches a tag "Core Strength".
                    if (search == null) true else (it.name.lowercase()
                        .contains(search) || it.tags.any { it.lowercase().contains(search) })
                }
                .sortedBy { it.name }
                .sortedWith(ExerciseComparator(searchQuery))
                .map { mapperLazy.value.createExerciseItem(it, application, "From Add More", emptySet(), false) }
                .toList()
        } else {
            // Reached only when classes alone are enabled.
            emptyList<PracticeItem>()
        }
    }

    // Classes are shown when both toggles are equal or only classes are enabled
    val classes = combine(
        addMoreData,
        searchQuery.debounce { if (it.isNullOrBlank()) 0 else 500 },
        filterCategories,
        exercisesEnabled,
        classesEnabled
    ) { data, searchQueryLocal, filterCategoriesLocal, enabledExercises, enabledClasses ->
        if (data == null) {
            emptyList<PracticeItem>()
        } else if (enabledExercises == enabledClasses || enabledClasses) {
            val search = searchQueryLocal?.takeIf { !it.isNullOrBlank() }?.lowercase()
            // Classes match on title only, not tags, and are sorted by title alone.
            data.classes
                .asSequence()
                .filter { clazz -> if (filterCategoriesLocal.isEmpty()) true else filterCategoriesLocal.any { it == clazz.categoryId } }
                .filter { if (search == null) true else (it.title.lowercase().contains(search)) }
                .sortedBy { it.title }
                .map { mapperLazy.value.createClassItem(it, application, "From Add More") }
                .toList()
        } else {
            // Reached only when exercises alone are enabled.
            emptyList<PracticeItem>()
        }
    }

    /**
     * Combine takes classes first, but the pair puts exercises first, so consumers read first as
     * exercises. Nothing is emitted until both lists have produced a value.
     */
    val practiceItems: LiveData<Pair<List<PracticeItem>, List<PracticeItem>>> =
        combine(classes, exercises) { classes, exercises ->
            Pair(exercises, classes)
        }.asLiveData(Dispatchers.Default)


    /**
     * Each category takes its id and name from the loaded data and its colour from
     * getCategoryOrDefault looked up by identifier.
     */
    val categories: LiveData<List<UiAddMoreCategoryData>> = addMoreData.map { data ->
        if (data == null) {
            emptyList()
        } else {
            data.categories.map { category ->
                val cat = getCategoryOrDefault(category.identifier)
                UiAddMoreCategoryData(
                    id = category.identifier,
                    name = category.name,
                    colorId = cat.w500ColorRes
                )
            }
        }
    }.asLiveData(Dispatchers.Default)

    /**
     * Each call flips the flag, and turning both toggles on gives the same lists as both off.
     */
    fun onExercisesSelected() = exercisesEnabled.update { !it }

    fun onClassesSelected() = classesEnabled.update { !it }
}
