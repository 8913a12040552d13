/*
 * Reads and writes one user's data under the reference name, which is Users by default. Observed
 * nodes come from the base source's observe helpers. Writes go straight through
 * database.reference, and failures are only printed. Each path is built from the reference, the
 * user id and fixed segments such as properties, preferences, today, justToday, stats and
 * favorites, so a node written by one method is read by another that uses the same segments.
 * Writes return before the database answers, and no failure reaches the caller. Favorites lists
 * are changed by a single read followed by a full rewrite.
 */
package app.realtime.fetch

import app.extensions.childPath
import app.repository.UserRepository
import com.pridevex.android.data.model.content.RecommendationSnapshot
import com.pridevex.android.data.model.content.TodayItemSnapshot
import com.pridevex.android.data.model.user.RecentSnapshot
import com.pridevex.android.data.model.user.RemindersSnapshot
import com.pridevex.android.data.model.user.SubscriptionsSnapshot
import com.pridevex.android.data.model.user.UserAvatarSnapshot
import com.pridevex.android.data.model.user.UserSnapshot
import kotlinx.coroutines.flow.Flow

/**
 * reference is passed to the base source and also kept for building write paths, so reads and
 * writes share the same root node.
 */
class UserStore(
    private val reference: String = "Users"
) : BaseRemoteSource(reference), UserRepository {

    /**
     * Returns the reference name as given, for example Users with the default argument.
     */
    override fun getPath(): String =
        reference

    override fun observeUser(userId: String): Flow<UserSnapshot?> =
        observeValue(UserSnapshot::class.java, arrayOf(userId))

    override fun updateUser(userId: String, map: Map<String, Any?>) {
        // Each entry is its own write under properties/info, so the map is not applied as one
        // unit. Keys missing from the map are left untouched, and an empty map writes nothing.
        map.forEach { entry ->
            database.reference.childPath(reference, userId, "properties", "info").child(entry.key).setValue(entry.value)
                .addOnFailureListener { it.printStackTrace() }
        }
    }

    override fun updateUserName(userId: String, userName: String?) {
        // Overwrites only the userName node, which is a separate write from the info children that
        // updateUser sets.
        database.reference.childPath(reference, userId, "properties", "userName").setValue(userName)
            .addOnFailureListener { it.printStackTrace() }
    }

    override fun updateAvatar(userId: String, avatar: UserAvatarSnapshot) {
        database.reference.childPath(reference, userId, "properties", "avatar").setValue(avatar)
            .addOnFailureListener { it.printStackTrace() }
    }

    override fun setRecent(userId: String, recent: RecentSnapshot) {
        // push() creates a child under a newly generated key on every call, so recent entries pile
        // up instead of replacing each other.
        database.reference.child(reference).child(userId).child("recent").push().setValue(recent)
            .addOnFailureListener { it.printStackTrace() }
    }

    override fun deleteJustToday(userId: String, second: String, identifier: String) {
        // second is the same path segment that getJustTodayMap takes as userJourney.
        database.reference.childPath(reference, userId, "justToday", second).child(identifier).removeValue()
            .addOnFailureListener { it.printStackTrace() }
    }

    /**
     * The emitted map is keyed by child key, and these are the keys that saveReminder takes as
     * itemId and deleteReminder takes as identifier.
     */
    override fun getReminders(userId: String): Flow<Map<String, RemindersSnapshot>> =
        observeMap(RemindersSnapshot::class.java, arrayOf(userId, "preferences", "reminders"))

    /**
     * Passing a key read from getReminders overwrites that reminder. Passing null always adds
     * another entry, so an edit must reuse the existing key.
     */
    override fun saveReminder(userId: String, itemId: String?, reminder: RemindersSnapshot) {
        // Without an id the reminder is stored under a new push key
        (if (itemId != null)
            database.reference.childPath(reference, userId, "preferences", "reminders").child(itemId)
        else
            database.reference.child(reference).child(userId).child("preferences").child("reminders").push())
            .setValue(reminder)
            .addOnFailureListener { it.printStackTrace() }
    }

    override fun deleteReminder(userId: String, identifier: String) {
        database.reference.childPath(reference, userId, "preferences", "reminders").child(identifier).removeValue()
            .addOnFailureListener { it.printStackTrace() }
    }

    /**
     * Reads the list that saveFavorite and removeFavorite rewrite; the wrappers below pass
     * exercises or classes as type.
     */
    override fun observeFavorites(userId: String, type: String): Flow<List<String>> {
        return observeList(String::class.java, arrayOf(userId, "favorites", type))
    }

    /**
     * Observes the whole today node, which is the parent of the items and completionViewed
     * children written further down.
     */
    override fun getRecommendationSnapshot(userId: String): Flow<RecommendationSnapshot?> =
        observeValue(RecommendationSnapshot::class.java, arrayOf(userId, "today"))

    override fun saveRecommendedItem(userId: String, itemType: String, todayItem: TodayItemSnapshot) {
        // itemType is the child key here. deleteRecommendation needs that same value as identifier to
        // remove the item.
        database.reference.childPath(reference, userId, "today", "items").child(itemType).setValue(todayItem)
            .addOnFailureListener { it.printStackTrace() }
    }

    override fun deleteRecommendation(userId: String, identifier: String) {
        database.reference.childPath(reference, userId, "today", "items").child(identifier).removeValue()
            .addOnFailureListener { it.printStackTrace() }
    }

    /**
     * No method in this class writes serverToken, so here it is only observed.
     */
    override fun observeToken(userId: String): Flow<String?> =
        observeValue(String::class.java, arrayOf(userId, "properties", "serverToken"))

    override fun getSubscriptions(userId: String): Flow<SubscriptionsSnapshot?> =
        observeValue(SubscriptionsSnapshot::class.java, arrayOf(userId, "properties", "subscriptions"))

    /**
     * Replaces the whole subscriptions node with the given snapshot; this is the node
     * getSubscriptions observes.
     */
    override fun updateSubscriptions(userId: String, subscriptions: SubscriptionsSnapshot) {
        database.reference.childPath(reference, userId, "properties", "subscriptions").setValue(subscriptions)
            .addOnFailureListener { it.printStackTrace() }
    }

    override fun setCompletionViewed(userId: String, viewed: Boolean) {
        database.reference.childPath(reference, userId, "today", "completionViewed").setValue(viewed)
            .addOnFailureListener { it.printStackTrace() }
    }

    /**
     * Stores the value as given, with no comparison against the stored value, so the caller must
     * pass the best value itself.
     */
    override fun setBreathHoldStat(userId: String, bestBreathHold: Int) {
        database.reference.childPath(reference, userId, "stats", "breathHold").setValue(bestBreathHold)
            .addOnFailureListener { it.printStackTrace() }
    }

    /**
     * Like setBreathHoldStat, the stored maxExhale is overwritten without any comparison.
     */
    override fun setMaxExhale(userId: String, bestMaxExhale: Int) {
        database.reference.childPath(reference, userId, "stats", "maxExhale").setValue(bestMaxExhale)
            .addOnFailureListener { it.printStackTrace() }
    }

    override fun incrementStats(userId: String, mindfulExercisesCompleted: Int, mindfulSecondsElapsed: Long) {
        // mindfulExercisesCompleted is added to totalBreaths and mindfulSecondsElapsed to
        // mindfulTotalSeconds, through two separate increment calls rather than one write.
        increment(arrayOf(userId, "stats", "totalBreaths"), mindfulExercisesCompleted)
        increment(arrayOf(userId, "stats", "mindfulTotalSeconds"), mindfulSecondsElapsed)
    }

    /**
     * The keys of the emitted map are the keys saveTodayItem writes under and deleteJustToday
     * removes, all for the same userJourney.
     */
    override fun getJustTodayMap(userId: String, userJourney: String): Flow<Map<String, TodayItemSnapshot>> =
        observeMap(TodayItemSnapshot::class.java, arrayOf(userId, "justToday", userJourney))

    override fun saveTodayItem(
        userId: String,
        key: String?,
        userJourney: String,
        todayItem: TodayItemSnapshot
    ) {
        // With a key, the item at that key is replaced. With null, it is added under a new push
        // key, the same way saveReminder works.
        if (key != null)
            database.reference.childPath(reference, userId, "justToday", userJourney).child(key).setValue(todayItem)
                .addOnFailureListener { it.printStackTrace() }
        else
            database.reference.child(reference).child(userId).child("justToday")
            .child(userJourney).push().setValue(todayItem)
                .addOnFailureListener { it.printStackTrace() }
    }

    override fun addBonusBreaths(userId: String, breaths: Int) {
        // bonusBreaths is its own counter, separate from the totalBreaths that incrementStats adds
        // to.
        increment(arrayOf(userId, "stats", "bonusBreaths"), breaths)
    }

    override fun setFavoriteExercises(userId: String, favoriteExercises: List<String>) {
        // Replaces the whole exercises list in one write; saveFavorite and removeFavorite rewrite
        // this same node for type exercises.
        database.reference.childPath(reference, userId, "favorites", "exercises").setValue(favoriteExercises)
            .addOnFailureListener { it.printStackTrace() }
    }

    override fun setPreferenceExercises(
        userId: String,
        categoryId: String,
        exercises: Map<String, Any>
    ) {
        // Each entry is written as its own child under preferences/exercises/categoryId. Children
        // missing from the map stay as they are.
        exercises.forEach { exercise ->
            database.reference.childPath(reference, userId, "preferences", "exercises").child(categoryId).child(exercise.key)
                .setValue(exercise.value)
                .addOnFailureListener { it.printStackTrace() }
        }
    }

    override fun addFavoriteExercise(userId: String, identifier: String) {
        // Uses type exercises, so the list is at favorites/exercises, the node that
        // setFavoriteExercises writes.
        saveFavorite(userId, identifier, "exercises")
    }

    override fun removeFavoriteExercise(userId: String, identifier: String) {
        removeFavorite(userId, identifier, "exercises")
    }

    /**
     * Same as addFavoriteExercise but under favorites/classes.
     */
    override fun addFavoriteClass(userId: String, identifier: String) {
        saveFavorite(userId, identifier, "classes")
    }

    override fun removeFavoriteClass(userId: String, identifier: String) {
        removeFavorite(userId, identifier, "classes")
    }

    // Reads the stored list once and writes it back with the item added
    override fun saveFavorite(userId: String, identifier: String, type: String) {
        // get() fetches the current list once. The rewrite happens only in the success listener,
        // so a failed read leaves the stored list unchanged.
        database.reference.childPath(reference, userId, "favorites", type).get()
            .addOnSuccessListener { snapshot ->
                val favorites = snapshot.children.mapNotNull { it.getValue(String::class.java) }.toMutableList()
                // The contains check keeps duplicates out. For example, adding b to [a, b] writes
                // [a, b] again, while adding c writes [a, b, c].
                if (!favorites.contains(identifier)) favorites.add(identifier)
                // The whole list replaces the node, so entries stored there that are not strings
                // are dropped by the mapNotNull above.
                database.reference.childPath(reference, userId, "favorites", type).setValue(favorites)
            }
            .addOnFailureListener { it.printStackTrace() }
    }

    // Reads the stored list once and writes it back without the item
    override fun removeFavorite(userId: String, identifier: String, type: String) {
        database.reference.childPath(reference, userId, "favorites", type).get()
            .addOnSuccessListener { snapshot ->
                val favorites = snapshot.children.mapNotNull { it.getValue(String::class.java) }.toMutableList()
                // remove drops only the first match, and saveFavorite never adds a duplicate.
                // Removing an absent id writes the list back unchanged, so removing c from [a, b]
                // writes [a, b].
                favorites.remove(identifier)
                // Rewrites the node with the shortened list, using the same read-then-write order
                // as saveFavorite.
                database.reference.childPath(reference, userId, "favorites", type).setValue(favorites)
            }
            .addOnFailureListener { it.printStackTrace() }
    }
}
