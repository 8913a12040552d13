/*
 * Reads Firebase Realtime Database nodes under a root from getPath(). listen and removeListener
 * build the reference from that root plus optional child segments through resolveChild, then
 * attach or detach a ValueEventListener. observeList, observeValue and observeMap wrap this in a
 * callbackFlow: they register when collected, turn each snapshot into a Gson tree, prune it with
 * filterByVersion, map it to the requested type and unregister when the collector stops.
 * filterByVersion uses compareVersions to test each object's version range against the fixed
 * "9.0". increment writes under the UserStore path as a server-side increment.
 */
package app.realtime.fetch

import app.logging.LoggerProvider
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ServerValue
import com.google.firebase.database.ValueEventListener
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.util.Objects
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

abstract class BaseRemoteSource(
    private val path: String,
    val scope: CoroutineScope = CoroutineScope(Dispatchers.IO)
) {

    /**
     * Created on first access and shared by every reference this source builds; the cast throws
     * ClassCastException if the provider is not a FirebaseDatabase.
     */
    val database: FirebaseDatabase by lazy { DefaultDatabaseProvider() as FirebaseDatabase }

    /**
     * Open so a subclass can compute the root instead of using the constructor value; listen and
     * removeListener read it on each call.
     */
    open fun getPath(): String = path

    fun listen(path: Array<out String>?, listener: ValueEventListener, rules: Boolean) {
        val isolated = database
        val childPath: String = getPath()

        Objects.requireNonNull(childPath, "Can't pass null for argument 'pathString' in FirebaseDatabase.getReference()")
        val ref = isolated.getReference(childPath)

        val resolvedRef = resolveChild(ref, path, 0)

        // When rules is true the listener hears a single value, as increment uses it; otherwise it
        // stays registered for every change.
        if (rules) {
            resolvedRef.addListenerForSingleValueEvent(listener)
        } else {
            resolvedRef.addValueEventListener(listener)
        }
    }

    /**
     * Adds one child per segment from index to the end: root Content with path ["faq"] and index 0
     * yields Content/faq. A null or empty path returns ref unchanged, and callers start at 0.
     */
    fun resolveChild(ref: DatabaseReference, path: Array<out String>?, index: Int): DatabaseReference =
        if (path != null && index != path.size) resolveChild(ref.child(path[index]), path, index + 1) else ref

    /**
     * Works only on an instance that is also a UserStore, because the root comes from that cast;
     * otherwise it throws ClassCastException before anything is read. The write happens after a
     * one-time read whose snapshot is ignored.
     */
    fun increment(path: Array<String>, value: Any) {
        var ref: DatabaseReference = database.reference.child((this as UserStore).getPath())
        for (p in path) {
            ref = ref.child(p)
        }
        val listener = object : ValueEventListener {
            override fun onDataChange(dataSnapshot: DataSnapshot) {
                // Int and Long become ServerValue.increment, so the server adds to the stored
                // number (value 1 turns 4 into 5); any other value overwrites the node as it is.
                val newValue = when (value) {
                    is Int -> {
                        ServerValue.increment(value.toLong())
                    }
                    is Long -> {
                        ServerValue.increment(value)
                    }
                    else -> value
                }
                ref.setValue(newValue).addOnFailureListener { LoggerProvider.logger.logError(it) }
            }

            override fun onCancelled(databaseError: DatabaseError) {
                LoggerProvider.logger.logError(databaseError.toException())
            }
        }
        ref.addListenerForSingleValueEvent(listener)
    }

    fun removeListener(path: Array<out String>?, listener: ValueEventListener) {
        val isolated = database
        val childPath: String = getPath()

        Objects.requireNonNull(childPath, "Can't pass null for argument 'pathString' in FirebaseDatabase.getReference()")
        val ref = isolated.getReference(childPath)
        // Resolves the reference exactly as listen does, then removes the listener from it instead
        // of registering it.
        resolveChild(ref, path, 0).removeEventListener(listener)
    }

    fun <T> observeList(
        valueType: Class<T>,
        path: Array<String>? = null,
        rules: Boolean = false
    ): Flow<List<T>> = callbackFlow {
        val gson = Gson()
        val listener = object : ValueEventListener {
            override fun onDataChange(dataSnapshot: DataSnapshot) {
                // Reading through getValue(Any) gives Gson plain maps and lists; a missing node
                // gives null, which becomes JsonNull and ends up as an empty list.
                val json = gson.toJsonTree(dataSnapshot.getValue(Any::class.java))
                // With a null iterator a top-level element that fails the checks is kept; only
                // nested array items and object entries can be removed.
                filterByVersion(json, null)
                // Only an array-shaped node produces items; an object-shaped node yields an empty
                // list.
                val items = if (json is JsonArray) json.map { gson.fromJson(it, valueType) } else emptyList()
                trySend(items)
            }

            override fun onCancelled(databaseError: DatabaseError) {
                // Closing with the exception makes the collector's flow fail with it, and
                // awaitClose then removes the listener.
                close(databaseError.toException())
            }
        }
        listen(path, listener, rules)
        // The flow stays open until the collector cancels, even when rules made the listener fire
        // only once.
        awaitClose { removeListener(path, listener) }
    }

    fun <T> observeValue(
        valueType: Class<T>,
        path: Array<String>? = null,
        rules: Boolean = false
    ): Flow<T?> = callbackFlow {
        val gson = Gson()
        val listener = object : ValueEventListener {
            override fun onDataChange(dataSnapshot: DataSnapshot) {
                val json = gson.toJsonTree(dataSnapshot.getValue(Any::class.java))
                filterByVersion(json, null)
                // A missing node parses from JsonNull to null, so the flow emits null instead of
                // failing.
                trySend(gson.fromJson(json, valueType))
            }

            override fun onCancelled(databaseError: DatabaseError) {
                close(databaseError.toException())
            }
        }
        listen(path, listener, rules)
        awaitClose { removeListener(path, listener) }
    }

    fun <T> observeMap(
        valueType: Class<T>,
        path: Array<String>,
        rules: Boolean = false
    ): Flow<Map<String, T>> = callbackFlow {
        val gson = Gson()
        val listener = object : ValueEventListener {
            override fun onDataChange(dataSnapshot: DataSnapshot) {
                val json = gson.toJsonTree(dataSnapshot.getValue(Any::class.java))
                filterByVersion(json, null)
                // Each child key becomes a map key, so {"a":{...},"b":{...}} gives keys a and b; a
                // missing or array-shaped node gives an empty map.
                val items = if (json is JsonObject) {
                    json.entrySet().associate { it.key to gson.fromJson(it.value, valueType) }
                } else {
                    emptyMap()
                }
                trySend(items)
            }

            override fun onCancelled(databaseError: DatabaseError) {
                close(databaseError.toException())
            }
        }
        listen(path, listener, rules)
        awaitClose { removeListener(path, listener) }
    }

    /**
     * Takes the text before the first space in each string and compares its first two
     * dot-separated numbers. It returns 1 when min is higher, -1 when app is higher and 0 when
     * they match: ("9.1", "9.0") gives 1, and ("8", "9.0") gives -1 because a missing minor counts
     * as 0.
     */
    fun compareVersions(min: String, app: String): Int {
        try {
            val minInt = app.split(" ")[0].split(".")
            val appInt = min.split(" ")[0].split(".")

            val minArray = arrayOf(0, 0)
            minInt.forEachIndexed { index, element -> minArray[index] = element.toInt() }

            val appArray = arrayOf(0, 0)
            appInt.forEachIndexed { index, element -> appArray[index] = element.toInt() }

            if (appArray[0] > minArray[0]) return 1
            else if (appArray[0] < minArray[0]) return -1

            if (appArray[1] > minArray[1]) return 1
            else if (appArray[1] < minArray[1]) return -1

            return 0
        } catch (e: Exception) {
            // Non-numeric parts, or more than two parts such as "9.0.1", end up here and return 0,
            // which filterByVersion treats as inside the range.
            LoggerProvider.logger.logError(e)
        }
        return 0
    }

    // Removes entries whose platform or app version range does not match this app
    fun filterByVersion(jsonElement: JsonElement, iterator: MutableIterator<*>?) {
        // Each array item is visited with the array's own iterator, so a failing item is removed
        // from that array.
        if (jsonElement is JsonArray) {
            val it = jsonElement.iterator()
            while (it.hasNext()) {
                val item = it.next()
                filterByVersion(item, it)
            }
        } else if (jsonElement is JsonObject) {

            // asString needs a primitive; a nested object, array or JSON null in these fields
            // throws.
            val minimumAppVersion = if (jsonElement.has("minimumAppVersion"))
                jsonElement.get("minimumAppVersion").asString else null

            val maximumAppVersion = if (jsonElement.has("maximumAppVersion"))
                jsonElement.get("maximumAppVersion").asString else null

            val platform = if (jsonElement.has("platform"))
                jsonElement.get("platform").asString else null

            // A missing platform counts as android; any other platform is removed in the final
            // else.
            if (platform == null || platform == "android") {
                // Positive when the minimum is above "9.0": minimumAppVersion "9.1" gives 1 and
                // removes the entry; an absent field counts as 0.
                val compareToMinimumAppVersion = minimumAppVersion?.let {
                    compareVersions(
                        it,
                        "9.0"
                    )
                } ?: 0

                // Negative when the maximum is below "9.0": "8.5" gives -1 and removes the entry,
                // while "9.0" at either bound gives 0 and keeps it.
                val compareToMaximumAppVersion = maximumAppVersion?.let {
                    compareVersions(
                        it,
                        "9.0"
                    )
                } ?: 0

                if (compareToMinimumAppVersion > 0 || compareToMaximumAppVersion < 0) {
                    iterator?.remove()
                } else {
                    // Only kept objects are searched further; each object or array child gets this
                    // entry iterator so a failing child is removed from its parent, and primitive
                    // values are left alone.
                    val elements = jsonElement.entrySet().iterator()
                    while (elements.hasNext()) {
                        val entry = elements.next()
                        val item: JsonElement = entry.value

                        if (item is JsonObject || item is JsonArray) {
                            filterByVersion(
                                jsonElement = item,
                                iterator = elements
                            )
                        }
                    }
                }
            } else iterator?.remove()
        }
    }
}
