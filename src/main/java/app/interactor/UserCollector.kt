/*
 * Lets a UserData collector receive user snapshots. Each snapshot, even a null one, is converted
 * by the interactor's converter with the stored userId and then emitted.
 */
package app.interactor

import com.pridevex.android.data.model.user.UserSnapshot
import com.pridevex.android.domain.model.legacy.user.UserData
import kotlinx.coroutines.flow.FlowCollector

class UserCollector(private val flow: FlowCollector<UserData>,
                    private val interactor: UserInteractor,
                    private val userId: String)
    : FlowCollector<UserSnapshot?> {
    override suspend fun emit(value: UserSnapshot?) {
        flow.emit(interactor.converter.toUserData(value, userId))
    }
}
