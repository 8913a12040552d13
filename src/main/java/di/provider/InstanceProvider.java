/*
 * Provider whose get always returns the instance passed to its constructor.
 */
package di.provider;

public final class InstanceProvider<T> implements javax.inject.Provider<T> {
    public final T instance;

    public InstanceProvider(T instance) {
        this.instance = instance;
    }

    @Override
    public T get() {
        return this.instance;
    }
}
