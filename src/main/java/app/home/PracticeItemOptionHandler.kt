/*
 * Handles an option picked on a practice item in the home list and returns a Boolean that depends
 * on the option. It first resolves the content's identifier to the scheduled item in the Today
 * section of the screen view model's current home data. It then branches on the option: Info,
 * Share, EditTime and Delete publish a disposable destination on destinationFlow, and Favorite
 * launches a toggle on the view model scope. If the home data, its Today section or the matching
 * item is absent, nothing happens and false is returned.
 */
package app.home

import com.pridevex.android.R
import com.pridevex.android.domain.model.ScheduleItemType
import com.pridevex.android.domain.model.ScheduledItemData
import com.pridevex.android.domain.model.home.HomeItem
import com.pridevex.android.presentation.common.model.PracticeItemContent
import com.pridevex.android.presentation.common.model.PracticeItemOption
import com.pridevex.android.presentation.common.model.disposable
import com.pridevex.android.presentation.home.HomeFragment
import com.pridevex.android.presentation.home.model.HomeDestination
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope

class PracticeItemOptionHandler(private val homeFragment: HomeFragment) :
    Function2<PracticeItemContent, PracticeItemOption, Boolean> {
    override fun invoke(
        content: PracticeItemContent,
        option: PracticeItemOption
    ): Boolean {
        val viewModel = homeFragment.screenViewModel
        val identifier = content.identifier
        // Only the first Today section is searched, and within it only the first item with an
        // equal identifier. The cast is to a nullable Today, so a missing section gives null
        // rather than throwing.
        return (viewModel.homeLiveData.value?.sections?.firstOrNull { item ->
            item is HomeItem.Today
        } as HomeItem.Today?)?.items?.firstOrNull { item ->
            item.identifier == identifier
        }?.let { item ->
            when (option) {
                PracticeItemOption.Info -> {
                    // Only exercises and classes supply a title and description. Any other item
                    // gets empty strings and a null type, which falls to the "other" suggestion
                    // below.
                    val (title, description, type) = when (item) {
                        is ScheduledItemData.Exercise ->
                            Triple(item.exercise.name, item.exercise.description, item.type)

                        is ScheduledItemData.Clazz ->
                            Triple(item.clazz.title, item.clazz.subTitle, item.type)

                        else ->
                            Triple("", "", null)
                    }
                    // The type picks the extra text: REMINDER gets the habit suggestion,
                    // JUST_TODAY gets the manual one, and any other type, including null, gets the
                    // generic one.
                    val suggestion = when (type) {
                        ScheduleItemType.REMINDER -> R.string.practice_suggestion_habit
                        ScheduleItemType.JUST_TODAY -> R.string.practice_suggestion_manual
                        else -> R.string.practice_suggestion_other
                    }
                    // The update lambda ignores the current value, so any destination still
                    // pending is overwritten.
                    viewModel.destinationFlow.update {
                        disposable(
                            HomeDestination.PracticeInfo(
                                title = title,
                                description = description,
                                extraTextId = suggestion
                            )
                        )
                    }
                    // The event's name is the same title, so it is an empty string for item types
                    // without one.
                    EventService.recordEvent(
                        "Viewed Breath Info",
                        mapOf("name" to title, "context" to "From Swipe Action in Home")
                    )
                    // Info, Share and Delete all return true, whatever the item type.
                    true
                }

                is PracticeItemOption.Favorite -> {
                    // Only exercises and classes are toggled. The toggle runs in a launched
                    // coroutine, so this method returns before it completes.
                    when (item) {
                        is ScheduledItemData.Exercise ->
                            viewModel.viewModelScope.launch {
                                ToggleExerciseFavoriteLambda(
                                    option.isFavorite,
                                    viewModel,
                                    item.exercise
                                )(this)
                            }

                        is ScheduledItemData.Clazz ->
                            viewModel.viewModelScope.launch {
                                // The argument order differs from the exercise toggle: here the
                                // view model comes before the favorite flag.
                                ToggleClassFavoriteLambda(
                                    viewModel,
                                    option.isFavorite,
                                    item.clazz
                                )(this)
                            }

                        else -> {}
                    }
                    // The return value comes from the option's canAnimate, for every item type.
                    option.canAnimate
                }

                PracticeItemOption.Share -> {
                    // A destination is published only for exercises and classes, carrying their
                    // full data; other items publish nothing.
                    when (item) {
                        is ScheduledItemData.Exercise -> {
                            viewModel.destinationFlow.update {
                                disposable(HomeDestination.ShareExercise(item.exercise))
                            }
                        }

                        is ScheduledItemData.Clazz -> {
                            viewModel.destinationFlow.update {
                                disposable(HomeDestination.ShareClass(item.clazz))
                            }
                        }

                        else -> {}
                    }
                    true
                }

                PracticeItemOption.EditTime -> {
                    // This when is used as an expression with no else branch, so it must cover
                    // every ScheduledItemData case. A challenge puts its own identifier in the
                    // exercise slot, and a class fills only classId.
                    when (item) {
                        is ScheduledItemData.Challenge ->
                            Pair(item.identifier, null)

                        is ScheduledItemData.Exercise ->
                            Pair(item.exercise.identifier, null)

                        is ScheduledItemData.Clazz ->
                            Pair(null, item.clazz.identifier)
                    }.let { (exerciseId, classId) ->
                        viewModel.destinationFlow.update {
                            // identifier is the scheduled item's own id, separate from the
                            // exercise or class id above.
                            disposable(
                                HomeDestination.EditReminder(
                                    exerciseId = exerciseId,
                                    classId = classId,
                                    identifier = item.identifier
                                )
                            )
                        }
                    }
                    // EditTime is the only option with a fixed false result.
                    false
                }

                PracticeItemOption.Delete -> {
                    viewModel.destinationFlow.update {
                        // Delete removes nothing here; it only publishes a ConfirmDelete
                        // destination carrying the whole item.
                        disposable(HomeDestination.ConfirmDelete(item))
                    }
                    true
                }
            }
        } ?: false
    }
}
