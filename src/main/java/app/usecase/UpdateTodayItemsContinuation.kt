package app.usecase

import app.logging.LoggerProvider
import app.util.AppUtils
import java.util.Date

internal suspend fun HomeUseCase.updateTodayScheduledItems(userId: String) {
    try {
        val date = AppUtils.formatIsoDateTime(Date().time)
        habitRepository.updateTodayItems(userId, date)
    } catch (ex: Throwable) {
        LoggerProvider.logger.logError(ex)
    }
    // Cleared on both success and failure, because the catch above absorbs every error.
    refreshJob = null
}
