/*
 * Works out where a named section sits in the home list and publishes that position to countFlow,
 * matching the identifier without regard to case.
 */
package app.home

import com.pridevex.android.presentation.common.model.disposable
import com.pridevex.android.presentation.home.model.HomeContent
import kotlinx.coroutines.CoroutineScope

class MoveToSectionLambda(
    private val viewModel: HomeViewModel,
    private val identifier: String,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Loops until the compare-and-set succeeds, so another writer changing countFlow between
        // the read and the write causes a recompute.
        do {
            val mutableData = viewModel.countFlow
            val value = mutableData.value

            // Sums, over every section up to and including the match, its row count plus one for
            // the header; an empty Today still counts one row. Example: Today with 0 rows, then
            // Practices with 3, gives 2 + 4 = 6. With no match this yields null.
            val newValue = viewModel.homeContent.value?.second
                ?.indexOfFirst { it.second.identifier.equals(identifier, ignoreCase = true) }
                ?.takeIf { it >= 0 }
                ?.let { index ->
                    viewModel.homeContent.value?.second?.subList(0, index + 1)?.sumOf { section ->
                        when (val content = section.second) {
                            is HomeContent.Today -> (content.rows.takeIf { it.isNotEmpty() }?.size ?: 1) + 1
                            is HomeContent.Practices -> content.rows.size + 1
                            is HomeContent.Habits -> content.rows.size + 1
                            is HomeContent.Categories -> content.rows.size + 1
                            else -> 1
                        }
                    }
                }
        } while (!mutableData.compareAndSet(value, newValue?.disposable()))
    }
}
