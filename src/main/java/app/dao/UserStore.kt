/*
 * Declares storage for one optional user, observed as a stream.
 */
package app.dao

import com.pridevex.android.data.model.local.UserEntity
import kotlinx.coroutines.flow.Flow

interface UserStore {
    fun get(): Flow<UserEntity?>
    suspend fun insert(user: UserEntity)
    suspend fun clear()
}
