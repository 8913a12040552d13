/*
 * Orders pairs by their Int second, with nulls first: (a, null) comes before (b, 0).
 */
package discover

class IndexedPairComparator: Comparator<Pair<*, Int?>> {
    override fun compare(o1: Pair<*, Int?>, o2: Pair<*, Int?>): Int {
        return compareValues(o1.second, o2.second)
    }
}
