package app.habit.detail

import com.pridevex.android.presentation.common.model.UiHabitItemData
import kotlinx.coroutines.flow.FlowCollector

class LoadHabitCoroutine(private val viewModel: HabitDetailViewModel, private val habitId: String) {

    /**
     * Suspends until the flow completes; every emission replaces the habit and rebinds.
     */
    suspend operator fun invoke() {
        viewModel.dataSource.value
            .get(habitId)
            .collect(LoadCollector(viewModel))
    }

    class LoadCollector(private val viewModel: HabitDetailViewModel) : FlowCollector<UiHabitItemData> {
        override suspend fun emit(value: UiHabitItemData) {
            // Stored before binding so reads of habitLiveData during bindHabit see this item.
            viewModel.habitLiveData.value = value
            viewModel.bindHabit(value)
        }
    }
}
