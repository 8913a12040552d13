/*
 * Wraps a provider so that its first result is cached and returned by later get calls.
 * Double-checked locking on the volatile instance field keeps concurrent callers from each running
 * the delegate.
 */
package di.provider;

public final class ScopedProvider<T> implements javax.inject.Provider<T> {
    public static final Object UNINITIALIZED = new Object();
    public volatile javax.inject.Provider<T> delegate;
    public volatile Object instance = UNINITIALIZED;

    public ScopedProvider(javax.inject.Provider<T> delegate) {
        this.delegate = delegate;
    }

    public static Object checkRecursiveResult(Object currentInstance, Object newInstance) {
        if ((currentInstance != UNINITIALIZED) && currentInstance != newInstance) {
            throw new IllegalStateException("Scoped provider was invoked recursively returning different results: " + currentInstance + " & " + newInstance + ". This is likely due to a circular dependency.");
        }
        return newInstance;
    }

    @Override
    public T get() {
        Object result = this.instance;
        Object uninitialized = UNINITIALIZED;
        if (result == uninitialized) {
            synchronized (this) {
                result = this.instance;
                if (result == uninitialized) {
                    result = this.delegate.get();
                    // A recursive get made from inside delegate.get may already have stored an
                    // instance. A different object then throws, while the same object passes.
                    checkRecursiveResult(this.instance, result);
                    this.instance = result;
                    // The instance is stored before the delegate is cleared, so no later caller
                    // reaches the null delegate.
                    this.delegate = null;
                }
            }
        }
        return (T) result;
    }
}
