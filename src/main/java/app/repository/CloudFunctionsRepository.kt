package app.repository

/**
 * Calls cloud functions over HTTP.
 */
interface CloudFunctionsRepository {
    suspend fun invokeFunction(function: String, data: String)

    /**
     * Asks the server to build today's recommended items of the user for the given date.
     */
    suspend fun updateTodayItems(userId: String, date: String)
}
