package discover

import kotlinx.coroutines.flow.first

/**
 * Stores the index of the editorial whose id is [categoryId] (-1 if none) together with [categoryId].
 */
suspend fun updateCurrentTab(viewModel: DiscoverViewModel, categoryId: String) {
    // Waits for the first emitted editorial list only.
    val editorials = viewModel.editorials.first()
    val state = viewModel.selectedCategory
    // newValue never depends on lastValue, so the loop just retries until this pair is stored.
    while (true) {
        val lastValue = state.value
        val newValue = editorials.indexOfFirst { it.id == categoryId } to categoryId
        if (state.compareAndSet(lastValue, newValue)) break
    }
}
