package app.interactor

import app.repository.UserApiClient

/**
 * Holds a UserApiClient as a public property, with no other behavior.
 */
class UserApiHolder(val api: UserApiClient)
