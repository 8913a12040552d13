/*
 * Collects a user snapshot flow through UserCollector. Each snapshot is converted by the
 * interactor's converter using userId, then emitted to the given collector.
 */
package app.interactor

import com.pridevex.android.data.model.user.UserSnapshot
import com.pridevex.android.domain.model.legacy.user.UserData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

suspend fun Flow<UserSnapshot?>.collectUser(flow: FlowCollector<UserData>,
                                                    interactor: UserInteractor,
                                                    userId: String) {
    this.collect(UserCollector(flow, interactor, userId))
}
