package app.collections.immutable

/**
 * 持久集是不可变的集。
 * @param E 此集合中元素的类型。
 */
public interface PersistentSet<E> : ImmutableSet<E> {
    /**
     * 返回添加了指定[element]的新集合。
     */
    public fun add(element: E): PersistentSet<E>

    /**
     * 返回不包含指定 [element] 的新集合。
     */
    public fun remove(element: E): PersistentSet<E>
}
