package app.usecase

import app.logging.LoggerProvider
import app.util.AppUtils
import java.util.Date
import kotlin.coroutines.cancellation.CancellationException

internal suspend fun HomeUseCase.updateTodayScheduledItems(userId: String) {
    try {
        val date = AppUtils.formatIsoDateTime(Date().time)
        habitRepository.updateTodayItems(userId, date)
    } catch (ex: Throwable) {
        if (ex is CancellationException) {
            refreshJob = null
            throw ex
        }
        LoggerProvider.logger.logError(ex)
    }
    // Cleared on both success and failure, because the catch above absorbs every error other than cancellation.
    refreshJob = null
}
