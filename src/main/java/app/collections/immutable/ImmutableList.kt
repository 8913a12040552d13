/*
 * Declares the read-only list type and a private range view over another ImmutableList that reads
 * through to its source, shifting each index by fromIndex; the file-level suppression lets it call
 * AbstractList's internal bounds checks.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.collections.immutable

import kotlin.collections.AbstractList

/**
 * 不可变的有序集合。
 * @param E 此列表中元素的类型。
 */
public interface ImmutableList<out E> : List<E> {

    private class SubList<E>(val source: ImmutableList<E>, val fromIndex: Int, toIndex: Int) :
        AbstractList<E>(), ImmutableList<E> {

        init {
            AbstractList.checkRangeIndexes(fromIndex, toIndex, source.size)
        }

        override val size: Int = toIndex - fromIndex

        override fun get(index: Int): E {
            AbstractList.checkElementIndex(index, size)
            return source[fromIndex + index]
        }

        override fun subList(fromIndex: Int, toIndex: Int): List<E> {
            AbstractList.checkRangeIndexes(fromIndex, toIndex, size)

            // Nested views collapse onto the same source. For example, subList(2, 5) on a view
            // starting at 3 covers the source range 5 until 8.
            return SubList(
                source,
                this.fromIndex + fromIndex,
                this.fromIndex + toIndex,
            )
        }
    }
}
