package app.repository

/**
 * Calls a named cloud function with a data string.
 */
interface CloudFunctionsRepository {
    suspend fun invokeFunction(function: String, data: String)
}
