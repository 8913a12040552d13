/*
 * Runs the view model's ApiSyncUseCase when invoked as a suspend lambda; the scope is ignored.
 */
package app.deeplink

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class HttpRequestCollector(
    private val viewModel: ApiSyncViewModel,
    completion: Continuation<*>? = null,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.services.run()
    }
}
