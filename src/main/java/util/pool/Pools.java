/*
 * Builds object pools that fall back to a factory when the inner pool is empty. FactoryPool
 * creates a new object on a miss. On release it runs the resetter and then hands the object to the
 * inner pool. Objects implementing Poolable also have field a of their pool state set to false on
 * acquire and true on release.
 */
package util.pool;

import android.util.Log;

public final class Pools {
    public static final Resetter<Object> NO_OP = new Resetter<Object>() {
        @Override
        public void reset(Object object) {
        }
    };

    public interface Factory<T> {
        T create();
    }

    public interface Poolable {
        v9.d_2 getPoolState();
    }

    public interface Resetter<T> {
        void reset(T t);
    }

    public static <T extends Poolable> g3.d_2<T> create(int size, Factory<T> factory) {
        // Pairs a g3.e_2 of the given size with the no-op resetter, so released objects go back to
        // the pool unchanged.
        return new FactoryPool(new g3.e_2(size), factory, NO_OP);
    }

    public static final class FactoryPool<T> implements g3.d_2<T> {
        public final Factory<T> factory;
        public final g3.d_2<T> pool;
        public final Resetter<T> resetter;

        public FactoryPool(g3.d_2<T> pool, Factory<T> factory, Resetter<T> resetter) {
            this.pool = pool;
            this.factory = factory;
            this.resetter = resetter;
        }

        @Override
        public T acquire() {
            T acquire = this.pool.acquire();
            if (acquire == null) {
                acquire = this.factory.create();
                // Level 2 is Android's verbose level, so the message is built only when the
                // FactoryPools tag logs at verbose.
                if (Log.isLoggable("FactoryPools", 2)) {
                    StringBuilder builder = new StringBuilder("Created new ");
                    builder.append(acquire.getClass());
                    Log.v("FactoryPools", builder.toString());
                }
            }
            if (acquire instanceof Poolable) {
                ((v9.d_2.b_2) ((Poolable) acquire).getPoolState()).a = false;
            }
            return acquire;
        }

        @Override
        public boolean release(T t) {
            if (t instanceof Poolable) {
                ((v9.d_2.b_2) ((Poolable) t).getPoolState()).a = true;
            }
            // Reset runs before the object goes back, so a later acquire gets the reset object;
            // the inner pool's boolean result is returned as is.
            this.resetter.reset(t);
            return this.pool.release(t);
        }
    }
}
