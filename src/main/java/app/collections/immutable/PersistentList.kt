package app.collections.immutable

/**
 * 持久列表是一种不可变列表。
 * @param E 此列表中元素的类型。
 */
public interface PersistentList<E> : ImmutableList<E> {
    /**
     * 返回将删除指定[index]处的元素的列表。
     */
    public fun removeAt(index: Int): PersistentList<E>

    /**
     * 返回根据[predicate]筛选元素后的列表。
     */
    public fun filter(predicate: (E) -> Boolean): PersistentList<E>

    /**
     * 返回要插入指定[index]处元素的列表。
     */
    public fun add(index: Int, element: E): PersistentList<E>

    /**
     * 返回一个在末尾添加指定[element]的列表。
     */
    public fun add(element: E): PersistentList<E>

    /**
     * 返回一个在末尾添加指定[elements]的列表。
     */
    public fun addAll(elements: Collection<E>): PersistentList<E>

    /**
     * 返回一个不包含指定[element]的列表。
     */
    public fun remove(element: E): PersistentList<E>

    /**
     * Returns a new list that does not contain any elements of the specified [elements].
     */
    public fun removeAll(elements: Collection<E>): PersistentList<E>

    /**
     * Returns a new list where the element at the given [index] is replaced with the specified [element].
     */
    public fun set(index: Int, element: E): PersistentList<E>

    /**
     * Returns a new builder for this persistent list.
     */
    public fun builder(): Builder<E>

    /**
     * The builder for a persistent list. The builder contains mutating versions of the change operations such as [add],
     * [remove] and [set]. Once all mutations are done, it can be turned into a persistent list using [build].
     */
    public interface Builder<E> : MutableList<E> {
        /**
         * Builds a new persistent list based on this builder.
         */
        public fun build(): PersistentList<E>
    }
}
