package app.deeplink

class HttpRequestCollector(
    private val viewModel: ApiSyncViewModel,
) {
    /**
     * Runs the view model's sync use case, building it on first call.
     */
    suspend operator fun invoke() {
        viewModel.services.run()
    }
}
