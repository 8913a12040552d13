package app.collections.immutable

/**
 * 不可变的无序集合。
 * @param E 此集合中元素的类型。
 */
public interface ImmutableSet<E> : Set<E>
