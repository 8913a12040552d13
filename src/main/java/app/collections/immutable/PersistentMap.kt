package app.collections.immutable

/**
 * 持久映射是不可变的映射。
 * @param K 此映射中键的类型。
 * @param V 此映射中值的类型。
 */
public interface PersistentMap<K, V> : Map<K, V> {
    /**
     * 返回此持久映射的新构建器。
     */
    public fun builder(): Builder<K, V>

    /**
     * 持久映射的可变构建器。完成所有修改后，可以使用 [build] 生成持久映射。
     */
    public interface Builder<K, V> : MutableMap<K, V> {

        /**
         * 返回此 builder 的新映射。
         */
        public fun build(): PersistentMap<K, V>
    }
}
