/*
 * Loads today's completion from the use case and publishes it to completion, or emits Unit on
 * noCompletion when the result is null.
 */
package app.home

import kotlinx.coroutines.CoroutineScope

class TodayCompletionLoadLambda(
    private val viewModel: TodayCompletionViewModel
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val param = viewModel.useCase.value.getTodayCompletion()

        if (param == null) {
            viewModel.noCompletion.value = Unit
        } else {
            viewModel.completion.value = param
        }
    }
}
