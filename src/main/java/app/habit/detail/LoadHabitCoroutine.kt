/*
 * Loads one habit by collecting the data source's flow for its id. Every emitted item, null
 * included, is stored in habitLiveData and then bound, so the screen follows each update for as
 * long as the collecting coroutine runs.
 */
package app.habit.detail

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import com.pridevex.android.presentation.common.model.UiHabitItemData
import kotlinx.coroutines.flow.FlowCollector

class LoadHabitCoroutine(private val viewModel: HabitDetailViewModel, private val habitId: String) : suspend (CoroutineScope) -> Unit {
    constructor(viewModel: HabitDetailViewModel, habitId: String, continuation: Continuation<*>?) : this(viewModel, habitId)

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.dataSource.value
            .get(arrayOf(habitId))
            .collect(LoadCollector(viewModel))
    }

    class LoadCollector(private val viewModel: HabitDetailViewModel) : FlowCollector<UiHabitItemData?> {
        override suspend fun emit(value: UiHabitItemData?) {
            // Storing the item first keeps habitLiveData in step with what was bound, since the
            // follow, toggle and reload handlers read it.
            viewModel.habitLiveData.value = value
            viewModel.bindHabit(value)
        }
    }
}
