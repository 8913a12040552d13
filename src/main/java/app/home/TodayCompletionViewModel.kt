package app.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.realtime.fetch.ContentRemoteSource
import app.realtime.fetch.UserStore
import app.usecase.TodayCompletionUseCase
import com.pridevex.android.domain.model.home.TodayCompletionData
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * Today's completion: the bonus breaths granted and the progress towards the next rank. The
 * events stream carries the percent still to go to the next rank, for the count-up animation.
 */
class TodayCompletionViewModel : ViewModel() {

    data class UiTodayCompletion(val totalBreaths: Int, val todayBreaths: Int, val nextRankPercent: Int)

    val useCase = lazy { TodayCompletionUseCase(UserStore(), ContentRemoteSource()) }

    val completion = MutableStateFlow<TodayCompletionData?>(null)

    val noCompletion = MutableStateFlow<Unit?>(null)

    /** The percent of the rank made: the use case's xpToNextLevel holds the breaths made in the rank (2 of 100 give 2). */
    private fun TodayCompletionData.rankPercent() =
        if (xpNextLevel > 0) (xpToNextLevel * 100 / xpNextLevel).coerceIn(0, 100) else 0

    val completionState: LiveData<UiTodayCompletion> = completion.filterNotNull()
        .map { UiTodayCompletion(it.bonusBreaths, it.bonusBreaths, it.rankPercent()) }.asLiveData()

    val events: LiveData<Int> = completion.filterNotNull().map { 100 - it.rankPercent() }.asLiveData()

    fun loadCompletion() {
        viewModelScope.launch { TodayCompletionLoadLambda(this@TodayCompletionViewModel)(this) }
    }
}
