package app.auth

/**
 * The server token of the signed-in user (Users/{uid}/properties/serverToken), set when the session
 * becomes ready; null before that.
 */
object AuthTokenHolder {
    @Volatile
    var token: String? = null
}
