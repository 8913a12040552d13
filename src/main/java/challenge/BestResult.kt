package challenge

import app.realtime.fetch.UserStore
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.flow.first

/** The signed-in user's best result of a breath test, kept in stats/[name] and written through [save]. */
class BestResult(private val name: String, private val save: UserStore.(String, Int) -> Unit) {

    /** The stored best, null when there is none or no one is signed in. */
    suspend fun load(): Int? = FirebaseAuth.getInstance().currentUser?.let { user ->
        UserStore().observeValue(Int::class.javaObjectType, arrayOf(user.uid, "stats", name), true).first()
    }

    /** Saves [result] as the best when it is better than the stored one. */
    suspend fun saveIfBetter(result: Int) {
        val best = load()
        if (best == null || result > best) FirebaseAuth.getInstance().currentUser?.let { UserStore().save(it.uid, result) }
    }
}
