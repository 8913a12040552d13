/*
 * Reads and writes user data through a UserRepository. getUser streams converted user data, and
 * the other methods write recent activity, the avatar and subscriptions. When a bitmap is given,
 * the avatar path first uploads it to Firebase Storage. It writes the avatar record only after the
 * download URL arrives, so that write happens after the method returns.
 */
package app.interactor

import android.graphics.Bitmap
import android.util.Log
import com.pridevex.android.data.model.user.RecentSnapshot
import com.pridevex.android.data.model.user.UserAvatarSnapshot
import com.pridevex.android.domain.model.legacy.user.SubscriptionsData
import com.google.firebase.ktx.Firebase
import com.google.firebase.storage.ktx.storage
import app.content.mapper.UserSnapshotMapper
import app.repository.UserRepository
import app.util.AppUtils
import java.io.ByteArrayOutputStream
import java.util.Date
import com.pridevex.android.domain.model.legacy.user.UserData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class UserInteractor(
        val userApi: UserRepository,
        val converter: UserSnapshotMapper = UserSnapshotMapper()
) {

    fun getUser(userId: String): Flow<UserData> = flow { userApi.observeUser(userId).collectUser(this, this@UserInteractor, userId) }

    fun saveRecent(userId: String, identifier: String, pace: Int, shareMessage: String?, activityId: Long) {
        // The formatted current time is asserted non-null with !!. A null result throws before
        // anything is written.
        val localWhen = AppUtils.formatIsoDateTime(Date().time, null, 1)!!
        userApi.setRecent(userId, RecentSnapshot(identifier, localWhen, pace, shareMessage, activityId))
    }

    fun uploadAvatar(userId: String, url: String, imageLocal: String?, resource: Bitmap?) {
        // With a bitmap, the stored URL comes from Storage, so url is used only when resource is
        // null.
        if (resource != null) {
            val storage = Firebase.storage.reference
                    .child(userId)
                    .child("profileImage.png")

            val baos = ByteArrayOutputStream()
            // PNG is lossless, so the quality value 100 does not change the output.
            resource.compress(Bitmap.CompressFormat.PNG, 100, baos)
            val data = baos.toByteArray()
            val task = storage.putBytes(data)

            task.addOnFailureListener { e ->
                Log.e("UserInteractor", "Avatar Resource Upload Failed: ${e.message}")
            }
            task.addOnSuccessListener {
                Log.d("UserInteractor", "Avatar Upload Success: ${it.bytesTransferred}")

                // If the upload or the URL lookup fails, the error is only logged and no avatar
                // record is written.
                it.storage.downloadUrl.addOnFailureListener { e ->
                    Log.e("UserInteractor", "Avatar Resource Upload Failed: ${e.message}")
                }.addOnSuccessListener {
                    val localWhen = AppUtils.formatIsoDateTime(
                            Date().time,
                            null,
                            1
                    )
                    userApi.updateAvatar(userId, UserAvatarSnapshot(localWhen, imageLocal, it.toString()))
                }
            }
        } else {
            val localWhen = AppUtils.formatIsoDateTime(Date().time, null, 1)
            userApi.updateAvatar(userId, UserAvatarSnapshot(localWhen, imageLocal, url))
        }
    }

    fun saveSubscriptions(userId: String?, productData: SubscriptionsData?) {
        // A null userId returns early without writing. The mapper still receives productData when
        // productData is null.
        userApi.updateSubscriptions(userId ?: return, converter.toSubscriptionsSnapshot(productData))
    }
}
