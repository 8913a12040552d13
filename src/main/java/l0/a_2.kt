package l0

import android.view.View
import com.google.firebase.crashlytics.internal.stacktrace.MiddleOutStrategy
import com.google.firebase.crashlytics.internal.stacktrace.StackTraceTrimmingStrategy

/**
 * Multi-purpose holder whose [mode] selects its role: an identity-keyed map with int values (0)
 * or with object values (1), a view with an index and optional text (2), or a stack trace
 * trimmer that tries the strategies in [keys] before falling back to the one in [values] (3).
 */
open class a_2 : StackTraceTrimmingStrategy {
    override fun getTrimmedStackTrace(elements: Array<StackTraceElement>): Array<StackTraceElement> {
        // Input already within the limit in size is returned as is.
        if (elements.size <= size) return elements

        val strategies = keys as Array<StackTraceTrimmingStrategy>
        var trimmed = elements
        // Each strategy receives the untrimmed elements; the loop stops once a result fits.
        for (strategy in strategies) {
            if (trimmed.size <= size) break
            trimmed = strategy.getTrimmedStackTrace(elements)
        }
        // The fallback built in the constructor handles whatever is still too long.
        return if (trimmed.size > size) (values as MiddleOutStrategy).getTrimmedStackTrace(trimmed) else trimmed
    }

    /**
     * Only for mode 1; mode 0 stores an IntArray, so the cast here throws.
     */
    operator fun get(key: Any): Any? {
        val index = indexOfIdentity(key)
        return if (index >= 0) (values as Array<Any?>)[index] else null
    }

    var mode = 0
    var keys: Any? = null
    var values: Any? = null
    var size = 0

    /**
     * Keys stay sorted by identity hash code so indexOfIdentity can binary search.
     */
    fun put(key: Any?, value: Any?) {
        val index = indexOfIdentity(key)
        if (index >= 0) {
            (values as Array<Any?>)[index] = value
        } else {
            // Insert at the position the search reported, growing both arrays when full.
            val pos = -(index + 1)
            val n: Int = size
            val oldKeys = this.keys as Array<Any?>
            // Capacity doubles when full, e.g. 16 to 32.
            val grow = n == oldKeys.size
            val keys = if (grow) arrayOfNulls<Any?>(n * 2) else oldKeys
            // Shifts entries from pos onward one slot right to free pos.
            oldKeys.copyInto(keys, pos + 1, pos, n)
            // A new array also needs the entries before pos.
            if (grow) oldKeys.copyInto(keys, endIndex = pos)
            keys[pos] = key
            this.keys = keys

            val oldValues = values as Array<Any?>
            val vals = if (grow) arrayOfNulls<Any?>(size * 2) else oldValues
            oldValues.copyInto(vals, pos + 1, pos, size)
            if (grow) oldValues.copyInto(vals, endIndex = pos)
            vals[pos] = value
            this.values = vals
            // Incremented only after both arrays hold the new entry.
            size++
        }
    }

    /**
     * Binary search by identity hash code; returns the index of [key], or -(insertion point + 1).
     */
    fun indexOfIdentity(key: Any?): Int {
        // A null key has identity hash code 0.
        val hashCode = System.identityHashCode(key)
        var low = 0
        var high = size - 1
        while (low <= high) {
            // Parsed as (low + high) ushr 1; the unsigned shift keeps the midpoint non-negative.
            val mid = low + high ushr 1
            val midVal = (keys as Array<Any?>)[mid]
            val comparison = System.identityHashCode(midVal) - hashCode
            if (comparison < 0) {
                low = mid + 1
            } else if (comparison > 0) {
                high = mid - 1
            } else {
                // Equal hash codes do not imply the same object, so neighbours are scanned.
                return if (midVal === key) mid else scanForIdentity(mid, key, hashCode)
            }
        }
        // Encodes the insertion point: low 3 returns -4.
        return -(low + 1)
    }

    // Looks around an index with an equal hash code for the identical key.
    fun scanForIdentity(halfIndex: Int, key: Any?, hashCode: Int): Int {
        // Walks left while neighbours share the hash code.
        var i = halfIndex - 1
        while (i >= 0) {
            val k = i--
            val checkKey = (keys as Array<Any?>)[k]
            if (checkKey === key) {
                return k
            } else if (System.identityHashCode(checkKey) != hashCode) {
                break
            }
        }
        i = halfIndex + 1
        val n: Int = size
        while (i < n) {
            val k = i++
            val checkKey = (keys as Array<Any?>)[k]
            if (checkKey === key) {
                return k
            } else if (System.identityHashCode(checkKey) != hashCode) {
                // i is already one past k, so this returns -(k + 1), inserting at k.
                return -i
            }
        }
        // Every following key shares the hash code, so the insertion point is the end.
        return -(size + 1)
    }

    // Identity map with object values.
    constructor(initialCapacity: Int = 16) {
        mode = 1
        // Capacity must be above 0; doubling 0 stays 0 and the first insert fails.
        keys = arrayOfNulls<Any>(initialCapacity)
        values = arrayOfNulls<Any>(initialCapacity)
    }

    // Identity map with int values.
    constructor() {
        mode = 0
        keys = arrayOfNulls<Any>(4)
        values = IntArray(4)
    }

    // Stack trace trimmer limited to root elements.
    constructor(root: Int, children: Array<StackTraceTrimmingStrategy>?) {
        mode = 3
        // root serves both as the element limit and the fallback's argument.
        size = root
        keys = children
        values = MiddleOutStrategy(root)
    }

    constructor(view: View?, index: Int) : this(view, index, null)

    constructor(view: View?, index: Int, text: String?) {
        mode = 2
        keys = view
        // In mode 2, size holds the view's index.
        size = index
        values = text
    }
}
