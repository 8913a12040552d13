/*
 * Launches HomeViewModel.checkTodayCompletion in the view model scope on the first home data
 * emission. While loadJob is set, later emissions do nothing, and the emitted value is never read.
 */
package app.home

import androidx.lifecycle.viewModelScope
import com.pridevex.android.domain.model.home.HomeData
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

internal class HomeDataCollector(private val viewModel: HomeViewModel) : FlowCollector<HomeData?> {
    override suspend fun emit(value: HomeData?) {
        // The launched job is stored before emit returns, so the next emission sees it and starts
        // nothing.
        if (viewModel.loadJob == null) {
            viewModel.loadJob = viewModel.viewModelScope.launch { viewModel.checkTodayCompletion() }
        }
    }
}
