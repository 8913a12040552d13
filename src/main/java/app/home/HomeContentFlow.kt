/*
 * Adapts the view model's HomeData flow into home content by collecting the upstream with a
 * HomeContentCollector wrapped around each downstream collector. The flow is cold: every collect
 * starts a fresh upstream collection with its own collector.
 */
package app.home

import com.pridevex.android.domain.model.home.HomeData
import com.pridevex.android.presentation.home.model.HomeContent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class HomeContentFlow(
    private val upstream: Flow<HomeData?>,
    private val viewModel: HomeViewModel,
) : Flow<Pair<Boolean, List<Pair<HomeContent.Title, HomeContent>>>> {
    /**
     * Suspends for as long as the upstream collection runs. Emissions are transformed one at a
     * time, in upstream order, because each emit suspends until downstream has taken the result.
     */
    override suspend fun collect(collector: FlowCollector<Pair<Boolean, List<Pair<HomeContent.Title, HomeContent>>>>) {
        upstream.collect(
            HomeContentCollector(
                collector,
                viewModel
            )
        )
    }
}
